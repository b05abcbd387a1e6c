/*
 * Displays open tabs in two swipeable staggered grids, one for normal tabs and one for private
 * tabs, along with an empty-state panel and close-all controls. privateMode records which grid is
 * current; showNormalTabs, showPrivateTabs and slideToNormal set it and swap visibility, and
 * onIcCloseAllTabClicked passes it to MultiTabCallback. Four cached scroll offsets, one per
 * orientation and mode, are shared with the scroll and swipe listeners through the static
 * accessors and setters, as are a scrolling flag and a Handler. The swipe listener is built before
 * initView because configureRecyclerView attaches it to both grids.
 */
package com.garralia.light.view.main;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.adapter.TabSessionItemAdapter;
import com.garralia.light.item.TabSessionItem;
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.github.florent37.viewanimator.ViewAnimator;

import unnamed.AppUtils;
import unnamed.NormalTabScrollListener;
import unnamed.PrivateTabScrollListener;
import unnamed.SwipeListener;
import unnamed.TabSwipeListener;

public class MultiTabLayout extends RelativeLayout {

    /**
     * May be null, in which case onIcCloseAllTabClicked does nothing.
     */
    public MultiTabCallback callback;

    public RelativeLayout mRlMultiTab;
    public DragDropSwipeRecyclerView mMultiTabNormal;
    public DragDropSwipeRecyclerView mMultiTabPrivate;
    public LinearLayout mLlNoTabInfo;
    public AppCompatImageView mIvCloseAllTab;
    public AppCompatTextView mTvCloseAllTab;

    /**
     * False means the normal grid is current. It is read by onIcCloseAllTabClicked and, through
     * privateModeOf, by the listeners.
     */
    public boolean privateMode = false;
    public int portraitNormalScrollY = 0; // cached scroll before rotate
    public int portraitPrivateScrollY = 0; // cached scroll before rotate
    public int landscapeNormalScrollY = 0; // cached scroll before rotate
    public int landscapePrivateScrollY = 0; // cached scroll before rotate

    /**
     * Written through setIsScrolling or the static setScrolling and read through scrollingOf.
     * Nothing in this class acts on it directly.
     */
    public boolean scrolling = false; // flag to indicate scroll

    /**
     * Assigned at most once through setHandler and exposed to the listeners through handlerOf.
     */
    public Handler handler = null;

    /**
     * One listener instance is shared by both grids.
     */
    public SwipeListener swipeListener;

    public interface MultiTabCallback {
        void onTabSelected(int position, boolean isPrivateMode);
        void onCloseAllTabs(boolean isPrivateMode);
        void onTabClosed(int position, TabSessionItem item, boolean isPrivateMode);
    }

    public MultiTabLayout(Context context) {
        super(context);
        // Created before initView, because otherwise configureRecyclerView would attach a null
        // swipe listener.
        swipeListener = new TabSwipeListener(this);
        initView();
    }

