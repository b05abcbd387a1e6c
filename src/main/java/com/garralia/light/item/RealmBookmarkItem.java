/*
 * Stores a bookmarked page in Realm with its title, url, host, parent folder name and sort index.
 * The host is derived once, in the constructor.
 */
package com.garralia.light.item;

import io.realm.RealmObject;

import java.net.MalformedURLException;
import java.net.URL;

public class RealmBookmarkItem extends RealmObject implements Bookmark {
    /**
     * Field names for Realm queries; renaming a field means updating these.
     */
    public static final String BOOKMARK_URL = "mUrl";
    public static final String BOOKMARK_PARENT = "mParent";
    public static final String BOOKMARK_INDEX = "mIndex";

    public String mTitle;
    public String mHost;
    public String mUrl;
    public String mParent;
    public int mIndex;

    public RealmBookmarkItem() { }

    /**
     * Starts under root_folder at index 0. The host comes from java.net.URL. A string it rejects,
     * such as example.com/page with no scheme, is stored whole as the host, and the exception is
     * printed, not thrown.
     */
    public RealmBookmarkItem(String title, String url) {
        mTitle = title;
        mUrl = url;
        mParent = "root_folder";
        try {
            mHost = new URL(url).getHost();
        } catch (MalformedURLException e) {
            mHost = url;
            e.printStackTrace();
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public String getHost() {
        return mHost;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getParentName() {
        return mParent;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setHost(String host) {
        mHost = host;
    }

    /**
     * mHost is not recomputed here; call setHost too if the host should follow the new url.
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    public void setParentName(String parent) {
        mParent = parent;
    }

    public void setIndex(int index) {
        mIndex = index;
    }
}
