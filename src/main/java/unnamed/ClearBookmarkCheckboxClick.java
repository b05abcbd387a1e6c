/*
 * Routes a click on the "don't ask again" box to the clear-bookmarks dialog, which toggles it. The
 * binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogClearBookmark;
import com.garralia.light.view.dialog.DialogClearBookmark_ViewBinding;

public class ClearBookmarkCheckboxClick extends ViewClickListener {
    public final DialogClearBookmark dialog;

    public ClearBookmarkCheckboxClick(DialogClearBookmark_ViewBinding binding, DialogClearBookmark dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCheckbox();
    }
}
