/*
 * Runs the entries of one download row's menu. Each click handler first forwards the click if a
 * listener is set, then dismisses the popup. The forwarded call uses the row's fragment plus the
 * item's id and position, its path and title, or for sharing the fragment's context. Both popup
 * and listener are public fields set by the caller, and popup must be assigned before any entry is
 * clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class DownloadPopupMenu {
    public Context context;
    public PopupWindow popup;
    public MenuActionListener listener;

    public DownloadPopupMenu(Context context) {
        this.context = context;
    }

    public void onDeleteClicked(View view) {
        if (listener != null) {
            DownloadMenuHandler handler = (DownloadMenuHandler) listener;
            // Delete needs the item's id and the row position; open and share use the path and
            // title instead.
            handler.fragment.onClearDownloadClicked(handler.item.getId(), handler.position);
        }
        popup.dismiss();
    }

    public void onOpenClicked(View view) {
        if (listener != null) {
            DownloadMenuHandler handler = (DownloadMenuHandler) listener;
            handler.fragment.onDownloadContentClicked(handler.item.getPath(), handler.item.getTitle());
        }
        popup.dismiss();
    }

    public void onShareClicked(View view) {
        if (listener != null) {
            DownloadMenuHandler handler = (DownloadMenuHandler) listener;
            AppUtils.shareFile(handler.fragment.getContext(), handler.item.getPath(), handler.item.getTitle());
        }
        popup.dismiss();
    }

    /**
     * Empty marker type: the handlers cast any listener to DownloadMenuHandler, so another
     * implementation would fail that cast.
     */
    public interface MenuActionListener {}
}
