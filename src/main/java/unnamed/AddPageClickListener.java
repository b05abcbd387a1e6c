/*
 * Routes a click on the "add a page" row to the bookmarks page, which opens the add-bookmark
 * dialog. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.fragment.BookmarkFragment;
import com.garralia.light.view.fragment.BookmarkFragment_ViewBinding;

public class AddPageClickListener extends ViewClickListener {
    public final BookmarkFragment fragment;

    public AddPageClickListener(BookmarkFragment_ViewBinding binding, BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickAddAPage();
    }
}
