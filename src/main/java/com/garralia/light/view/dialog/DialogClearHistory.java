/*
 * Confirms clearing history, but leaves the clearing itself to OnClearHistoryListener.onConfirm.
 * The checkbox frame toggles the tick image. On yes, a visible tick records true under
 * clear_all_history_checked in Hawk before the listener is called and the dialog dismisses.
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

public class DialogClearHistory extends Dialog {

	public AppCompatImageView mIvTick;

	public OnClearHistoryListener listener;

	public DialogClearHistory(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.layout_dialog_clear_history);
		ButterKnife.bind(this);
	}

	public void setListener(OnClearHistoryListener listener) {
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
		if (mIvTick.getVisibility() == View.VISIBLE) {
			Hawk.put("clear_all_history_checked", true);
		}
		// Without a listener, yes still saves the flag and closes, but nothing is cleared.
		if (listener != null) {
			listener.onConfirm();
		}
		dismiss();
	}

	public interface OnClearHistoryListener {
		void onConfirm();
	}
}