    public MultiTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeListener = new TabSwipeListener(this);
        initView();
    }

    public MultiTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        swipeListener = new TabSwipeListener(this);
        initView();
    }

    public void scrollNormalToTop() {
        mMultiTabNormal.scrollToPosition(0);
    }

    public void scrollPrivateToTop() {
        mMultiTabPrivate.scrollToPosition(0);
    }

    public void show() {
        mRlMultiTab.setVisibility(VISIBLE);
    }

    public void hide() {
        mRlMultiTab.setVisibility(View.GONE);
    }

    public void showPrivateTabs() {
        this.privateMode = true;
        mMultiTabNormal.setVisibility(GONE);

        // A missing adapter is treated the same as an empty one: the no-tab panel shows and the
        // close-all controls hide, leaving nothing to close.
        if (mMultiTabPrivate.getAdapter() != null && mMultiTabPrivate.getAdapter().getItemCount() != 0) {
            mLlNoTabInfo.setVisibility(GONE);
            mMultiTabPrivate.setVisibility(VISIBLE);
            mIvCloseAllTab.setVisibility(VISIBLE);
            mTvCloseAllTab.setVisibility(VISIBLE);
        } else {
            mMultiTabPrivate.setVisibility(GONE);
            mIvCloseAllTab.setVisibility(GONE);
            mTvCloseAllTab.setVisibility(GONE);
            mLlNoTabInfo.setVisibility(VISIBLE);
        }
    }

    public boolean isMultiTabShown() {
        return mRlMultiTab.getVisibility() == View.VISIBLE;
    }

    /**
     * Unlike the private case, this shows the grid and the close-all controls even when the normal
     * list is empty.
     */
    public void showNormalTabs() {
        this.privateMode = false;
        mLlNoTabInfo.setVisibility(GONE);
        mMultiTabPrivate.setVisibility(GONE);
        mMultiTabNormal.setVisibility(VISIBLE);
        mIvCloseAllTab.setVisibility(VISIBLE);
        mTvCloseAllTab.setVisibility(VISIBLE);
    }

    public void slideToNormal() {
        this.privateMode = false;
        mMultiTabPrivate.setVisibility(GONE);
        // The value runs from 0 to the display width W. The panel moves right from 0 to W while
        // the normal grid follows from -W to 0; with W = 1080 and value 540, the panel is at 540
        // and the grid at -540.
        ViewAnimator.animate(mLlNoTabInfo).custom((view, value) -> {
            mLlNoTabInfo.setX(value);
            mMultiTabNormal.setX(-AppUtils.getDisplayWidthPixels() + value);
        }, 0f, AppUtils.getDisplayWidthPixels()).duration(300).interpolator(new DecelerateInterpolator()).onStart(() -> {
            mLlNoTabInfo.setVisibility(VISIBLE);
            mMultiTabNormal.setVisibility(VISIBLE);
        }).onStop(() -> {
            mLlNoTabInfo.setVisibility(GONE);
            // Resets the panel's x to 0 so a later showPrivateTabs shows it in its usual place.
            mLlNoTabInfo.setX(0);
            // The close-all controls appear only once the slide ends and the normal grid is in
            // place.
            mIvCloseAllTab.setVisibility(VISIBLE);
            mTvCloseAllTab.setVisibility(VISIBLE);
        }).start();
    }

    public final void initView() {
        inflate(getContext(), R.layout.layout_multi_tab, this);
        ButterKnife.bind(this, this);
        configureRecyclerView(mMultiTabNormal);
        // Each grid gets its own scroll listener, and both hold this layout so they can reach the
        // cached offsets through the static members.
        mMultiTabNormal.setScrollListener(new NormalTabScrollListener(this));

        configureRecyclerView(mMultiTabPrivate);
        mMultiTabPrivate.setScrollListener(new PrivateTabScrollListener(this));
    }

    public final void configureRecyclerView(DragDropSwipeRecyclerView recyclerView) {
        // Configure the swipe-related behavior of the RecyclerView
        recyclerView.setSwipeListener(swipeListener);

        // Configure the orientation (which also shows how the list should be presented to the user)
        recyclerView.setOrientation(DragDropSwipeRecyclerView.ListOrientation.GRID_LIST_WITH_HORIZONTAL_SWIPING);

        // These calls act on the object returned by getOrientation, so they must stay after
        // setOrientation.
        recyclerView.getOrientation().removeDragDirectionFlag(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.UP);
        recyclerView.getOrientation().removeDragDirectionFlag(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.DOWN);
        recyclerView.getOrientation().removeDragDirectionFlag(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.LEFT);
        recyclerView.getOrientation().removeDragDirectionFlag(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.RIGHT);

        recyclerView.getOrientation().removeSwipeDirectionFlag(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.UP);
        recyclerView.getOrientation().removeSwipeDirectionFlag(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.DOWN);

        // Uses two columns in portrait and four otherwise. setTwoColumnGrid and setFourColumnGrid
        // later apply the same counts to both grids.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        }
    }

    public int getPortraitNormalScrollY() {
        return portraitNormalScrollY;
    }

    public int getLandscapeNormalScrollY() {
        return landscapeNormalScrollY;
    }

    public int getPortraitPrivateScrollY() {
        return portraitPrivateScrollY;
    }

    public int getLandscapePrivateScrollY() {
        return landscapePrivateScrollY;
    }


    public void setFourColumnGrid() {
        // Both grids get new managers together, so their column counts never differ.
        mMultiTabNormal.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mMultiTabPrivate.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
    }

    public void setTwoColumnGrid() {
        mMultiTabNormal.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mMultiTabPrivate.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    public void setNormalAdapter(TabSessionItemAdapter adapter) {
        mMultiTabNormal.setAdapter(adapter);
    }

    public void setPrivateAdapter(TabSessionItemAdapter adapter) {
        mMultiTabPrivate.setAdapter(adapter);
    }

    public void smoothScrollNormalTo(int currentPosition) {
        mMultiTabNormal.smoothScrollToPosition(currentPosition);
    }

    public void smoothScrollPrivateTo(int currentPosition) {
        mMultiTabPrivate.smoothScrollToPosition(currentPosition);
    }

    public void onIcCloseAllTabClicked() {
        if (callback != null) {
            callback.onCloseAllTabs(privateMode);
        }
    }

    public void setCallback(MultiTabCallback callback) {
        this.callback = callback;
    }

    public void setHandler(Handler handler) {
        // Once a Handler is stored, later calls are ignored and the first Handler is kept.
        if (this.handler == null)
        this.handler = handler;
    }

    public void setIsScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public void resetNormalScroll() {
        // Clears the normal grid's cached offsets for both orientations at once.
        portraitNormalScrollY = 0;
        landscapeNormalScrollY = 0;
    }

    public void resetPrivateScroll() {
        portraitPrivateScrollY = 0;
        landscapePrivateScrollY = 0;
    }

    // Static accessors used by the list listeners
    public static MultiTabCallback callbackOf(MultiTabLayout layout) {
        return layout.callback;
    }

    public static boolean privateModeOf(MultiTabLayout layout) {
        return layout.privateMode;
    }

    public static int portraitNormalScrollYOf(MultiTabLayout layout) {
        return layout.portraitNormalScrollY;
    }

    public static int landscapeNormalScrollYOf(MultiTabLayout layout) {
        return layout.landscapeNormalScrollY;
    }

    public static boolean scrollingOf(MultiTabLayout layout) {
        return layout.scrolling;
    }

    public static Handler handlerOf(MultiTabLayout layout) {
        return layout.handler;
    }

    public static int portraitPrivateScrollYOf(MultiTabLayout layout) {
        return layout.portraitPrivateScrollY;
    }

    public static int landscapePrivateScrollYOf(MultiTabLayout layout) {
        return layout.landscapePrivateScrollY;
    }

    /**
     * Returns the stored value so a listener can assign and use it in one expression. The other
     * static setters, including setScrolling, work the same way.
     */
    public static int setPortraitNormalScrollY(MultiTabLayout layout, int scrollY) {
        layout.portraitNormalScrollY = scrollY;
        return scrollY;
    }

    public static int setLandscapeNormalScrollY(MultiTabLayout layout, int scrollY) {
        layout.landscapeNormalScrollY = scrollY;
        return scrollY;
    }

    public static int setPortraitPrivateScrollY(MultiTabLayout layout, int scrollY) {
        layout.portraitPrivateScrollY = scrollY;
        return scrollY;
    }

    public static int setLandscapePrivateScrollY(MultiTabLayout layout, int scrollY) {
        layout.landscapePrivateScrollY = scrollY;
        return scrollY;
    }

    public static boolean setScrolling(MultiTabLayout layout, boolean scrolling) {
        layout.scrolling = scrolling;
        return scrolling;
    }
}
