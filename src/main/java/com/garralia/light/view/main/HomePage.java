/*
 * Holds the home screen, which shows either a four-column grid of items for normal sessions or a
 * separate panel for private sessions, both inside one container. showHomePage picks which child
 * is visible and then reveals the container, and hideHomePage hides only the container. A Done
 * label is shown and hidden independently of the home screen and forwards clicks to
 * HomePageCallback.onDone. Fields are filled in initView, so every method assumes construction has
 * finished.
 */
package com.garralia.light.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.adapter.HomePageItemAdapter;

public class HomePage extends RelativeLayout {

    public HomePageCallback callback;

    public RelativeLayout mRlHomePage;
    public RecyclerView mRcNormalHomePage;
    public RelativeLayout mRlPrivateHomePage;
    public TextView mTvDone;

    public HomePage(Context context) {
        super(context);
        initView();
    }

    public HomePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.layout_home_page, this);
        ButterKnife.bind(this, this);
    }

    public boolean isDoneShown() {
        return mTvDone.getVisibility() == View.VISIBLE;
    }

    public void setHomePageItemAdapter(HomePageItemAdapter adapter) {
        // A new GridLayoutManager with 4 spans is attached on every call, replacing any earlier
        // one.
        mRcNormalHomePage.setAdapter(adapter);
        mRcNormalHomePage.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    public boolean isHomePageShown() {
        return mRlHomePage.getVisibility() == View.VISIBLE;
    }

    public void showHomePage(boolean isPrivateSession) {
        // Exactly one of the two children is left visible, so switching session type never shows
        // both.
        if (isPrivateSession) {
            mRcNormalHomePage.setVisibility(View.GONE);
            mRlPrivateHomePage.setVisibility(View.VISIBLE);
        } else {
            mRlPrivateHomePage.setVisibility(View.GONE);
            mRcNormalHomePage.setVisibility(View.VISIBLE);
        }

        // Set last so the container appears only after its content has been chosen.
        mRlHomePage.setVisibility(View.VISIBLE);
    }

    public void hideHomePage() {
        mRlHomePage.setVisibility(View.GONE);
    }

    public void showDone() {
        mTvDone.setVisibility(VISIBLE);
    }

    public void hideDone() {
        mTvDone.setVisibility(GONE);
    }

    public void onClickDone() {
        // Without a callback, the click is ignored.
        if (callback != null) {
            callback.onDone();
        }
    }

    public void setCallback(HomePageCallback callback) {
        this.callback = callback;
    }

    public void setListWidth(int width) {
        // The cast assumes the list's parent is a RelativeLayout; any other parent would throw
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParam = (LayoutParams) mRcNormalHomePage.getLayoutParams();
        layoutParam.width = width;
        mRcNormalHomePage.setLayoutParams(layoutParam);
    }

    public interface HomePageCallback {
        void onDone();
    }
}
