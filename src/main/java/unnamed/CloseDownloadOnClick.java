/*
 * Click handler that sends every click to the download detail layout's close-icon action.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.main.DetailDownloadLayout;
import com.garralia.light.view.main.DetailDownloadLayout_ViewBinding;

public class CloseDownloadOnClick extends ViewClickListener {
    public final DetailDownloadLayout layout;

    public CloseDownloadOnClick(DetailDownloadLayout_ViewBinding detailDownloadLayout_ViewBinding, DetailDownloadLayout detailDownloadLayout) {
        this.layout = detailDownloadLayout;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not read, so any view bound to this listener closes through the same
        // method.
        this.layout.onIvCloseClicked();
    }
}
