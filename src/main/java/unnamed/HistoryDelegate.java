/*
 * Records the pages a normal tab visits. For each top-level visit of an address with a host it
 * builds a RealmHistoryItem with the day (AppUtils.formatDate), the time, the tab's title (the
 * address when the page has none), the address and its host. Right away it gives the item the next
 * history index and puts the day's date header one index above it, creating the header on the
 * day's first visit, so the newest-first list shows each day's rows under their header. The item
 * itself is stored by HistoryItemSaver once FaviconFetchTask has fetched the host's icon. Private
 * tabs record nothing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.garralia.light.item.RealmHistoryItem;
import com.garralia.light.item.TabSessionItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

public class HistoryDelegate implements GeckoSession.HistoryDelegate {
    /**
     * The screen that owns the tab.
     */
    public final Context context;

    public HistoryDelegate(Context context) {
        this.context = context;
    }

    @Override
    public GeckoResult<Boolean> onVisited(GeckoSession session, String url, String lastVisitedURL, int flags) {
        String host = Uri.parse(url).getHost();
        // FaviconFetchTask needs a host, so about:, data: and file: pages are not recorded.
        if (session.getSettings().getUsePrivateMode() || (flags & VISIT_TOP_LEVEL) == 0 || TextUtils.isEmpty(host)) {
            return GeckoResult.fromValue(false);
        }
        Date now = new Date();
        String date = AppUtils.formatDate(now);
        String title = ((TabSessionItem) session).getTitle();

        RealmHistoryItem item = new RealmHistoryItem();
        item.setDateVisited(date);
        item.setTimeVisited(new SimpleDateFormat("HH:mm aaa", Locale.US).format(now));
        item.setTitle(TextUtils.isEmpty(title) ? url : title);
        item.setUri(url);
        item.setHost(host);

        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            realm.executeTransaction(transactionRealm -> {
                Number maxIndex = transactionRealm.where(RealmHistoryItem.class).max("mIndex");
                int index = maxIndex == null ? 0 : maxIndex.intValue() + 1;
                item.setIndex(index);
                RealmResults<RealmHistoryItem> headers = transactionRealm.where(RealmHistoryItem.class)
                        .equalTo("mDateVisited", date).and().equalTo("mIsHeader", true).findAll();
                if (headers.isEmpty()) {
                    RealmHistoryItem header = new RealmHistoryItem();
                    header.setHeader(true);
                    header.setIndex(index + 1);
                    header.setDateVisited(date);
                    transactionRealm.insertOrUpdate(header);
                } else {
                    headers.setInt("mIndex", index + 1);
                }
            });
        }

        FaviconFetchTask task = new FaviconFetchTask(item);
        task.callback = new HistoryItemSaver(this, date, item);
        task.execute();
        return GeckoResult.fromValue(true);
    }
}
