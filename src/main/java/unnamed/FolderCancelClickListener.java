/*
 * Routes a click on the Cancel button to the edit-folder dialog, which closes it. The binding
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogEditBookmarkFolder;
import com.garralia.light.view.dialog.DialogEditBookmarkFolder_ViewBinding;

public class FolderCancelClickListener extends ViewClickListener {
    public final DialogEditBookmarkFolder dialog;

    public FolderCancelClickListener(DialogEditBookmarkFolder_ViewBinding binding, DialogEditBookmarkFolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCancel();
    }
}
