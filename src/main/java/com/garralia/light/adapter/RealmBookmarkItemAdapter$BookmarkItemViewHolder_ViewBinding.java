/*
 * Fills each view field of a bookmark item row holder from its row view. For each typed field it
 * calls ViewFinder.findRequiredViewAsType with the view id, a label naming the field and the
 * expected class, including RelativeLayout and RoundedImageView. The divider uses
 * ViewFinder.findRequiredView with no class. Every field is set once
 * in this UI-thread constructor, and unbind has no work to do.
 */
package com.garralia.light.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garralia.light.R;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ViewFinder;

public class RealmBookmarkItemAdapter$BookmarkItemViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public RealmBookmarkItemAdapter$BookmarkItemViewHolder_ViewBinding(
      RealmBookmarkItemAdapter.BookmarkItemViewHolder target, View source) {

    target.mRlItemInfo = ViewFinder.findRequiredViewAsType(source, R.id.item_info, "field 'mRlItemInfo'", RelativeLayout.class);

    // The icon field is typed as RoundedImageView, and the adapter sets its start margin through
    // RelativeLayout params.
    target.mIvIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", RoundedImageView.class);

    target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

    target.mTvUrl = ViewFinder.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);

    target.mTvTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);

    target.mIvOptions = ViewFinder.findRequiredViewAsType(source, R.id.iv_options, "field 'mIvOptions'", AppCompatImageView.class);

    // The divider is the only untyped field, so it is found without a class argument.
    target.mDivider = ViewFinder.findRequiredView(source, R.id.divider, "field 'mDivider'");

    target.mIvEdit = ViewFinder.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", AppCompatImageView.class);

    target.mIvSelected = ViewFinder.findRequiredViewAsType(source, R.id.iv_selected, "field 'mIvSelected'", AppCompatImageView.class);

    target.mIvUnSelected = ViewFinder.findRequiredViewAsType(source, R.id.iv_unselected, "field 'mIvUnSelected'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
