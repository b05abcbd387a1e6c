/*
 * Routes a click on the back icon to the settings screen, which goes back. The binding argument is
 * not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.activity.SettingActivity;
import com.garralia.light.activity.SettingActivity_ViewBinding;

public class SettingsBackClickListener extends ViewClickListener {
    public final SettingActivity activity;

    public SettingsBackClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
