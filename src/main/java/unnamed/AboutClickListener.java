/*
 * Forwards a view click to the settings activity's about handler; the binding argument is accepted
 * but not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.activity.SettingActivity;
import com.garralia.light.activity.SettingActivity_ViewBinding;

public class AboutClickListener extends ViewClickListener {
    public final SettingActivity activity;

    public AboutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onAboutClicked();
    }
}
