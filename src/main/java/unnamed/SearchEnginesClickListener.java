/*
 * Routes a click on the search engine row to the settings screen, which opens the search engine
 * dialog. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.activity.SettingActivity;
import com.garralia.light.activity.SettingActivity_ViewBinding;

public class SearchEnginesClickListener extends ViewClickListener {
    public final SettingActivity activity;

    public SearchEnginesClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSearchEnginesClicked();
    }
}
