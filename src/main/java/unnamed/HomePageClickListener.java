/*
 * Routes a click on the home page row to the settings screen, which opens the home page address
 * dialog. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.activity.SettingActivity;
import com.garralia.light.activity.SettingActivity_ViewBinding;

public class HomePageClickListener extends ViewClickListener {
    public final SettingActivity activity;

    public HomePageClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSetHomePageClicked();
    }
}
