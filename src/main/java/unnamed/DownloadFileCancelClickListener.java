/*
 * Routes a click on the Cancel button to the download confirm dialog, which closes it. The binding
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogDownloadFileConfirm;
import com.garralia.light.view.dialog.DialogDownloadFileConfirm_ViewBinding;

public class DownloadFileCancelClickListener extends ViewClickListener {
    public final DialogDownloadFileConfirm dialog;

    public DownloadFileCancelClickListener(DialogDownloadFileConfirm_ViewBinding binding, DialogDownloadFileConfirm dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCancel();
    }
}
