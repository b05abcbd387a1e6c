/*
 * The browser screen. It binds the views that MainActivity_ViewBinding names, then OpenUrlRunnable
 * sets up the engine and the first tab, joins the views to their callbacks and opens the address
 * handed in through the starting intent. The activity keeps the normal and the private tabs, shows
 * the current one in the Gecko view or the home page, and answers the toolbar, the main menu, the
 * tab switcher, the information pages and the download flow.
 */
package com.garralia.light.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.adapter.HomePageItemAdapter;
import com.garralia.light.adapter.SearchItemAdapter;
import com.garralia.light.adapter.TabSessionItemAdapter;
import com.garralia.light.item.HomePageItem;
import com.garralia.light.item.RealmBookmarkItem;
import com.garralia.light.item.SuggestionItem;
import com.garralia.light.item.TabSessionItem;
import com.garralia.light.receiver.DownloadBroadcastReceiver;
import com.garralia.light.view.dialog.DialogAddToHomePage;
import com.garralia.light.view.dialog.DialogDownloadFileConfirm;
import com.garralia.light.view.fragment.InformationViewPagerFragment;
import com.garralia.light.view.main.DetailDownloadLayout;
import com.garralia.light.view.main.HomePage;
import com.garralia.light.view.main.MultiTabLayout;
import com.garralia.light.view.main.NestedGeckoView;
import com.garralia.light.view.popup.MainPopup;
import com.garralia.light.view.toolbar.TopToolbar;
import com.garralia.light.view.toolbar.TopToolbarMultiTab;
import com.google.android.material.appbar.AppBarLayout;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoRuntime;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.GeckoSessionSettings;

import unnamed.ActivityMessageHandler;
import unnamed.AppUtils;
import unnamed.BrowserNavigationDelegate;
import unnamed.ChoicePromptDelegate;
import unnamed.DownloadManagerHelper;
import unnamed.HistoryDelegate;
import unnamed.OpenUrlRunnable;
import unnamed.ProgressState;
import unnamed.SearchClickHandler;
import unnamed.SessionContentDelegate;
import unnamed.SessionProgressListener;
import unnamed.TopSitesTask;

/**
 * One object receives the callbacks of the toolbars, the main menu, the tab switcher, the home
 * page, the information pages, the download dialog and each tab's Gecko delegates. They all work
 * on the same shared state: the two tab lists, currentTab, privateMode and desktopSite.
 */
