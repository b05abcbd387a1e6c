/*
 * Runs the browser's top bar. It inflates toolbar_top, binds its views with ButterKnife, and
 * switches between showing the address, an animated search-editing state, a tap-to-search state
 * and a find-in-page bar. User actions leave through the ToolbarCallback given to setCallback, and
 * every such call is skipped while it is null. searchActive and animating are shared between
 * animateToSearch and animateFromSearch, so only one transition runs at a time and each direction
 * only starts from the opposite state. The static accessors near the end expose the same state and
 * helpers to code that holds a toolbar reference.
 */
package com.garralia.light.view.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garralia.light.R;
import com.garralia.light.item.RealmBookmarkItem;
import com.garralia.light.item.RealmHistoryItem;
import com.garralia.light.item.SuggestionItem;
import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.FindInPageTextWatcher;
import unnamed.SearchTextWatcher;
import unnamed.SuggestionProvider;
import unnamed.ToolbarFocusListener;
import unnamed.ToolbarKeyListener;

public class TopToolbar extends Toolbar {
    @BindView(R.id.atvSearch)
    public AppCompatEditText mAtvSearch;
    @BindView(R.id.tvTabCount)
    public TextView mTvTabCount;
    @BindView(R.id.tvCancel)
    public TextView mTvCancel;
    @BindView(R.id.rlEditSearch)
    public RelativeLayout mRlEditSearch;
    @BindView(R.id.rlTabInfo)
    public RelativeLayout mRlTabInfo;
    @BindView(R.id.tvTapToSearch)
    public LinearLayout mLlTapToSearch;

    @BindView(R.id.ivToolbarLeft)
    public AppCompatImageView mIvToolbarLeft;
    @BindView(R.id.ivTabCount)
    public AppCompatImageView mIvTabCount;
    @BindView(R.id.ivClearText)
    public AppCompatImageView mIvClearText;
    @BindView(R.id.ivDots)
    public AppCompatImageView mIv3Dots;
    @BindView(R.id.rlToolbarTop)
    public RelativeLayout mRlToolbarTop;
    @BindView(R.id.ivBack)
    public AppCompatImageView mIvBack;
    @BindView(R.id.llFindInPage)
    public LinearLayout mLlFindInPage;
    @BindView(R.id.tvDone)
    public AppCompatTextView mTvDone;
    @BindView(R.id.edtFindInPage)
    public AppCompatEditText mEdtFindInPage;
    @BindView(R.id.ivFindUp)
    public AppCompatImageView mIvFindUp;
    @BindView(R.id.ivFindDown)
    public AppCompatImageView mIvFindDown;
    @BindView(R.id.tvFindInPageResult)
    public AppCompatTextView mTvFindInPageResult;

    /**
     * Becomes true when the search-editing layout starts animating in. It is set in the
     * animation's onStart, not synchronously.
     */
    public boolean searchActive;
    /**
     * Stays true while a search transition runs. It is cleared only when the mRlEditSearch fade
     * stops.
     */
    public boolean animating;
    public ToolbarCallback callback;
    /**
     * Kept for the system keyboard service and for Glide loads.
     */
    public Context context;
    public String url;
    /**
     * Both lists are created empty in initViews, so they are never null after construction.
     */
    public List<SuggestionItem> suggestions;
    public List<SuggestionItem> bookmarkSuggestions;


    /**
     * Every method is called from this class only after a null check on callback.
     */
    public interface ToolbarCallback {
        void onMenuRequested(AppCompatImageView view);
        void onTabCountClicked();
        void onToolbarBackClicked();
        void onDoneClicked();
        void onFindQueryChanged(String query);
        void onFindNavigated(boolean forward);
        void onSearchTextEntered(String query);
        void onSearchStarted();
        void onSuggestionsUpdated(List<SuggestionItem> suggestions);
        void onCancelClicked();
        void onUrlApplied();
    }


