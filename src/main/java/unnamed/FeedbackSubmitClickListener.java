/*
 * Routes a click on the Submit button to the feedback dialog, which accepts non-empty feedback and
 * closes. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogFeedback;
import com.garralia.light.view.dialog.DialogFeedback_ViewBinding;

public class FeedbackSubmitClickListener extends ViewClickListener {
    public final DialogFeedback dialog;

    public FeedbackSubmitClickListener(DialogFeedback_ViewBinding binding, DialogFeedback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickSubmit();
    }
}