public class MainActivity extends AppCompatActivity implements TopToolbar.ToolbarCallback,
        MainPopup.MainPopupListener, SessionProgressListener.TabListener,
        BrowserNavigationDelegate.NavigationListener, SessionContentDelegate.ContentListener,
        HomePage.HomePageCallback, HomePageItemAdapter.OnItemActionListener,
        MultiTabLayout.MultiTabCallback, TopToolbarMultiTab.MultiTabCallback,
        InformationViewPagerFragment.UrlListener, DetailDownloadLayout.DetailDownloadCallback,
        DialogDownloadFileConfirm.OnDownloadConfirmListener, DownloadManagerHelper.DownloadCallback,
        DownloadBroadcastReceiver.DownloadListener {

    /**
     * Request code sent with the storage permission request in onAllow. onRequestPermissionsResult
     * checks it so that it only reacts to that request.
     */
    public static final int REQUEST_STORAGE = 100;

    /**
     * These view fields stay null until ButterKnife.bind in onCreate fills them. Any method that
     * touches a view must therefore run after that call.
     */
    public RelativeLayout mRlMainLayout;
    public RoundKornerRelativeLayout mClContainer;
    public AppBarLayout mLayoutToolbarTop;
    public TopToolbar mTopToolbar;
    public HomePage mHomePage;
    public NestedGeckoView mNestedGeckoView;
    public MultiTabLayout mMultiTabLayout;
    public ProgressBar mProgressBar;
    public TopToolbarMultiTab mTopToolbarMultiTab;
    public FrameLayout mFlInfoContent;
    public RecyclerView mRvSuggestSearch;
    public RoundedImageView mIvCoveredAnimation;
    public DetailDownloadLayout mDdlBottom;

    /**
     * Created once in prepareBrowser. addTab opens every tab's session on it, so no tab can be
     * added before prepareBrowser runs.
     */
    public GeckoRuntime runtime;
    /**
     * newTab puts each tab into one of these two lists, chosen by its private flag. closeTab picks
     * the list the same way through isParentPrivate. prepareBrowser hands both lists to the tab
     * adapters.
     */
    public final ArrayList<TabSessionItem> normalTabs = new ArrayList<>();
    public final ArrayList<TabSessionItem> privateTabs = new ArrayList<>();
    public TabSessionItemAdapter normalTabAdapter;
    public TabSessionItemAdapter privateTabAdapter;
    /**
     * closeTab sets this to null only when the last private tab closes. loadUrl and onBackClicked
     * then create a tab before using it.
     */
    public TabSessionItem currentTab;
    /**
     * Assigned only in applyMode. It decides which list the toolbar counts, which switcher page
     * opens and which theme is used.
     */
    public boolean privateMode;
    /**
     * Changed only by onDesktopSiteToggle. setUserAgentMode reads it for every new tab, and the
     * main menu receives it as well.
     */
    public boolean desktopSite;
    /**
     * Kept under the Hawk key "home_page_items" and written back after each add or remove. The add
     * tile is meant to stay last.
     */
    public ArrayList<HomePageItem> homePageItems;
    public HomePageItemAdapter homePageItemAdapter;
    public InformationViewPagerFragment infoFragment;
    /**
     * ActivityMessageHandler handles the messages. The same handler goes to the tab switcher and
     * to the download helper.
     */
    public final Handler handler = new Handler(new ActivityMessageHandler(this));
    public final DownloadManagerHelper downloadManagerHelper = new DownloadManagerHelper();
    public final DownloadBroadcastReceiver downloadReceiver = new DownloadBroadcastReceiver();
    /**
     * The latest download confirm dialog is kept here so that onResume and
     * onRequestPermissionsResult can switch its buttons once storage access is granted.
     */
    public DialogDownloadFileConfirm downloadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_main);
        ButterKnife.bind(this);
        // run is called directly rather than posted. The engine, the first tab and the view
        // callbacks are therefore all ready before onCreate returns.
        new OpenUrlRunnable(this).run();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the app's settings: a storage permission granted there turns the open dialog
        // to Download and Cancel.
        if (downloadDialog != null && downloadDialog.isShowing()
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadDialog.updatePermissionViews(true, false);
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver was registered in setUpViews. It is unregistered before super.onDestroy.
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in this order: the tab switcher first, then an open information page,
        // then the page history. Only when none applies does the default action close the screen.
        // A home page tab never goes back, because its session is hidden behind the home page.
        if (mMultiTabLayout.isMultiTabShown()) {
            onBackClicked();
        } else if (mFlInfoContent.getVisibility() == View.VISIBLE) {
            hideInfoPage();
        } else if (currentTab != null && currentTab.isCanBack() && !currentTab.isHomePage()) {
            currentTab.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // Engine and views, in the order OpenUrlRunnable runs them

    public void prepareBrowser() {
        // Every tab session created by addTab is opened on this runtime.
        runtime = GeckoRuntime.create(this);
        normalTabAdapter = new TabSessionItemAdapter(this, normalTabs);
        privateTabAdapter = new TabSessionItemAdapter(this, privateTabs);
        // Hawk returns the empty default list on the first start. The empty list then triggers
        // loadTopSites, which fills it later from a background task.
        homePageItems = Hawk.get("home_page_items", new ArrayList<>());
        homePageItemAdapter = new HomePageItemAdapter(this, homePageItems);
        if (homePageItems.isEmpty()) {
            loadTopSites();
        }
        // A normal tab is made current here. setUpViews later shows it with showTab(currentTab),
        // so prepareBrowser must run first.
        addTab(false, null);
    }

    public void setUpViews() {
        mTopToolbar.setCallback(this);
        mTopToolbarMultiTab.setCallback(this);
        mMultiTabLayout.setCallback(this);
        mMultiTabLayout.setHandler(handler);
        mMultiTabLayout.setNormalAdapter(normalTabAdapter);
        mMultiTabLayout.setPrivateAdapter(privateTabAdapter);
        // The listener ignores the tab's on-screen position and size. It finds the tab's index in
        // the list itself and passes that to onTabSelected.
        normalTabAdapter.listener = (item, x, y, width, height) -> onTabSelected(normalTabs.indexOf(item), false);
        privateTabAdapter.listener = (item, x, y, width, height) -> onTabSelected(privateTabs.indexOf(item), true);
        mHomePage.setCallback(this);
        homePageItemAdapter.listener = this;
        mHomePage.setHomePageItemAdapter(homePageItemAdapter);
        mDdlBottom.setCallback(this);
        mRvSuggestSearch.setLayoutManager(new LinearLayoutManager(this));
        downloadManagerHelper.mDownloadManagerHelperCallback = this;
        downloadReceiver.listener = this;
        // DownloadManager broadcasts this action when a download ends.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13 a receiver registered at run time must say whether others may reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, filter);
        }
        // The screen starts in normal mode, which matches the normal first tab made in
        // prepareBrowser.
        applyMode(false);
        showTab(currentTab);
    }

    public void openIntentUrl(String url) {
        // A null or empty address from the intent leaves the first tab as prepareBrowser set it.
        if (!TextUtils.isEmpty(url)) {
            loadUrlOrSearch(url);
        }
    }

    // Tabs

    public TabSessionItem addTab(boolean isPrivate, String url) {
        // newTab also makes this tab current, but it is not shown here: callers that want it on
        // screen call showTab.
        TabSessionItem tab = newTab(isPrivate);
        // The session is opened on the shared runtime before any address is loaded into it.
        tab.open(runtime);
        // A null url means the default page stored under "home_page_default". An empty url,
        // whether passed in or stored, marks the tab as a home page and loads nothing. For
        // example, loadUrl passes "" so that no default page loads ahead of its own address.
        if (url == null) {
            url = Hawk.get("home_page_default", "");
        }
        if (TextUtils.isEmpty(url)) {
            tab.setIsHomePage(true);
        } else {
            tab.loadUri(url);
        }
        return tab;
    }

    /** A tab with its delegates, added to its list and made current; its session is not open. */
    public TabSessionItem newTab(boolean isPrivate) {
        TabSessionItem tab = new TabSessionItem(new GeckoSessionSettings.Builder()
                .usePrivateMode(isPrivate).build());
        tab.setId(System.nanoTime());
        tab.setParentPrivate(isPrivate);
        // The user agent follows the current desktop choice before the session is opened.
        setUserAgentMode(tab);
        SessionProgressListener progress = new SessionProgressListener(new ProgressState());
        progress.listener = this;
        tab.setProgressDelegate(progress);
        BrowserNavigationDelegate navigation = new BrowserNavigationDelegate();
        navigation.listener = this;
        tab.setNavigationDelegate(navigation);
        SessionContentDelegate content = new SessionContentDelegate(this);
        content.listener = this;
        tab.setContentDelegate(content);
        tab.setPromptDelegate(new ChoicePromptDelegate(this));
        // Private tabs get no HistoryDelegate.
        if (!isPrivate) {
            tab.setHistoryDelegate(new HistoryDelegate(this));
        }
        List<TabSessionItem> tabs = isPrivate ? privateTabs : normalTabs;
        tabs.add(tab);
        // The tab becomes current but is not displayed. createNewSession and the callers of addTab
        // follow with showTab.
        currentTab = tab;
        return tab;
    }

    public void showTab(TabSessionItem tab) {
        currentTab = tab;
        // The session is attached even for a home page tab. Only the Gecko view's visibility
        // changes.
        mNestedGeckoView.setSession(tab);
        if (tab.isHomePage()) {
            mNestedGeckoView.setVisibility(View.GONE);
            mHomePage.showHomePage(privateMode);
            mTopToolbar.setUrl("about:blank");
        } else {
            mHomePage.hideHomePage();
            mNestedGeckoView.setVisibility(View.VISIBLE);
            mTopToolbar.setUrl(tab.getUrl());
        }
        // The bar stays visible only for a page tab that is still loading. onSessionStopped marks
        // the load done.
        mProgressBar.setVisibility(tab.isLoadDone() || tab.isHomePage() ? View.GONE : View.VISIBLE);
        updateTabCount();
    }

    public void updateTabCount() {
        // The top toolbar counts the list of the current mode, while the tab switcher toolbar
        // always counts normal tabs.
        List<TabSessionItem> tabs = privateMode ? privateTabs : normalTabs;
        normalTabAdapter.tabCount = normalTabs.size();
        privateTabAdapter.tabCount = privateTabs.size();
        // indexOf returns -1 for the list that does not hold the current tab, so nothing is
        // selected there. For example, with a private tab current,
        // normalTabAdapter.selectedPosition becomes -1.
        normalTabAdapter.selectedPosition = normalTabs.indexOf(currentTab);
        privateTabAdapter.selectedPosition = privateTabs.indexOf(currentTab);
        mTopToolbar.setTabCount(tabs.size());
        mTopToolbarMultiTab.setTabCount(normalTabs.size());
        normalTabAdapter.notifyDataSetChanged();
        privateTabAdapter.notifyDataSetChanged();
    }

    public void applyMode(boolean isPrivate) {
        // Only the flag and the toolbar themes change here. Callers switch the shown tab or
        // switcher page themselves.
        privateMode = isPrivate;
        mTopToolbarMultiTab.setIsPrivate(isPrivate);
        if (isPrivate) {
            mTopToolbar.applyDarkTheme();
            mTopToolbarMultiTab.applyPrivateTheme();
        } else {
            mTopToolbar.applyLightTheme();
            mTopToolbarMultiTab.applyNormalTheme();
        }
    }

    public void showTabSwitcher() {
        if (currentTab != null) {
            // The thumbnail is taken before the switcher replaces the content, so it shows the
            // page as last seen.
            captureThumbnail(currentTab);
        }
        mLayoutToolbarTop.setVisibility(View.GONE);
        mTopToolbarMultiTab.setVisibility(View.VISIBLE);
        if (privateMode) {
            mMultiTabLayout.showPrivateTabs();
        } else {
            mMultiTabLayout.showNormalTabs();
        }
        mMultiTabLayout.show();
        updateTabCount();
    }

    public void hideTabSwitcher() {
        mMultiTabLayout.hide();
        mTopToolbarMultiTab.setVisibility(View.GONE);
        mLayoutToolbarTop.setVisibility(View.VISIBLE);
    }

    public void captureThumbnail(TabSessionItem tab) {
        // A container that has not been laid out has no size to draw, so no thumbnail is taken.
        if (mClContainer.getWidth() == 0 || mClContainer.getHeight() == 0) {
            return;
        }
        tab.setBitmap(AppUtils.viewToBitmap(mClContainer));
        File file = new File(AppUtils.getTabImageDirPath(this), tab.getTabId() + ".png");
        // try-with-resources closes the file stream. PNG is lossless, so Android ignores the
        // quality value of 100.
        try (FileOutputStream out = new FileOutputStream(file)) {
            tab.getBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            tab.setBitmapPath(file.getAbsolutePath());
        } catch (IOException e) {
            // The thumbnail stays in memory only.
        }
    }

    public void closeTab(TabSessionItem tab) {
        List<TabSessionItem> tabs = tab.isParentPrivate() ? privateTabs : normalTabs;
        // The tab leaves its list before its session closes. For a current tab, the last remaining
        // tab of the same list takes its place. If the normal list is left empty, a new home tab
        // is added. If the private list is left empty, currentTab becomes null.
        tabs.remove(tab);
        tab.close();
        if (tab == currentTab) {
            if (!tabs.isEmpty()) {
                showTab(tabs.get(tabs.size() - 1));
            } else if (!tab.isParentPrivate()) {
                showTab(addTab(false, null));
            } else {
                currentTab = null;
            }
        }
        updateTabCount();
    }

    // Loading

    public void loadUrlOrSearch(String text) {
        String query = text.trim();
        String url;
        if (query.matches("^(https?|file|data|about):.*")) {
            url = query;
        } else if (AppUtils.isValidUrl(query)) {
            url = "https://" + query;
        } else {
            // Google's search prefix is used while no search engine is stored under
            // "key_search_engine".
            url = Hawk.get("key_search_engine", "https://www.google.com/search?q=") + Uri.encode(query);
        }
        loadUrl(url);
    }

    public void loadUrl(String url) {
        // With no current tab, a home tab of the current mode is made first. It gets "" rather
        // than null so that no default page loads before this url.
        if (currentTab == null) {
            addTab(privateMode, "");
        }
        hideTabSwitcher();
        hideInfoPage();
        mRvSuggestSearch.setVisibility(View.GONE);
        // Both flags are cleared before showTab, which then shows the Gecko view and the progress
        // bar instead of the home page.
        currentTab.setIsHomePage(false);
        currentTab.setLoadDone(false);
        currentTab.loadUri(url);
        showTab(currentTab);
        mTopToolbar.applyUrl(url);
    }

    // TopToolbar.ToolbarCallback

    @Override
    public void onMenuRequested(AppCompatImageView view) {
        MainPopup popup = new MainPopup(this, desktopSite);
        popup.setListener(this);
        // Back, forward and the page-only menu items are offered only for a page tab. Back and
        // forward also need history in that direction.
        boolean page = currentTab != null && !currentTab.isHomePage();
        popup.createPopup(page && currentTab.isCanBack(), page && currentTab.isCanForward(), page)
                .showAtLocation(mRlMainLayout, Gravity.TOP | Gravity.END, 0, 0);
    }

    @Override
    public void onTabCountClicked() {
        showTabSwitcher();
    }

    @Override
    public void onToolbarBackClicked() {
        hideInfoPage();
    }

    @Override
    public void onDoneClicked() {
        if (currentTab != null) {
            currentTab.getFinder().clear();
        }
    }

    @Override
    public void onFindQueryChanged(String query) {
        // An empty query or a missing tab starts no search. Flags of 0 search forward for the new
        // text.
        if (currentTab == null || TextUtils.isEmpty(query)) {
            return;
        }
        currentTab.getFinder().find(query, 0).accept(this::showFindResult);
    }

    @Override
    public void onFindNavigated(boolean forward) {
        if (currentTab != null) {
            // GeckoView's Finder treats a null string as the previous search string, so this steps
            // to its next or previous match.
            currentTab.getFinder().find(null, forward ? 0 : GeckoSession.FINDER_FIND_BACKWARDS)
                    .accept(this::showFindResult);
        }
    }

    public void showFindResult(GeckoSession.FinderResult result) {
        // The toolbar shows the total number of matches and the position of the current one.
        mTopToolbar.setResult(result.total, result.current);
    }

    @Override
    public void onSearchTextEntered(String query) {
        if (!TextUtils.isEmpty(query)) {
            loadUrlOrSearch(query);
        }
    }

    @Override
    public void onSearchStarted() {
        mRvSuggestSearch.setVisibility(View.VISIBLE);
        fillSuggestionSources();
    }

    // The bookmark and history entries that typed text is matched against.
    public void fillSuggestionSources() {
        // The list is cleared and refilled in place rather than replaced, so whoever holds it sees
        // the fresh entries.
        List<SuggestionItem> sources = TopToolbar.getBookmarkSuggestions(mTopToolbar);
        sources.clear();
        // Realm objects cannot be read once their instance closes, so each row is turned into a
        // suggestion inside the try block.
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            for (RealmBookmarkItem item : realm.where(RealmBookmarkItem.class).findAll()) {
                sources.add(mTopToolbar.toSuggestion(item));
            }
            for (com.garralia.light.item.RealmHistoryItem item
                    : realm.where(com.garralia.light.item.RealmHistoryItem.class).equalTo("mIsHeader", false).findAll()) {
                sources.add(mTopToolbar.toSuggestion(item));
            }
        }
    }

    @Override
    public void onSuggestionsUpdated(List<SuggestionItem> suggestions) {
        // A new adapter over a copy of the list is set on each update, and taps on its rows go to
        // SearchClickHandler.
        SearchItemAdapter adapter = new SearchItemAdapter(this, new ArrayList<>(suggestions));
        adapter.listener = new SearchClickHandler(this);
        mRvSuggestSearch.setAdapter(adapter);
        mRvSuggestSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelClicked() {
        mTopToolbar.applyUrlState();
    }

    @Override
    public void onUrlApplied() {
        mRvSuggestSearch.setVisibility(View.GONE);
    }

    // MainPopup.MainPopupListener

    @Override
    public String getUrl() {
        // Returns null for no tab or a home page tab. The bookmark, share and add-to-home actions
        // treat null as "no page here".
        return currentTab == null || currentTab.isHomePage() ? null : currentTab.getUrl();
    }

    @Override
    public void onAddBookmark() {
        if (getUrl() == null) {
            return;
        }
        try (Realm realm = Realm.getInstance(AppUtils.getRealmConfiguration())) {
            // The new bookmark gets the highest mIndex plus one, so it sorts last. For example,
            // stored indexes 0 to 4 give it 5, and an empty table, where max returns null, gives
            // 0. The title falls back to the URL.
            realm.executeTransaction(r -> {
                Number max = r.where(RealmBookmarkItem.class).max("mIndex");
                RealmBookmarkItem item = new RealmBookmarkItem(
                        currentTab.getTitle() != null ? currentTab.getTitle() : currentTab.getUrl(), currentTab.getUrl());
                item.setIndex(max == null ? 0 : max.intValue() + 1);
                r.insertOrUpdate(item);
                if (infoFragment != null) {
                    // The row is read back by its index so that the fragment receives the stored
                    // object.
                    infoFragment.updateBookmark(r.where(RealmBookmarkItem.class).equalTo("mIndex", item.getIndex()).findFirst(), false);
                }
            });
        }
    }

    @Override
    public void onBookmarkRemove(RealmBookmarkItem item, boolean shouldFindInHistory) {
        if (infoFragment != null) {
            // Only the information page is told about the removal here.
            infoFragment.updateBookmark(item, true);
        }
    }

    @Override
    public void onReload() {
        // A home page tab has no page to reload.
        if (currentTab != null && !currentTab.isHomePage()) {
            currentTab.reload();
        }
    }

    @Override
    public void onBack() {
        // No null check here: the menu was built with canBack false for a home page or a missing
        // tab.
        currentTab.goBack();
    }

    @Override
    public void onForward() {
        currentTab.goForward();
    }

    @Override
    public void onHistory() {
        showInfoPage(0);
    }

    @Override
    public void onAddToHomePage() {
        // With no page, the dialog opens empty. Otherwise it is filled with the tab's title and
        // address. Either way, the result goes to addHomePageItem.
        DialogAddToHomePage dialog = getUrl() == null
                ? new DialogAddToHomePage(this, R.style.DialogTheme)
                : new DialogAddToHomePage(this, R.style.DialogTheme, currentTab.getTitle(), currentTab.getUrl());
        dialog.setListener(this::addHomePageItem);
        dialog.show();
    }

    @Override
    public void onNewTab() {
        // The mode is set before the tab is made and shown, so the toolbar theme matches the new
        // tab.
        applyMode(false);
        showTab(addTab(false, null));
    }

    @Override
    public void onNewIncognitoTab() {
        applyMode(true);
        showTab(addTab(true, null));
    }

    @Override
    public void onBookmark() {
        showInfoPage(1);
    }

    @Override
    public void onDownload() {
        showInfoPage(2);
    }

    @Override
    public void onShare() {
        if (getUrl() != null) {
            AppUtils.shareText(this, getUrl());
        }
    }

    @Override
    public void onFindInPage() {
        mTopToolbar.showFindInPage();
    }

    @Override
    public void onDesktopSiteToggle(boolean enabled) {
        desktopSite = enabled;
        // Every tab's settings switch to the new agent, but onReload reloads only the current page
        // tab. The others pick up the change when they next load.
        for (TabSessionItem tab : normalTabs) {
            setUserAgentMode(tab);
        }
        for (TabSessionItem tab : privateTabs) {
            setUserAgentMode(tab);
        }
        onReload();
    }

    public void setUserAgentMode(TabSessionItem tab) {
        tab.getSettings().setUserAgentMode(desktopSite
                ? GeckoSessionSettings.USER_AGENT_MODE_DESKTOP : GeckoSessionSettings.USER_AGENT_MODE_MOBILE);
    }

    // SessionProgressListener.TabListener

    @Override
    public void onPageStart(GeckoSession session, String url) {
        // Progress events from background tabs change no views.
        if (session == currentTab) {
            mTopToolbar.setUrl(url);
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(0);
        }
    }

    @Override
    public void onTabProgress(TabSessionItem session, int progress) {
        // The progress is stored on the tab whether or not it is current.
        session.setProgress(progress);
        if (session == currentTab) {
            mProgressBar.setProgress(progress);
        }
    }

    @Override
    public void onSecurityModeChanged(GeckoSession session, int securityMode) {
        ((TabSessionItem) session).setSecurityMode(securityMode);
        if (session == currentTab) {
            mTopToolbar.setSecurityIcon(privateMode, securityMode);
        }
    }

    @Override
    public void onSessionStopped(TabSessionItem session) {
        // This is the flag showTab reads to decide whether the bar stays hidden when the tab is
        // shown again.
        session.setLoadDone(true);
        if (session == currentTab) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    // BrowserNavigationDelegate.NavigationListener

    @Override
    public void updateCanGoBack(GeckoSession session, boolean canGoBack) {
        ((TabSessionItem) session).setCanBack(canGoBack);
    }

    @Override
    public void blockUrl(GeckoSession session, String url) {
        // The toast shows the denied address.
        Toast.makeText(this, "Blocked: " + url, Toast.LENGTH_SHORT).show();
        // The denied address never starts a page, so the tab stops waiting for it.
        onSessionStopped((TabSessionItem) session);
    }

    @Override
    public void updateCanGoForward(GeckoSession session, boolean canGoForward) {
        ((TabSessionItem) session).setCanForward(canGoForward);
    }

    @Override
    public GeckoResult<GeckoSession> createNewSession() {
        // GeckoView opens the new window's session itself and loads the page into it.
        TabSessionItem tab = newTab(privateMode);
        // The popup's tab becomes current in the current mode and appears at once.
        showTab(tab);
        return GeckoResult.fromValue(tab);
    }

    // SessionContentDelegate.ContentListener

    @Override
    public void onOpenLink(String url) {
        loadUrl(url);
    }

    @Override
    public void onOpenLinkInTab(String url, boolean isPrivate) {
        // addTab makes the new tab current through newTab. Restoring the previous tab keeps it
        // loading in the background while the visible page stays the same.
        TabSessionItem current = currentTab;
        addTab(isPrivate, url);
        currentTab = current;
        updateTabCount();
    }

    @Override
    public void onExternalResponse(GeckoSession.WebResponseInfo wri) {
        // Holds whether the storage permission is already granted. The dialog then offers Download
        // directly.
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        // Asked before and refused for good: the system no longer shows its request.
        boolean refused = Hawk.get("storage_permission_asked", false)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The dialog is kept in downloadDialog so that later permission answers can update it.
        downloadDialog = new DialogDownloadFileConfirm(this, R.style.DialogTheme, wri, granted, refused);
        downloadDialog.setListener(this);
        downloadDialog.show();
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {
        // Full-screen pages hide the top toolbar and bring it back when they leave.
        mLayoutToolbarTop.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
    }

    // Home page

    @Override
    public void onDone() {
        // Edit mode ends for every home tile.
        homePageItemAdapter.editMode = false;
        homePageItemAdapter.notifyDataSetChanged();
        mHomePage.hideDone();
    }

    @Override
    public void onItemClick(HomePageItem item) {
        // The marker address identifies the add tile made in loadTopSites, which opens the add
        // dialog instead of loading.
        if ("add_new_item___".equals(item.getUrl())) {
            onAddToHomePage();
        } else {
            loadUrlOrSearch(item.getUrl());
        }
    }

    @Override
    public void onItemRemove(HomePageItem item) {
        // The removed tile is saved away at once.
        homePageItems.remove(item);
        Hawk.put("home_page_items", homePageItems);
        homePageItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongClick() {
        homePageItemAdapter.notifyDataSetChanged();
        mHomePage.showDone();
    }

    public void addHomePageItem(String title, String url) {
        HomePageItem item = new HomePageItem(title, R.drawable.icon_home_default, url);
        Uri uri = Uri.parse(url.matches("^https?://.*") ? url : "https://" + url);
        item.setFavicon(uri.getScheme() + "://" + uri.getAuthority() + "/favicon.ico");
        // Before the add tile, which stays last
        homePageItems.add(Math.max(homePageItems.size() - 1, 0), item);
        Hawk.put("home_page_items", homePageItems);
        homePageItemAdapter.notifyDataSetChanged();
    }

    // The first start's items: the country's top sites, then the add tile.
    public void loadTopSites() {
        TopSitesTask task = new TopSitesTask();
        // The listener appends after whatever the list already holds, then adds the add tile and
        // saves.
        task.listener = topSites -> {
            for (String site : topSites) {
                homePageItems.add(new HomePageItem(site));
            }
            HomePageItem addTile = new HomePageItem("Add", R.drawable.icon_add_homepage, "add_new_item___");
            addTile.mCanRemove = false;
            homePageItems.add(addTile);
            Hawk.put("home_page_items", homePageItems);
            homePageItemAdapter.notifyDataSetChanged();
        };
        // The task receives the default locale's country code.
        task.execute(new String[]{Locale.getDefault().getCountry()});
    }

    // Tab switcher

    @Override
    public void onTabSelected(int position, boolean isPrivateMode) {
        // The mode comes from the tapped list, so choosing a private tab from normal mode switches
        // the theme too.
        applyMode(isPrivateMode);
        hideTabSwitcher();
        showTab((isPrivateMode ? privateTabs : normalTabs).get(position));
    }

    @Override
    public void onCloseAllTabs(boolean isPrivateMode) {
        // The loop runs over a copy because closeTab removes from the live list. When the current
        // tab is a normal tab among those closed, closeTab's refill leaves one fresh home tab. If
        // the current tab is private, the normal list ends empty.
        for (TabSessionItem tab : new ArrayList<>(isPrivateMode ? privateTabs : normalTabs)) {
            closeTab(tab);
        }
        if (isPrivateMode) {
            // Only the private page is shown again after a close.
            mMultiTabLayout.showPrivateTabs();
        }
    }

    @Override
    public void onTabClosed(int position, TabSessionItem item, boolean isPrivateMode) {
        closeTab(item);
        if (isPrivateMode) {
            mMultiTabLayout.showPrivateTabs();
        }
    }

    @Override
    public void onBackClicked() {
        // If the switcher's mode differs from the current tab's, or there is no tab, the last tab
        // of that mode's list is taken, or a new one is made if the list is empty. For example,
        // after switching to private over a normal tab, back shows the newest private tab.
        if (currentTab == null || currentTab.isParentPrivate() != privateMode) {
            List<TabSessionItem> tabs = privateMode ? privateTabs : normalTabs;
            if (tabs.isEmpty()) {
                addTab(privateMode, null);
            } else {
                currentTab = tabs.get(tabs.size() - 1);
            }
        }
        hideTabSwitcher();
        showTab(currentTab);
    }

    @Override
    public void onNewTabRequested(boolean isPrivate) {
        applyMode(isPrivate);
        hideTabSwitcher();
        showTab(addTab(isPrivate, null));
    }

    @Override
    public void onModeSwitched(boolean isPrivate) {
        // Only the shown page and theme change. The current tab stays until a tab is chosen or
        // back is pressed.
        applyMode(isPrivate);
        if (isPrivate) {
            mMultiTabLayout.showPrivateTabs();
        } else {
            mMultiTabLayout.showNormalTabs();
        }
        updateTabCount();
    }

    // Information pages: 0 history, 1 bookmarks, 2 downloads

    public void showInfoPage(int page) {
        // The fragment is made once. commitNow attaches it synchronously, so the show methods
        // below can use it straight away.
        if (infoFragment == null) {
            infoFragment = new InformationViewPagerFragment();
            infoFragment.setListener(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_info_viewpager, infoFragment).commitNow();
        }
        mFlInfoContent.setVisibility(View.VISIBLE);
        mTopToolbar.showTapToSearch();
        if (page == 0) {
            // History is reloaded first because visits may have been added since it was last
            // shown.
            infoFragment.refreshHistoryPage();
            infoFragment.showHistoryPage();
        } else if (page == 1) {
            infoFragment.showBookmarkPage();
        } else {
            infoFragment.showDownloadPage();
        }
    }

    public void hideInfoPage() {
        // The check keeps the toolbar's mode as it is when no page is open, since loadUrl calls
        // this on every load.
        if (mFlInfoContent.getVisibility() == View.VISIBLE) {
            mFlInfoContent.setVisibility(View.GONE);
            mTopToolbar.showSearchMode();
        }
    }

    // A row's menu: open in a private tab.
    @Override
    public void onOpenUrlInPrivateTab(String url) {
        onOpenLinkInTab(url, true);
    }

    @Override
    public void onOpenUrlInBackground(String url) {
        // onOpenLinkInTab restores the current tab, so the page opens in the background.
        onOpenLinkInTab(url, false);
    }

    // A tap on a history or bookmark row opens it in the current tab.
    @Override
    public void onLoadUrl(String url) {
        loadUrl(url);
    }

    // Downloads

    @Override
    public void onConfirm(GeckoSession.WebResponseInfo response) {
        // The file is fetched for the current tab, and its progress comes back through
        // onDownloadStarted and onDownloadFinished.
        downloadManagerHelper.downloadResponse(currentTab, response, this, handler);
    }

    @Override
    public void onAllow() {
        // This flag tells onExternalResponse that a request was made before, so it can spot a
        // permanent refusal.
        Hawk.put("storage_permission_asked", true);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog that asked stays open and turns to Download and Cancel.
        if (requestCode == REQUEST_STORAGE && downloadDialog != null
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadDialog.updatePermissionViews(true, false);
        }
    }

    @Override
    public void onGoToSettings() {
        // This opens the system details page for this package. onResume checks the permission
        // again on return.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null)));
    }

    @Override
    public void onDownloadStarted(String filename) {
        // The bottom layout shows the file while it downloads.
        mDdlBottom.showDownloading(filename);
    }

    @Override
    public void onDownloadFinished(String title, String path) {
        mDdlBottom.showDownloaded(title, path);
        // The downloads page is refreshed only if the information fragment already exists.
        if (infoFragment != null) {
            infoFragment.refreshDownloadPage();
        }
    }

    @Override
    public void onOpenFile(String fileFormat, String filePath) {
        AppUtils.openFile(this, filePath, getString(R.string.open_));
    }

    @Override
    public void onDownloadRequested() {
        // Tapping the bottom layout opens the downloads page.
        showInfoPage(2);
    }

    // Static accessors used by ActivityMessageHandler

    public static TopToolbar.ToolbarCallback getToolbarCallback(MainActivity activity) {
        // Each accessor returns a field or the activity itself, so ActivityMessageHandler can
        // reach them from outside.
        return activity;
    }

    public static boolean getPrivateMode(MainActivity activity) {
        return activity.privateMode;
    }

    public static TabSessionItemAdapter getNormalTabAdapter(MainActivity activity) {
        return activity.normalTabAdapter;
    }

    public static TabSessionItemAdapter getPrivateTabAdapter(MainActivity activity) {
        return activity.privateTabAdapter;
    }

    // Shows the cover image over the content while the tab grid for the mode is empty.
    public static void setCoverImageVisible(MainActivity activity, boolean visible) {
        activity.mIvCoveredAnimation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
