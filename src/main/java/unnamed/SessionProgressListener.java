/*
 * Receives GeckoView page progress events for a tab, resets or finishes the shared ProgressState,
 * and forwards each event to an optional TabListener. Every session passed in is cast to
 * TabSessionItem, so it must be one. Session state changes outside private mode are saved to Realm
 * as one SessionStateItem per event.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garralia.light.item.SessionStateItem;
import com.garralia.light.item.TabSessionItem;

import io.realm.Realm;

import org.mozilla.geckoview.GeckoSession;

public class SessionProgressListener implements GeckoSession.ProgressDelegate {
    /**
     * May be null; every forwarding call checks it first.
     */
    public TabListener listener;
    public ProgressState sessionState;

    public SessionProgressListener(ProgressState state) {
        this.sessionState = state;
    }

    public interface TabListener {
        void onPageStart(GeckoSession session, String url);
        void onTabProgress(TabSessionItem session, int progress);
        void onSecurityModeChanged(GeckoSession session, int securityMode);
        void onSessionStopped(TabSessionItem session);
    }

    @Override
    public void onPageStart(@NonNull GeckoSession session, @NonNull String url) {
        TabSessionItem tab = (TabSessionItem) session;
        tab.setUrl(url);

        if (listener != null) {
            listener.onPageStart(session, url);
        }
        // The counters reset only after the listener call, so a new page starts with zeroed
        // progress, security, change, error and retry counts.
        sessionState.progress = 0;
        sessionState.securityChanges = 0;
        sessionState.changeCount = 0;
        sessionState.errorCount = 0;
        sessionState.retryCount = 0;
    }

    @Override
    public void onPageStop(@NonNull GeckoSession session, boolean success) {
        // The state is finished before the listener hears that the session stopped.
        sessionState.finish();

        if (listener != null) {
            listener.onSessionStopped((TabSessionItem) session);
        }
    }

    @Override
    public void onProgressChange(@NonNull GeckoSession session, int progress) {

        if (listener != null) {
            listener.onTabProgress((TabSessionItem) session, progress);
        }
    }

    @Override
    public void onSecurityChange(@NonNull GeckoSession session, @NonNull GeckoSession.ProgressDelegate.SecurityInformation securityInformation) {
        if (listener != null) {
            listener.onSecurityModeChanged(session, securityInformation.securityMode);
        }
    }

    @Override
    public void onSessionStateChange(@NonNull GeckoSession geckoSession, @NonNull GeckoSession.SessionState sessionState) {
        // Private sessions are never persisted.
        if (geckoSession.getSettings().getUsePrivateMode()) {
            return;
        }
        TabSessionItem session = (TabSessionItem) geckoSession;

        SessionStateItem state = new SessionStateItem(session.getTabId(), session.getParentId(), sessionState.toString());

        // try-with-resources closes the Realm instance even if the transaction throws;
        // insertOrUpdate replaces a stored item that has the same primary key.
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            realm.executeTransaction(instance -> instance.insertOrUpdate(state));
        }
    }
}
