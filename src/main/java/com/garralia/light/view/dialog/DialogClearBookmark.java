/*
 * Confirms clearing bookmarks. A tappable checkbox area toggles the tick image between GONE and
 * VISIBLE. On yes, a visible tick stores true under clear_all_bookmark_checked in Hawk; then the
 * listener's onConfirm runs and the dialog closes.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.orhanobut.hawk.Hawk;

public class DialogClearBookmark extends Dialog {

	public AppCompatImageView mIvTick;

	public OnClearBookmarkListener listener;

	public DialogClearBookmark(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.layout_dialog_clear_bookmark);
		ButterKnife.bind(this);
	}

	public void setListener(OnClearBookmarkListener listener) {
		this.listener = listener;
	}

	public void onClickCancel() {
		dismiss();
	}

	public void onClickCheckbox() {
		if (mIvTick.getVisibility() == View.GONE) {
			mIvTick.setVisibility(View.VISIBLE);
		} else {
			mIvTick.setVisibility(View.GONE);
		}
	}

	public void onClickYes() {
		// The flag is only ever written as true here, so unticking never stores false.
		if (mIvTick.getVisibility() == View.VISIBLE) {
			Hawk.put("clear_all_bookmark_checked", true);
		}
		if (listener != null) {
			listener.onConfirm();
		}
		dismiss();
	}

	public interface OnClearBookmarkListener {
		void onConfirm();
	}
}
