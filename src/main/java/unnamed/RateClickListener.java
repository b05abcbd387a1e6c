/*
 * Routes a click to one of two owners: the settings screen's rate row (onRateClicked, which opens
 * the rate dialog) or the rate dialog's Rate button (onClickRate, which acts on the chosen score).
 * Each binding builds it through its own constructor, so exactly one of the two fields is set and
 * the other stays null. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.activity.SettingActivity;
import com.garralia.light.activity.SettingActivity_ViewBinding;
import com.garralia.light.view.dialog.DialogRate;
import com.garralia.light.view.dialog.DialogRate_ViewBinding;

public class RateClickListener extends ViewClickListener {
    public final SettingActivity activity;
    public final DialogRate dialog;

    public RateClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.activity = activity;
        this.dialog = null;
    }

    public RateClickListener(DialogRate_ViewBinding binding, DialogRate dialog) {
        this.activity = null;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        if (activity != null) {
            activity.onRateClicked();
        } else {
            dialog.onClickRate();
        }
    }
}
