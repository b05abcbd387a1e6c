/*
 * Routes a click on the Yes button to the create-folder dialog, which creates the folder. The
 * binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogCreateFolder;
import com.garralia.light.view.dialog.DialogCreateFolder_ViewBinding;

public class CreateFolderYesClick extends ViewClickListener {
    public final DialogCreateFolder dialog;

    public CreateFolderYesClick(DialogCreateFolder_ViewBinding binding, DialogCreateFolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickYes();
    }
}
