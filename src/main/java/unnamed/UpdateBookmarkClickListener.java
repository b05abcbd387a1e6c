package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogEditBookmarkItem;
import com.garralia.light.view.dialog.DialogEditBookmarkItem_ViewBinding;

/**
 * Forwards a click on the bound view to the edit-bookmark dialog's update handler. The binding
 * argument is accepted, but only the dialog is kept.
 */
public class UpdateBookmarkClickListener extends ViewClickListener {
    public final DialogEditBookmarkItem dialog;

    public UpdateBookmarkClickListener(DialogEditBookmarkItem_ViewBinding binding, DialogEditBookmarkItem dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickUpdate();
    }
}
