/*
 * Settings screen that reads and writes preferences in Hawk storage and opens one full-screen
 * dialog per option. Its two text views are filled from stored values in onCreate and refreshed
 * later by dialog callbacks. The click handlers are public so that the listeners attached by the
 * view binding can reach them. Orientation is locked to portrait for the life of the screen and
 * handed back to the sensor in onDestroy.
 */
package com.garralia.light.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.view.dialog.DialogAbout;
import com.garralia.light.view.dialog.DialogClearData;
import com.garralia.light.view.dialog.DialogFeedback;
import com.garralia.light.view.dialog.DialogHomePageDefault;
import com.garralia.light.view.dialog.DialogRate;
import com.garralia.light.view.dialog.DialogSearchEngines;
import com.github.quadanex.statusbar.StatusBarColorManager;
import com.orhanobut.hawk.Hawk;

import java.util.Objects;

import unnamed.ConcatUtil;

public class SettingActivity extends AppCompatActivity {

    public static final String TAG = "SettingActivity";

    /**
     * Assigned by the view binding during ButterKnife.bind, so both text views are null until that
     * call in onCreate.
     */
    public AppCompatTextView mTvHomePageUrl;
    public AppCompatTextView mTvSearchEngines;

    public StatusBarColorManager statusBarColorManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This portrait lock is undone in onDestroy.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.layout_activity_setting);
        // Must come after setContentView, because the binding looks up views in the inflated
        // layout, and before the text views are touched below.
        ButterKnife.bind(this);
        statusBarColorManager = new StatusBarColorManager(this);
        int color = getResources().getColor(R.color.white);
        statusBarColorManager.setStatusBarColor(color, false, false);
        // The URL row is only made visible when a non-empty home page is stored; otherwise it
        // keeps the visibility the layout gives it.
        if (!Hawk.get("home_page_default", "").isEmpty()) {
            mTvHomePageUrl.setVisibility(View.VISIBLE);
            // Read again without a default; the check above has just seen a non-empty value under
            // this key.
            mTvHomePageUrl.setText((CharSequence) Hawk.get("home_page_default"));
        }
        // Falls back to the title Google when no engine has been chosen yet; the search-engine
        // callback below writes this same key.
        mTvSearchEngines.setText(Hawk.get("key_search_engine_title", "Google"));
    }

    @Override
    public void onDestroy() {
        // Returns orientation to the sensor before teardown, undoing the portrait lock set in
        // onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        super.onDestroy();
    }

    public void onClickBack() {
        onBackPressed();
    }

    public void onSearchEnginesClicked() {
        Dialog dialog = new DialogSearchEngines(this, R.style.DialogTheme);
        // The window is stretched to fill the screen; requireNonNull throws at once if the dialog
        // has no window. The other dialog handlers repeat this step.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((DialogSearchEngines) dialog).setListener((engine, engineName, engineId) -> {
            // Engine, title and id are stored together so the three keys stay in step; only the
            // title is shown on this screen.
            mTvSearchEngines.setText(engineName);
            Hawk.put("key_search_engine", engine);
            Hawk.put("key_search_engine_title", engineName);
            Hawk.put("key_search_engine_id", engineId);
        });
        dialog.show();
    }

    public void onClearDataClicked() {
        Dialog dialog = new DialogClearData(this, R.style.DialogTheme);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A stored true skips the dialog: clearAllData is called on the dialog instance, which is
        // never shown.
        boolean checkedClearData = Hawk.get("clear_all_data_checked", false);
        if (!checkedClearData) {
            dialog.show();
        } else {
            ((DialogClearData)dialog).clearAllData();
        }
    }

    public void onSetHomePageClicked() {
        Dialog dialog = new DialogHomePageDefault(this, R.style.DialogTheme);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((DialogHomePageDefault) dialog).setListener(homePageUrl -> {
            // An empty URL hides the row, matching onCreate, which only shows it for a non-empty
            // stored value; this callback writes nothing to Hawk itself.
            if (!homePageUrl.isEmpty()) {
                mTvHomePageUrl.setVisibility(View.VISIBLE);
                mTvHomePageUrl.setText(homePageUrl);
            } else {
                mTvHomePageUrl.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    public void onPolicyClicked() {
        Uri uri = Uri.parse("https://lightbrowser.example/policy");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Opens the policy page in whichever app handles ACTION_VIEW for this link.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void onShareClicked() {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(com.garralia.light.R.string.app_name));
            // The shared text is a store listing link built from the running package name; for
            // package com.garralia.light it ends in ?id=com.garralia.light.
            String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, storeLink);
            shareIntent.setType("text/plain");
            // createChooser makes the system show an app picker each time instead of reusing a
            // default target.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
        } catch(Exception e) {
            Log.e(TAG, ConcatUtil.newBuilderWith("Exception: ").append(e.toString()).toString());
        }
    }

    public void onFeedbackClicked() {
        Dialog dialog = new DialogFeedback(this, R.style.DialogTheme);
        // The feedback, rate and about dialogs get no listener, so nothing on this screen changes
        // after they close.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    public void onRateClicked() {
        Dialog dialog = new DialogRate(this, R.style.DialogTheme);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    public void onAboutClicked() {
        Dialog dialog = new DialogAbout(this, R.style.DialogTheme);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
