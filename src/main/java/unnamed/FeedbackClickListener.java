/*
 * Routes a click on the feedback row to the settings screen, which opens the feedback dialog. The
 * binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.activity.SettingActivity;
import com.garralia.light.activity.SettingActivity_ViewBinding;

public class FeedbackClickListener extends ViewClickListener {
    public final SettingActivity activity;

    public FeedbackClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onFeedbackClicked();
    }
}
