/*
 * Confirms clearing browsing data. On yes, it first saves true under clear_all_data_checked in
 * Hawk if the tick is visible. It then deletes every RealmHistoryItem in one Realm transaction and
 * asks GeckoView's StorageController to clear data. The checkbox frame toggles the tick. There is
 * no listener, so callers are not told when clearing happens.
 */
package com.garralia.light.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.item.RealmHistoryItem;
import com.orhanobut.hawk.Hawk;

import io.realm.Realm;

import org.mozilla.geckoview.StorageController;

import unnamed.AppUtils;

public class DialogClearData extends Dialog {

    public AppCompatImageView mIvTick;

    public DialogClearData(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_dialog_clear_data);
        ButterKnife.bind(this);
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

    public void clearAllData() {
        // try-with-resources closes the Realm instance even if the transaction throws.
        // executeTransaction commits the delete, or rolls it back on error.
        try (Realm instance = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            instance.executeTransaction((realm) -> realm.where(RealmHistoryItem.class).findAll().deleteAllFromRealm());
        }
        new StorageController().clearData(StorageController.ClearFlags.ALL);
    }

    public void onClickYes() {
        if (mIvTick.getVisibility() == View.VISIBLE) {
            Hawk.put("clear_all_data_checked", true);
        }
        clearAllData();
        dismiss();
    }
}
