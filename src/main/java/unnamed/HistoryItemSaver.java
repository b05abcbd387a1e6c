/*
 * Writes a browsing history item to Realm and marks it as the first item of its day when no stored
 * item with the same visit date carries that mark. save keeps the host and writes through
 * HistoryItemInsertTransaction, while saveWithoutHost clears the host and performs both the check
 * and the write inside one transaction. Each method opens its own Realm instance and closes it at
 * the end of its try block.
 */
package unnamed;

import com.garralia.light.item.RealmHistoryItem;

import io.realm.Realm;

public class HistoryItemSaver
  implements FaviconFetchTask.FaviconCallback
{
  public final RealmHistoryItem historyItem;
  public final String dateVisited;

  public HistoryItemSaver(HistoryDelegate delegate, String dateVisited, RealmHistoryItem historyItem)
  {
    this.dateVisited = dateVisited;
    this.historyItem = historyItem;
  }

  public void saveWithoutHost()
  {
    try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration()))
    {
      final RealmHistoryItem item = this.historyItem;
      final String date = this.dateVisited;
      realm.executeTransaction(new Realm.Transaction()
      {
        @Override
        public void execute(Realm transactionRealm)
        {
          // Clearing the host inside the transaction makes the stored record carry no host.
          item.setHost(null);
          RealmHistoryItem firstItemOfDay = realm.where(RealmHistoryItem.class).equalTo("mDateVisited", date).and().equalTo("mIsFirstItemOfDay", Boolean.valueOf(true)).findFirst();
          // Marking happens only when the query finds no earlier first item for this date, so the
          // flag is set once per day.
          if (firstItemOfDay == null)
            item.setIsFirstItemOfDay(true);
          transactionRealm.insertOrUpdate(item);
        }
      });
    }
  }

  public void save()
  {
    try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration()))
    {
      // Here the lookup runs before the transaction starts, whereas saveWithoutHost performs it
      // inside the transaction.
      RealmHistoryItem firstItemOfDay = realm.where(RealmHistoryItem.class).equalTo("mDateVisited", this.dateVisited).and().equalTo("mIsFirstItemOfDay", Boolean.valueOf(true)).findFirst();
      if (firstItemOfDay == null)
        this.historyItem.setIsFirstItemOfDay(true);
      realm.executeTransaction(new HistoryItemInsertTransaction(this.historyItem));
    }
  }
}
