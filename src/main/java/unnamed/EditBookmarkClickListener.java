/*
 * Routes a click on the edit row to the bookmarks page, which turns its edit mode on or off. The
 * binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.fragment.BookmarkFragment;
import com.garralia.light.view.fragment.BookmarkFragment_ViewBinding;

public class EditBookmarkClickListener extends ViewClickListener {
    public final BookmarkFragment fragment;

    public EditBookmarkClickListener(BookmarkFragment_ViewBinding binding, BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickEditBookmark();
    }
}
