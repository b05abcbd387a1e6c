/*
 * Routes a click on the policy row to the settings screen, which opens the policy address. The
 * binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.activity.SettingActivity;
import com.garralia.light.activity.SettingActivity_ViewBinding;

public class PolicyClickListener extends ViewClickListener {
    public final SettingActivity activity;

    public PolicyClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPolicyClicked();
    }
}
