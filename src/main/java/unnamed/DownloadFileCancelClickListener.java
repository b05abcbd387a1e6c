/*
 * Forwards a click to the download-confirmation dialog's cancel handler. The binding argument is
 * accepted but not stored; only the dialog reference is kept for the click.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogDownloadFileConfirm;
import com.garralia.light.view.dialog.DialogDownloadFileConfirm_ViewBinding;

public class DownloadFileCancelClickListener extends ViewClickListener {
    public final DialogDownloadFileConfirm dialog;

    public DownloadFileCancelClickListener(
            DialogDownloadFileConfirm_ViewBinding binding,
            DialogDownloadFileConfirm dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.onClickCancel();
    }
}
