/*
 * Routes a click on the share row to the settings screen, which shares the app. The binding
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.activity.SettingActivity;
import com.garralia.light.activity.SettingActivity_ViewBinding;

public class ShareClickListener extends ViewClickListener {
    public final SettingActivity activity;

    public ShareClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onShareClicked();
    }
}
