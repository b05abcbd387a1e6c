/*
 * Routes a click on the "go to settings" button to the download confirm dialog, which reports it
 * to its listener. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogDownloadFileConfirm;
import com.garralia.light.view.dialog.DialogDownloadFileConfirm_ViewBinding;

public class DownloadFileGoToSettingsClickListener extends ViewClickListener {
    public final DialogDownloadFileConfirm dialog;

    public DownloadFileGoToSettingsClickListener(DialogDownloadFileConfirm_ViewBinding binding, DialogDownloadFileConfirm dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onTvGotoSettingsClicked();
    }
}
