/*
 * Routes a click on the clear-data row to the settings screen, which asks first, or clears at once
 * after "don't ask again" was ticked. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.activity.SettingActivity;
import com.garralia.light.activity.SettingActivity_ViewBinding;

public class ClearDataClickListener extends ViewClickListener {
    public final SettingActivity activity;

    public ClearDataClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClearDataClicked();
    }
}
