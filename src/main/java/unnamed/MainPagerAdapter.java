/*
 * Supplies the three pages of a view pager in the order history, bookmarks, downloads. Each
 * getItem call builds a new fragment for its position and keeps the latest one in a public field.
 * The adapter registers itself as listener on the history and bookmark fragments, so their events
 * arrive here. listener is a PageActionListener set by the owner, and titles follow the same index
 * order.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garralia.light.view.fragment.BookmarkFragment;
import com.garralia.light.view.fragment.DownloadFragment;
import com.garralia.light.view.fragment.HistoryFragment;

/**
 * Main browser activity viewpager.
 * Manages mainactivity page views.
 * Implements BookmarkListener and HistoryListener.
 */
public class MainPagerAdapter extends FragmentPagerAdapter implements
        HistoryFragment.HistoryListener,
        BookmarkFragment.BookmarkListener {

    public BookmarkFragment bookmarkFragment;

    public HistoryFragment historyFragment;

    public DownloadFragment downloadFragment;

    public PageActionListener listener;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Create fragment initalize.
     *
     * @param position index view
     * @return fragment view
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each case sets both the returned fragment and that page's field, so the field always
        // refers to the most recently created page for its index.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = historyFragment = new HistoryFragment();
                // Registers this adapter as the history fragment's HistoryListener.
                historyFragment.setListener(this);
                break;
            case 1:
                fragment = bookmarkFragment = new BookmarkFragment();
                // Hands this adapter to the bookmark fragment as its BookmarkListener.
                bookmarkFragment.setListener(this);
                break;
            case 2:
                // The download page gets no listener.
                fragment = downloadFragment = new DownloadFragment();
                break;
        }
        return fragment;
    }

    /**
     * Page counting
     *
     * @return The total viewpager page number
     * @see FragmentPagerAdapter#getCount()
     */
    @Override
    public int getCount() {
        // Must stay in step with the three cases in getItem and getPageTitle.
        return 3;
    }

    /**
     * Item index position
     *
     * @param position The index composing the viewpager
     * @return CharSequence index title
     * @see FragmentPagerAdapter#getPageTitle(int)
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 2 matches no case and gives a null title.
        String title = null;
        switch (position) {
            case 0:
                title = "History";
                break;
            case 1:
                title = "Bookmark";
                break;
            case 2:
                title = "Download";
                break;
        }
        return title;
    }

    /**
     * Item index position update
     *
     * @param object The item in viewpager
     * @return POSITION_NONE so that pages are always recreated.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as removed whenever notifyDataSetChanged
        // is called, so it instantiates all pages again.
        return POSITION_NONE;
    }


    /**
     * Open new url.
     * Open in tab new URl.
     * Load url in the current tab.
     */
    public interface PageActionListener {
        void onUrlOpen(String url);

        void onUrlOpenInTab(String url);

        void onUrlLoad(String url);
    }

}
