/*
 * Routes a click on the "bookmark this site" row to the add-bookmark dialog, which checks the
 * title and address and saves the bookmark. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogAddNewBookmark;
import com.garralia.light.view.dialog.DialogAddNewBookmark_ViewBinding;

public class AddBookmarkClick extends ViewClickListener {
    public final DialogAddNewBookmark dialog;

    public AddBookmarkClick(DialogAddNewBookmark_ViewBinding binding, DialogAddNewBookmark dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickBookmarkThisSite();
    }
}
