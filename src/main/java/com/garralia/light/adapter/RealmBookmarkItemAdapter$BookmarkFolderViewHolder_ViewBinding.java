/*
 * Fills each view field of a folder row holder from its row view. For each field it calls
 * ViewFinder.findRequiredViewAsType with the view id, a label naming the field and the expected
 * view class. The divider uses ViewFinder.findRequiredView, which
 * takes no class because the field is a plain View. All assignments happen in the constructor,
 * which is marked to run on the UI thread, and unbind has nothing to undo.
 */
package com.garralia.light.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.ViewFinder;

public class RealmBookmarkItemAdapter$BookmarkFolderViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public RealmBookmarkItemAdapter$BookmarkFolderViewHolder_ViewBinding(
      RealmBookmarkItemAdapter.BookmarkFolderViewHolder target, View source) {

    target.mIvIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", AppCompatImageView.class);

    target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

    target.mIvOptions = ViewFinder.findRequiredViewAsType(source, R.id.iv_options, "field 'mIvOptions'", AppCompatImageView.class);

    target.mIvEdit = ViewFinder.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", AppCompatImageView.class);

    target.mIvSelected = ViewFinder.findRequiredViewAsType(source, R.id.iv_selected, "field 'mIvSelected'", AppCompatImageView.class);

    target.mIvUnSelected = ViewFinder.findRequiredViewAsType(source, R.id.iv_unselected, "field 'mIvUnSelected'", AppCompatImageView.class);

    // The divider is stored as a plain View, which is why no class argument is passed.
    target.mDivider = ViewFinder.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
  }
}
