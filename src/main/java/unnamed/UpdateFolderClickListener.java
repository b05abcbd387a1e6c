/*
 * Forwards each click to the bookmark folder dialog's onClickUpdate; the binding argument is not
 * kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogEditBookmarkFolder;
import com.garralia.light.view.dialog.DialogEditBookmarkFolder_ViewBinding;

public class UpdateFolderClickListener extends ViewClickListener
{
  public final DialogEditBookmarkFolder folderDialog;

  public UpdateFolderClickListener(DialogEditBookmarkFolder_ViewBinding binding, DialogEditBookmarkFolder folderDialog)
  {
    this.folderDialog = folderDialog;
  }

  /**
   * Overriding onClick itself means ViewClickListener's doClick is never called for this listener.
   */
  @Override
  public void onClick(View view)
  {
    this.folderDialog.onClickUpdate();
  }
}
