/*
 * Lets the user set the default home page. Save reads the box as typed and accepts it only if
 * AppUtils judges it a valid URL or it is empty. It then stores the value in Hawk under
 * "home_page_default", tells the listener the saved value and closes. An invalid entry shows a
 * toast and keeps the dialog open.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.orhanobut.hawk.Hawk;

import java.util.Objects;

import unnamed.AppUtils;

public class DialogHomePageDefault extends Dialog {

    public AppCompatEditText mEditHomePage;

    public Context context;
    public OnHomePageSavedListener listener;

    public DialogHomePageDefault(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_home_page_default);
        ButterKnife.bind(this);

        this.context = context;
    }

    public void setListener(OnHomePageSavedListener listener) {
        this.listener = listener;
    }

    public void onClickCancel() {
        dismiss();
    }

    public void onClickSave() {
        // The text is not trimmed, so surrounding spaces are stored and passed to the listener as
        // typed.
        String editText = Objects.requireNonNull(mEditHomePage.getText()).toString();
        // An empty value is accepted and clears the home page
        if (AppUtils.isValidUrl(editText) || editText.isEmpty()) {

            Hawk.put("home_page_default", editText);
            if(listener != null) listener.onHomePageSaved(editText);
            dismiss();
        } else {
            Toast.makeText(context, "Url is not valid", Toast.LENGTH_SHORT).show();
        }
    }


    public interface OnHomePageSavedListener {
        void onHomePageSaved(String url);
    }
}
