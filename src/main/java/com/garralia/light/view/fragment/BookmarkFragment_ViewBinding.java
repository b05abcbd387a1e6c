/*
 * Binds the bookmark fragment's list, bottom bar and delete button and its label into the target,
 * then gives the delete, create-folder, add-page and edit views their click listeners. Every
 * lookup runs in the constructor, so these fields are set before onCreateView uses them after
 * ButterKnife.bind, and the fragment's visibility toggles depend on both the bar and the delete
 * frame being present.
 */
package com.garralia.light.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.AddPageClickListener;
import unnamed.CreateFolderClickListener;
import unnamed.DeleteClickListener;
import unnamed.EditBookmarkClickListener;
import unnamed.ViewFinder;

public class BookmarkFragment_ViewBinding implements Unbinder {

  @UiThread
  public BookmarkFragment_ViewBinding(BookmarkFragment target, View source) {
    target.mRvBookmark = ViewFinder.findRequiredViewAsType(source, R.id.rc_bookmark, "field 'mRvBookmark'", RecyclerView.class);
    target.mBookmarkBottomBar = ViewFinder.findRequiredViewAsType(source, R.id.ll_bookmark_bottom_bar, "field 'mBookmarkBottomBar'", LinearLayout.class);
    View view;
    // The delete frame is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = ViewFinder.findRequiredView(source, R.id.fr_tv_delete_item, "field 'mRipDeleteItem' and method 'onClickDeleteItem'");
    target.mRipDeleteItem = ViewFinder.castView(view, R.id.fr_tv_delete_item, "field 'mRipDeleteItem'", FrameLayout.class);
    view.setOnClickListener(new DeleteClickListener(this, target));
    // The label inside the delete frame is bound on its own, because the fragment rewrites its
    // text with the selected count.
    target.mTvDeleteItem = ViewFinder.findRequiredViewAsType(source, R.id.tv_delete_item, "field 'mTvDeleteItem'", AppCompatTextView.class);
    // The create, add and edit rows only get listeners and are not kept as fields.
    view = ViewFinder.findRequiredView(source, R.id.rl_create_folder, "method 'onClickCreateFolder'");
    view.setOnClickListener(new CreateFolderClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.rl_add_a_page, "method 'onClickAddAPage'");
    view.setOnClickListener(new AddPageClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.rl_edit_bookmark, "method 'onClickEditBookmark'");
    view.setOnClickListener(new EditBookmarkClickListener(this, target));
  }


  /**
   * Nothing is released here, since this binder stores no references.
   */
  public void unbind() {
  }
}
