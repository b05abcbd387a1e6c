/*
 * Runnable that, when run, loads a queued request by passing its owner's parent target and its
 * data to RequestLoader.loadForDeferredCall.
 */
package unnamed;

/**
 * Deferred call.
 * Passes the request's data to {@link RequestLoader#loadForDeferredCall}.
 */
public class DeferredCall implements Runnable {

    public final RequestState request;

    /**
     * Constructor DeferredCall.
     *
     * @param request request queued for the deferred call
     */
    public DeferredCall(RequestState request) {
        this.request = request;
    }

    /**
     * Listener method {@link Runnable#run()}.
     */
    @Override
    public void run() {
        // The chain request.owner.parent.target is read when the task runs, not at construction,
        // so it sees the values current at that time.
        RequestLoader.loadForDeferredCall(request.owner.parent.target, request.data);
    }
}
