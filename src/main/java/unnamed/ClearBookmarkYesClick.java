/*
 * Routes a click on the Yes button to the clear-bookmarks dialog, which reports the confirmation
 * to its listener and closes. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogClearBookmark;
import com.garralia.light.view.dialog.DialogClearBookmark_ViewBinding;

public class ClearBookmarkYesClick extends ViewClickListener {
    public final DialogClearBookmark dialog;

    public ClearBookmarkYesClick(DialogClearBookmark_ViewBinding binding, DialogClearBookmark dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickYes();
    }
}
