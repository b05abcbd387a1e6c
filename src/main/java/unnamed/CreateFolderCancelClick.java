/*
 * Routes a click on the Cancel button to the create-folder dialog, which closes it. The binding
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogCreateFolder;
import com.garralia.light.view.dialog.DialogCreateFolder_ViewBinding;

public class CreateFolderCancelClick extends ViewClickListener {
    public final DialogCreateFolder dialog;

    public CreateFolderCancelClick(DialogCreateFolder_ViewBinding binding, DialogCreateFolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCancel();
    }
}
