/*
 * Stores a bookmark folder in Realm, with a title, its parent folder's name and a sort index. The
 * open or closed state lives only in memory.
 */
package com.garralia.light.item;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class RealmBookmarkFolder extends RealmObject implements Bookmark {
    /**
     * Field names as strings for Realm queries and sorts; each must match a field declared below.
     */
    public static final String BOOKMARK_PARENT = "mParent";
    public static final String BOOKMARK_TITLE = "mTitle";
    public static final String BOOKMARK_INDEX = "mIndex";

    public String mTitle;
    public String mParent;
    public int mIndex;

    @Ignore public boolean mIsOpen;

    /**
     * Realm requires a public no-argument constructor to create instances.
     */
    public RealmBookmarkFolder() { }

    /**
     * New folders go under the parent named root_folder, with index 0.
     */
    public RealmBookmarkFolder(String title) {
        mTitle = title;
        mParent = "root_folder";
    }

    public String getTitle() {
        return mTitle;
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

    public void setParentName(String parent) {
        mParent = parent;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    public void setOpen(boolean open) {
        mIsOpen = open;
    }
}
