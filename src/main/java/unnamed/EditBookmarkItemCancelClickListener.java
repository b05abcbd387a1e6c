/*
 * Routes a click to the bookmark-edit dialog's cancel handler.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogEditBookmarkItem;
import com.garralia.light.view.dialog.DialogEditBookmarkItem_ViewBinding;

public class EditBookmarkItemCancelClickListener extends ViewClickListener {
  public final DialogEditBookmarkItem dialog;

  /**
   * The binding argument is not kept; only the dialog is stored, and it receives each click.
   */
  public EditBookmarkItemCancelClickListener(DialogEditBookmarkItem_ViewBinding binding, DialogEditBookmarkItem dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClickCancel();
  }
}
