/*
 * Shows a star-rating prompt and sends the chosen score one of three ways. The constructor
 * inflates the layout, binds the views, loads both images and starts the bar at zero with clearing
 * off. A listener keeps the whole-star score in rating, and onClickRate reads it. A score of zero
 * asks the user to rate, one to three opens a full-screen feedback dialog, and four or five marks
 * the app as rated and opens its store page.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.Objects;

import unnamed.AppUtils;

public class DialogRate extends Dialog {

  public Context context;
  public int rating;
  public RoundedImageView ivBg;
  public AppCompatImageView ivIc;
  public ScaleRatingBar ratingBar;

  public DialogRate(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
    setContentView(R.layout.layout_dialog_rate);
    ButterKnife.bind(this);
    Glide.with(context).load(R.drawable.img_rate).into(ivIc);
    Glide.with(context).load(R.drawable.bg_popup).into(ivBg);
    // Starting at zero, with clearing turned off below, means a score of zero only happens when
    // the user has not touched the bar.
    rating = 0;
    ratingBar.setRating(rating);
    ratingBar.setClearRatingEnabled(false);
    ratingBar.setOnRatingChangeListener(((bar, newRating, fromUser) -> {
      // The float score is truncated, so 3.5 becomes 3 and counts as a low score.
      rating = (int) newRating;
    }));
  }

  public void onClickLater() {
    dismiss();
  }

  public void onClickRate() {
    // The score is saved before it is checked, so a zero from a blank submit is stored as well.
    AppUtils.saveRating(rating);
    if (rating == 0) {
      Toast.makeText(context, "Please rating!", Toast.LENGTH_SHORT).show();
    } else if (rating < 4) {
      DialogFeedback feedback = new DialogFeedback(context, R.style.DialogTheme);
      Objects.requireNonNull(feedback.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      feedback.show();
      dismiss();
    } else {
      AppUtils.setRated(true);
      final String appPackageName = context.getPackageName();
      try {
        // The market scheme needs a store app; without one, ActivityNotFoundException switches to
        // the web address for the same package.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
      } catch (android.content.ActivityNotFoundException anfe) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
      }

    }
  }
}
