/*
 * Click listener that turns a click on the About dialog's update button into a call to
 * onClickCheckUpdate; the clicked view is not passed on.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogAbout;
import com.garralia.light.view.dialog.DialogAbout_ViewBinding;

/**
 * Click event listener from the button to check for updates.
 * Calls {@link DialogAbout#onClickCheckUpdate()}.
 */
public class AboutCheckUpdateClick extends ViewClickListener {

    public final DialogAbout dialog;

    /**
     * Only the dialog reference is stored.
     */
    public AboutCheckUpdateClick(DialogAbout_ViewBinding binding, DialogAbout dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCheckUpdate();
    }
}
