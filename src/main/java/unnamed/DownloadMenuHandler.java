/*
 * What one download row's menu acts on: DownloadFragment hands it to DownloadPopupMenu, whose
 * entries cast their listener back to this class and use the fragment, the row's item and the row's
 * position to delete, open or share the downloaded file.
 */
package unnamed;

import com.garralia.light.item.RealmDownloadItem;
import com.garralia.light.view.fragment.DownloadFragment;

public class DownloadMenuHandler implements DownloadPopupMenu.MenuActionListener {
    public final DownloadFragment fragment;
    public final RealmDownloadItem item;
    public final int position;

    public DownloadMenuHandler(DownloadFragment fragment, RealmDownloadItem item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }
}
