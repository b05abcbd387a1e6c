/*
 * Asks the user for feedback text. The constructor binds the views and loads two drawables into
 * the image views with Glide. Submit accepts any non-empty text, marks the app as rated through
 * AppUtils and closes; the text itself is not read beyond that check. Later only closes and leaves
 * the rated flag unchanged.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.AppUtils;

public class DialogFeedback extends Dialog {

    public RoundedImageView ivBg;
    public AppCompatImageView ivIc;
    public AppCompatEditText  mEdtFeedback;

    public Context context;

    public DialogFeedback(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_feedback);
        ButterKnife.bind(this);

        this.context = context;

        // These loads need ivIc and ivBg, which exist only after the binding above.
        Glide.with(this.context).load(R.drawable.img_feedback).into(ivIc);
        Glide.with(this.context).load(R.drawable.bg_popup).into(ivBg);
    }

    public void onClickLater() {
        dismiss();
    }

    public void onClickSubmit() {
        if (!TextUtils.isEmpty(mEdtFeedback.getText())) {
            AppUtils.setRated(true);
            dismiss();
        } else {
            Toast.makeText(context, "Please write your comment before submit!", Toast.LENGTH_SHORT).show();
        }
    }


}
