/*
 * A queued request: the loader it belongs to and the data to load.
 */
package unnamed;

public class RequestState {
    public RequestLoader owner;
    public Object data;
}
