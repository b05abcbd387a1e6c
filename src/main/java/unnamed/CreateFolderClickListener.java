/*
 * Routes a click on the "create folder" row to the bookmarks page, which opens the create-folder
 * dialog. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.fragment.BookmarkFragment;
import com.garralia.light.view.fragment.BookmarkFragment_ViewBinding;

public class CreateFolderClickListener extends ViewClickListener {
    public final BookmarkFragment fragment;

    public CreateFolderClickListener(BookmarkFragment_ViewBinding binding, BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickCreateFolder();
    }
}