    /**
     * Each constructor stores the context before initViews, because the keyboard and Glide calls
     * read this field.
     */
    public TopToolbar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TopToolbar(Context context, @Nullable AttributeSet attrs) {
        // Passes the AppCompat toolbarStyle attribute as the default style, the same value
        // Toolbar's own two-argument constructor uses.
        super(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
        this.context = context;
        initViews();
    }

    public TopToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Inflation must come before ButterKnife.bind, which looks up the bound views in this
     * hierarchy. The listener fields are already set here because Java runs field initializers
     * before the constructor body that calls this method.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.toolbar_top, this);
        ButterKnife.bind(this, this);
        suggestions = new ArrayList<>();
        bookmarkSuggestions = new ArrayList<>();
        mAtvSearch.setOnFocusChangeListener(focusListener);
        mAtvSearch.setOnKeyListener(keyListener);
        mAtvSearch.addTextChangedListener(urlTextWatcher);
        mEdtFindInPage.addTextChangedListener(findTextWatcher);
    }

    public void clearText() {
        mAtvSearch.setText("");
    }

    /**
     * Writes the address with urlTextWatcher detached, so showing a page URL does not pass through
     * the watcher as typing would. about:blank is stored as an empty url and shown as an empty
     * field.
     */
    public void setUrl(String url) {
        if (!TextUtils.equals("about:blank", url)) {
            this.url = url;
            mAtvSearch.removeTextChangedListener(urlTextWatcher);
            mAtvSearch.setText(url);
            mAtvSearch.addTextChangedListener(urlTextWatcher);

        } else {
            this.url = "";
            // clearText runs with urlTextWatcher still attached, unlike the other branch.
            clearText();
        }
    }

    /**
     * Unlike setUrl, this keeps urlTextWatcher attached and does not store url. The cursor is
     * moved to the end of the new text.
     */
    public void setTextToSearch(String text) {
        if (!TextUtils.equals("about:blank", text)) {
            mAtvSearch.setText(text);
            mAtvSearch.setSelection(Objects.requireNonNull(mAtvSearch.getText()).length());
        } else {
            clearText();
        }
    }

    public void applyUrl(String url) {
        // The url is stored first because applyUrlState writes this field back into the search
        // box.
        this.url = url;
        applyUrlState();
    }

    /**
     * Hides the left icon, the search field and the tab info to make room for the find bar, then
     * focuses the find field and forces the soft keyboard up.
     */
    public void showFindInPage() {
        mIvToolbarLeft.setVisibility(View.GONE);
        mAtvSearch.setVisibility(View.GONE);
        mRlTabInfo.setVisibility(View.GONE);
        mLlFindInPage.setVisibility(View.VISIBLE);
        mEdtFindInPage.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * showSearchMode and showTapToSearch mirror each other over the same six views. Only the
     * tap-to-search side also hides the keyboard.
     */
    public void showSearchMode() {
        mAtvSearch.setVisibility(View.VISIBLE);
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mTvTabCount.setVisibility(View.VISIBLE);
        mIvTabCount.setVisibility(View.VISIBLE);
        mLlTapToSearch.setVisibility(View.GONE);
        mIvBack.setVisibility(View.GONE);
    }

    public void showTapToSearch() {
        mAtvSearch.setVisibility(View.GONE);
        mIvToolbarLeft.setVisibility(View.GONE);
        mTvTabCount.setVisibility(View.GONE);
        mIvTabCount.setVisibility(View.GONE);
        mLlTapToSearch.setVisibility(View.VISIBLE);
        mIvBack.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    /**
     * Restores the views that showFindInPage hid and hides the result counter. Clearing the find
     * text still goes through findTextWatcher, since it stays attached.
     */
    public void hideFindInPage() {
        mIvToolbarLeft.setVisibility(View.VISIBLE);
        mAtvSearch.setVisibility(View.VISIBLE);
        mRlTabInfo.setVisibility(View.VISIBLE);
        mLlFindInPage.setVisibility(View.GONE);
        mTvFindInPageResult.setVisibility(View.GONE);
        mEdtFindInPage.setText("");
    }

    /**
     * Only recolors views and swaps drawables, leaving visibility and flags untouched.
     * applyDarkTheme sets the same twelve views, so each theme fully replaces the other.
     */
    public void applyLightTheme() {
        mIvToolbarLeft.setImageResource(R.drawable.ic_search);
        mRlToolbarTop.setBackgroundColor(getResources().getColor(R.color.white));
        mAtvSearch.setTextColor(getResources().getColor(R.color.black));
        mIvClearText.setImageResource(R.drawable.ic_cleartext);
        mTvCancel.setTextColor(getResources().getColor(R.color.blue_stroke_tab_item_selected));
        mIvTabCount.setImageResource(R.drawable.bg_tab_count_grey);
        mTvTabCount.setTextColor(getResources().getColor(R.color.black));
        mIv3Dots.setImageResource(R.drawable.ic_3dots_black);
        mIvBack.setImageResource(R.drawable.ic_back_black);
        mIvFindDown.setImageResource(R.drawable.ic_arrow_find_down);
        mIvFindUp.setImageResource(R.drawable.ic_arrow_find_up);
        mTvDone.setTextColor(getResources().getColor(R.color.blue_stroke_tab_item_selected));
    }

    public void applyDarkTheme() {
        // The left icon becomes the incognito drawable, the same one setModeIcon loads for private
        // mode.
        mIvToolbarLeft.setImageResource(R.drawable.ic_incognito_white);
        mRlToolbarTop.setBackgroundColor(getResources().getColor(R.color.black_dark_bg));
        mAtvSearch.setTextColor(getResources().getColor(R.color.white));
        mIvClearText.setImageResource(R.drawable.ic_cleartext_white);
        mTvCancel.setTextColor(getResources().getColor(R.color.white));
        mIvTabCount.setImageResource(R.drawable.bg_tab_count_white);
        mTvTabCount.setTextColor(getResources().getColor(R.color.white));
        mIv3Dots.setImageResource(R.drawable.ic_3dots_white);
        mIvBack.setImageResource(R.drawable.ic_back_white);
        mIvFindDown.setImageResource(R.drawable.ic_arrow_find_down_white);
        mIvFindUp.setImageResource(R.drawable.ic_arrow_find_up_white);
        mTvDone.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Shows the counter as currentMatch/totalMatch, so 2 and 5 give "2/5". A totalMatch of zero or
     * less always shows "0/0", whatever currentMatch is.
     */
    public void setResult(int totalMatch, int currentMatch) {
        mTvFindInPageResult.setVisibility(View.VISIBLE);
        if (totalMatch > 0) {
            String result = currentMatch + "/" + totalMatch;
            mTvFindInPageResult.setText(result);
        } else {
            mTvFindInPageResult.setText("0/0");
        }
    }

    /**
     * Loads into mIvToolbarLeft, the same view used by setSecurityIcon and the theme methods, so
     * these calls overwrite each other's icon.
     */
    public void setModeIcon(boolean isPrivate) {
        if (!isPrivate) {
            Glide.with(context).load(R.drawable.ic_search).into(mIvToolbarLeft);
        } else {
            Glide.with(context).load(R.drawable.ic_incognito_white).into(mIvToolbarLeft);
        }
    }

    // level 0 shows the alert icon, 1 the plain internet icon, 2 the lock icon
    public void setSecurityIcon(boolean isPrivate, int level) {
        // Private mode picks the white versions of the same three icons. A level outside 0 to 2
        // leaves the current icon as it is.
        if (!isPrivate) {
            switch (level) {
                case 0:
                    Glide.with(context)
                            .load(R.drawable.ic_alert)
                            .into(mIvToolbarLeft);
                    break;
                case 1:
                    Glide.with(context)
                            .load(R.drawable.ic_internet)
                            .into(mIvToolbarLeft);
                    break;
                case 2:
                    Glide.with(context)
                            .load(R.drawable.ic_lock)
                            .into(mIvToolbarLeft);
                    break;
                default:
                    break;
            }
        } else {
            switch (level) {
                case 0:
                    Glide.with(context)
                            .load(R.drawable.ic_alert_white)
                            .into(mIvToolbarLeft);
                    break;
                case 1:
                    Glide.with(context)
                            .load(R.drawable.ic_internet_white)
                            .into(mIvToolbarLeft);
                    break;
                case 2:
                    Glide.with(context)
                            .load(R.drawable.ic_lock_white)
                            .into(mIvToolbarLeft);
                    break;
                default:
                    break;
            }
        }

    }

    public String getText() {
        // Throws if the field has no Editable. Otherwise it returns the live text, which can
        // differ from url while the user is editing.
        return Objects.requireNonNull(mAtvSearch.getText()).toString();
    }

    /**
     * Returns the address last stored by setUrl or applyUrl. It is empty after about:blank and
     * null before either has run.
     */
    public String getUrl() {
        return url;
    }

    public final void hideKeyboard() {
        // Uses the search field's window token. Every view in this toolbar shares one window, so
        // this also dismisses a keyboard opened for the find field.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mAtvSearch.getWindowToken(), 0);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ivBack)
    public void onClickBack() {
        if (callback != null) {
            callback.onToolbarBackClicked();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tvDone)
    public void onClickDone() {
        // The toolbar leaves find mode and drops the keyboard before the callback runs, so the
        // listener sees the restored layout.
        hideFindInPage();
        hideKeyboard();
        if (callback != null) {
            callback.onDoneClicked();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ivFindUp)
    public void onClickFindUp() {
        if (callback != null) {
            // The up arrow sends false to onFindNavigated and the down arrow sends true.
            callback.onFindNavigated(false);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ivFindDown)
    public void onClickFindDown() {
        if (callback != null) {
            callback.onFindNavigated(true);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tvTapToSearch)
    public void onClickTapToSearch() {
        // Restores the search layout and focuses the field, which triggers focusListener. It does
        // not animate or open the keyboard itself.
        showSearchMode();
        mAtvSearch.requestFocus();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ivDots)
    public void onIv3DotsClicked() {
        if (callback != null) {
            callback.onMenuRequested(mIv3Dots);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ivClearText)
    public void onIvClearTextClicked() {
        // The field is emptied with urlTextWatcher attached, so this edit passes through the
        // watcher like typed input.
        clearText();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tvCancel)
    public void onTvCancelClicked() {
        // Focus is cleared only when a callback is set. With none, the tap does nothing.
        if (callback != null) {
            mAtvSearch.clearFocus();
            callback.onCancelClicked();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.tvTabCount)
    public void onTvTabCountClicked() {
        if (callback != null) {
            callback.onTabCountClicked();
        }
    }

    /**
     * Order matters here. The address is written back before the search layout animates away, then
     * the keyboard and focus are dropped, and the callback comes last. Outside search mode,
     * animateFromSearch returns at once, so this call only resets the text and focus.
     */
    public void applyUrlState() {
        setUrl(url);
        animateFromSearch();
        hideKeyboard();
        mAtvSearch.clearFocus();
        if (callback != null) {
            callback.onUrlApplied();
        }
    }

    /**
     * The count and its badge pulse from scale 1.0 to 1.3 and back over 500 ms.
     * OvershootInterpolator briefly pushes past each target.
     */
    public void setTabCount(int count) {
        mTvTabCount.setText(String.valueOf(count));
        ViewAnimator
                .animate(mIvTabCount, mTvTabCount)
                .scaleX(1.0f, 1.3f, 1.0f)
                .scaleY(1.0f, 1.3f, 1.0f)
                .duration(500)
                .interpolator(new OvershootInterpolator())
                .start();
    }

    public static void showKeyboard(TopToolbar topToolbar) {
        // Static, so it can be called with just a toolbar reference. It forces the keyboard up the
        // same way showFindInPage does.
        InputMethodManager imm =
                (InputMethodManager) topToolbar.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Collapses the search layout in three parallel animations. The left icon's margin runs from
     * -20 dp to 15 dp in 100 ms, the tab info's right margin runs from -90 dp back to 0 in 200 ms,
     * and mRlEditSearch fades out and becomes GONE. The flags flip when the first animation
     * starts, and animating is released only when the fade stops.
     */
    public final void animateFromSearch() {
        if (animating || !searchActive) {
            return;
        }

        ViewAnimator.animate(mIvToolbarLeft)
                .custom((view, value) -> {
                    // The cast requires mIvToolbarLeft to sit in a RelativeLayout. Each frame's
                    // margin takes effect through setLayoutParams, which requests a new layout.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvToolbarLeft.getLayoutParams();
                    params.leftMargin = (int) value;
                    mIvToolbarLeft.setLayoutParams(params);
                }, AppUtils.dpToPx(-20), AppUtils.dpToPx(15))
                .duration(100)
                .interpolator(new DecelerateInterpolator())
                .onStart(() -> {
                    searchActive = false;
                    animating = true;
                })
                .start();
        ViewAnimator.animate(mRlTabInfo)
                .custom((view, value) -> {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlTabInfo.getLayoutParams();
                    params.rightMargin = (int) value;
                    mRlTabInfo.setLayoutParams(params);
                }, AppUtils.dpToPx(-90), 0)
                .duration(200)
                .interpolator(new DecelerateInterpolator())
                .start();

        ViewAnimator.animate(mRlEditSearch)
                .alpha(1, 0)
                .onStop(() -> {
                    mRlEditSearch.setVisibility(View.GONE);
                    animating = false;
                })
                .duration(200)
                .interpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Runs animateFromSearch in reverse, with both margins moving the other way. mRlEditSearch is
     * made visible when its fade starts, so it can appear from alpha 0.
     */
    public static void animateToSearch(TopToolbar topToolbar) {
        if (topToolbar.animating || topToolbar.searchActive) {
            return;
        }
        ViewAnimator.animate(topToolbar.mIvToolbarLeft)
                .custom((view, value) -> {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topToolbar.mIvToolbarLeft.getLayoutParams();
                    params.leftMargin = (int) value;
                    topToolbar.mIvToolbarLeft.setLayoutParams(params);
                }, AppUtils.dpToPx(15), AppUtils.dpToPx(-20))
                .duration(100)
                .interpolator(new DecelerateInterpolator())
                .onStart(() -> {
                    topToolbar.searchActive = true;
                    topToolbar.animating = true;
                })
                .start();
        ViewAnimator.animate(topToolbar.mRlTabInfo)
                .custom((view, value) -> {
                    RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams) topToolbar.mRlTabInfo.getLayoutParams();
                    params.rightMargin = (int) value;
                    topToolbar.mRlTabInfo.setLayoutParams(params);
                }, 0, AppUtils.dpToPx(-90))
                .duration(200)
                .interpolator(new DecelerateInterpolator())
                .start();

        ViewAnimator.animate(topToolbar.mRlEditSearch)
                .alpha(0, 1)
                .onStart(() -> topToolbar.mRlEditSearch.setVisibility(View.VISIBLE))
                .onStop(() -> topToolbar.animating = false)
                .duration(200)
                .interpolator(new DecelerateInterpolator())
                .start();
    }


    /**
     * Matches the query case-insensitively as a substring of the title or URL, keeping at most the
     * first three matches in source order. The loop still visits every item. An empty query
     * matches everything, so the first three items come back. For example, "news" against titles
     * News, Newsletter, Old, Daily news and Sports news, with URLs that don't match, returns News,
     * Newsletter and Daily news.
     */
    public final List<SuggestionItem> filterSuggestions(String query, List<SuggestionItem> source) {
        List<SuggestionItem> result = new ArrayList<>();
        for (SuggestionItem item : source) {
            if (item.getTitle().toLowerCase().contains(query.toLowerCase()) ||
                    item.getUrl().toLowerCase().contains(query.toLowerCase())) {
                if (result.size() < 3) {
                    result.add(item);
                }
            }
        }
        return result;
    }


    /**
     * Each listener is built with this toolbar. As field initializers, they already exist when
     * initViews attaches them.
     */
    public View.OnFocusChangeListener focusListener = new ToolbarFocusListener(this);


    public View.OnKeyListener keyListener = new ToolbarKeyListener(this);


    public TextWatcher urlTextWatcher = new SearchTextWatcher(this);


    public TextWatcher findTextWatcher = new FindInPageTextWatcher(this);

    /**
     * Starts null until setSuggestionProvider assigns it.
     */
    public SuggestionProvider suggestionProvider;

    // Static accessors for the toolbar's state
    public static void runFromSearchAnimation(TopToolbar topToolbar) {
        // Only forwards the call, so the instance method's guards on animating and searchActive
        // still apply.
        topToolbar.animateFromSearch();
    }

    public static boolean isSearchActive(TopToolbar topToolbar) {
        return topToolbar.searchActive;
    }

    public static ToolbarCallback getCallback(TopToolbar topToolbar) {
        return topToolbar.callback;
    }

    public static String getCurrentUrl(TopToolbar topToolbar) {
        return topToolbar.url;
    }

    public static List filterSuggestions(TopToolbar topToolbar, String text, List suggestions) {
        // Forwards to the instance filter, with the same three-item limit.
        return topToolbar.filterSuggestions(text, suggestions);
    }

    public static Context getHostContext(TopToolbar topToolbar) {
        return topToolbar.context;
    }

    public static SuggestionProvider setSuggestionProvider(TopToolbar topToolbar, SuggestionProvider provider) {
        // Returns the provider just assigned, which is the value of the assignment expression.
        return topToolbar.suggestionProvider = provider;
    }

    public static SuggestionProvider getSuggestionProvider(TopToolbar topToolbar) {
        return topToolbar.suggestionProvider;
    }

    public static List getSuggestions(TopToolbar topToolbar) {
        // Both list getters return the toolbar's own list objects, not copies, so changes a caller
        // makes are shared.
        return topToolbar.suggestions;
    }

    public static List getBookmarkSuggestions(TopToolbar topToolbar) {
        return topToolbar.bookmarkSuggestions;
    }

    public static SuggestionItem toSuggestion(TopToolbar topToolbar, RealmHistoryItem item) {
        return topToolbar.toSuggestion(item);
    }

    public static SuggestionItem toSuggestion(TopToolbar topToolbar, RealmBookmarkItem item) {
        return topToolbar.toSuggestion(item);
    }

    public final SuggestionItem toSuggestion(RealmHistoryItem item) {
        // History items give their address through getUri and bookmarks through getUrl. Both keep
        // the title as given.
        return new SuggestionItem(item.getTitle(), item.getUri());
    }

    public final SuggestionItem toSuggestion(RealmBookmarkItem item) {
        return new SuggestionItem(item.getTitle(), item.getUrl());
    }

    public void setCallback(ToolbarCallback callback) {
        // Passing null turns off every callback, because each handler checks before calling.
        this.callback = callback;
    }
}
