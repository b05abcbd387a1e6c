/*
 * Routes a click on the action text of the download bar (Detail or Open) to the bar. The binding
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.main.DetailDownloadLayout;
import com.garralia.light.view.main.DetailDownloadLayout_ViewBinding;

public class TvActionClickListener extends ViewClickListener {
    public final DetailDownloadLayout layout;

    public TvActionClickListener(DetailDownloadLayout_ViewBinding binding, DetailDownloadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        layout.onTvActionClicked();
    }
}
