package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogEditBookmarkFolder;
import com.garralia.light.view.dialog.DialogEditBookmarkFolder_ViewBinding;

public class DialogBookmarkFolderClickListener extends ViewClickListener
{
  public final DialogEditBookmarkFolder folderDialog;

  public DialogBookmarkFolderClickListener(DialogEditBookmarkFolder_ViewBinding view_ViewBinding, DialogEditBookmarkFolder folderDialog)
  {
    this.folderDialog = folderDialog;
  }

  @Override
  public void onClick(View view)
  {
    this.folderDialog.onClickUpdate();
  }
}
