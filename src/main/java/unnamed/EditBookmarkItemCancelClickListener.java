/*
 * Routes a click on the Cancel button to the edit-bookmark dialog, which closes it. The binding
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogEditBookmarkItem;
import com.garralia.light.view.dialog.DialogEditBookmarkItem_ViewBinding;

public class EditBookmarkItemCancelClickListener extends ViewClickListener {
    public final DialogEditBookmarkItem dialog;

    public EditBookmarkItemCancelClickListener(DialogEditBookmarkItem_ViewBinding binding, DialogEditBookmarkItem dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCancel();
    }
}
