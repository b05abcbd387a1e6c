/*
 * Click listener that turns a click on the About dialog's close control into a call to
 * onClickClose; the clicked view is not passed on.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogAbout;
import com.garralia.light.view.dialog.DialogAbout_ViewBinding;

/**
 * Click event listener for the close button of the dialog about.
 * Calls the event listener {@link DialogAbout#onClickClose()}.
 */
public class AboutCloseClick extends ViewClickListener {

    public final DialogAbout dialog;

    /**
     * Only the dialog reference is stored.
     */
    public AboutCloseClick(DialogAbout_ViewBinding binding, DialogAbout dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickClose();
    }
}
