/*
 * Binds the rating dialog's background image, icon and rating bar into the target's fields, then
 * attaches listeners to the rate and later buttons. All lookups run in the constructor, before the
 * dialog handles any tap.
 */
package com.garralia.light.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garralia.light.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.ScaleRatingBar;

import unnamed.RateClickListener;
import unnamed.RateLaterClickListener;
import unnamed.ViewFinder;

public class DialogRate_ViewBinding implements Unbinder {

  @UiThread
  public DialogRate_ViewBinding(DialogRate target, View source) {
    target.ivBg = ViewFinder.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", RoundedImageView.class);
    target.ivIc = ViewFinder.findRequiredViewAsType(source, R.id.iv_rate_ic, "field 'ivIc'", AppCompatImageView.class);
    target.ratingBar = ViewFinder.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", ScaleRatingBar.class);
    View view;
    // The views for the two buttons are looked up only to receive listeners and are not kept in
    // any field.
    view = ViewFinder.findRequiredView(source, R.id.tv_rate, "method 'onClickRate'");
    view.setOnClickListener(new RateClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_later, "method 'onClickLater'");
    view.setOnClickListener(new RateLaterClickListener(this, target));
  }


  /**
   * Nothing needs releasing, since no references are held here.
   */
  public void unbind() {
  }
}
