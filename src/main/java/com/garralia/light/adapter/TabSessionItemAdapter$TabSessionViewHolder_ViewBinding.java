/*
 * Finds the required image view with id iv_tab_session in the item view and stores it in the
 * holder's mIvTabSession. ButterKnife creates this class when the holder's constructor binds.
 * unbind leaves the field set.
 */
package com.garralia.light.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garralia.light.R;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ViewFinder;

public class TabSessionItemAdapter$TabSessionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public TabSessionItemAdapter$TabSessionViewHolder_ViewBinding(TabSessionItemAdapter.TabSessionViewHolder target,
      View source) {
    target.mIvTabSession = ViewFinder.findRequiredViewAsType(source, R.id.iv_tab_session, "field 'mIvTabSession'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
  }
}
