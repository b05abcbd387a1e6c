/*
 * Routes a click to the bookmark fragment's delete-item handler.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.fragment.BookmarkFragment;
import com.garralia.light.view.fragment.BookmarkFragment_ViewBinding;

public class DeleteClickListener extends ViewClickListener {
  public final BookmarkFragment fragment;

  /**
   * The binding argument is not kept; only the fragment is stored, and it is called on each click.
   */
  public DeleteClickListener(BookmarkFragment_ViewBinding binding, BookmarkFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickDeleteItem();
  }
}
