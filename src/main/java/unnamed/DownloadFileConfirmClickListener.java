/*
 * Routes a click on the Download button to the download confirm dialog, which hands the response
 * to its listener and closes. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogDownloadFileConfirm;
import com.garralia.light.view.dialog.DialogDownloadFileConfirm_ViewBinding;

public class DownloadFileConfirmClickListener extends ViewClickListener {
    public final DialogDownloadFileConfirm dialog;

    public DownloadFileConfirmClickListener(DialogDownloadFileConfirm_ViewBinding binding, DialogDownloadFileConfirm dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickYes();
    }
}
