/*
 * The load counters of one tab that SessionProgressListener keeps: the progress in percent and the
 * numbers of state changes, errors, retries and security changes of the current page. A page start
 * zeroes them; finish marks the page as fully loaded.
 */
package unnamed;

public class ProgressState {
    public int progress;
    public int changeCount;
    public int errorCount;
    public int retryCount;
    public int securityChanges;

    public void finish() {
        progress = 100;
    }
}
