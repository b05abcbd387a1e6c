/*
 * Posted on the main thread once a ListenableTask has its result: a value goes to the task's
 * success listeners, an exception to its failure listeners.
 */
package unnamed;

public class NotifyRunnable implements Runnable {

    public final ListenableTask task;

    public NotifyRunnable(ListenableTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        LottieResult result = ListenableTask.resultOf(task);
        if (result == null) {
            return;
        }
        if (result.value != null) {
            ListenableTask.dispatchSuccess(task, result.value);
        } else {
            ListenableTask.dispatchFailure(task, result.exception);
        }
    }
}
