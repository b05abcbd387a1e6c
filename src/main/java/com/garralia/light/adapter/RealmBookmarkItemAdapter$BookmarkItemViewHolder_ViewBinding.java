/*
 * Fills each view field of a bookmark item row holder from its row view. For each typed field it
 * calls e.b with the view id, a label naming the field and the expected class, including
 * RelativeLayout and RoundedImageView. The divider uses e.a with no class. Every field is set once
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

import unnamed.e;

public class RealmBookmarkItemAdapter$BookmarkItemViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public RealmBookmarkItemAdapter$BookmarkItemViewHolder_ViewBinding(
      RealmBookmarkItemAdapter.BookmarkItemViewHolder target, View source) {

    target.mRlItemInfo = e.b(source, R.id.item_info, "field 'mRlItemInfo'", RelativeLayout.class);

    // The icon field is typed as RoundedImageView, and the adapter sets its start margin through
    // RelativeLayout params.
    target.mIvIcon = e.b(source, R.id.iv_icon, "field 'mIvIcon'", RoundedImageView.class);

    target.mTvTitle = e.b(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

    target.mTvUrl = e.b(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);

    target.mTvTime = e.b(source, R.id.tv_time, "field 'mTvTime'", TextView.class);

    target.mIvOptions = e.b(source, R.id.iv_options, "field 'mIvOptions'", AppCompatImageView.class);

    // The divider is the only untyped field, so e.a is called without a class argument.
    target.mDivider = e.a(source, R.id.divider, "field 'mDivider'");

    target.mIvEdit = e.b(source, R.id.iv_edit, "field 'mIvEdit'", AppCompatImageView.class);

    target.mIvSelected = e.b(source, R.id.iv_selected, "field 'mIvSelected'", AppCompatImageView.class);

    target.mIvUnSelected = e.b(source, R.id.iv_unselected, "field 'mIvUnSelected'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
