/*
 * Routes a click on the Later button to the feedback dialog, which closes it. The binding argument
 * is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogFeedback;
import com.garralia.light.view.dialog.DialogFeedback_ViewBinding;

public class FeedbackLaterClickListener extends ViewClickListener {
    public final DialogFeedback dialog;

    public FeedbackLaterClickListener(DialogFeedback_ViewBinding binding, DialogFeedback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickLater();
    }
}
