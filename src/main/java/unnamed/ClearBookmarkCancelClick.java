/*
 * Routes a click on the Cancel button to the clear-bookmarks dialog, which closes it. The binding
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogClearBookmark;
import com.garralia.light.view.dialog.DialogClearBookmark_ViewBinding;

public class ClearBookmarkCancelClick extends ViewClickListener {
    public final DialogClearBookmark dialog;

    public ClearBookmarkCancelClick(DialogClearBookmark_ViewBinding binding, DialogClearBookmark dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCancel();
    }
}
