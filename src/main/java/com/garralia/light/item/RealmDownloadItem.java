/*
 * Stores one row of the download list in Realm. A row is either a header or a download with title,
 * size, progress, speed, state, path and time and date strings. The index, the header flag and the
 * first-of-day flag describe where the row falls in the list. The string constants name fields for
 * queries and give the two values mState is compared against.
 */
package com.garralia.light.item;

import io.realm.RealmObject;

public class RealmDownloadItem extends RealmObject {
    /**
     * Field names as strings for Realm queries and sorts; each must match a field declared below.
     */
    public static final String REALM_DOWNLOAD_M_INDEX = "mIndex";
    public static final String REALM_DOWNLOAD_M_IS_HEADER = "mIsHeader";
    public static final String REALM_DOWNLOAD_M_IS_FIRST_ITEM_OF_DAY = "mIsFirstItemOfDay";
    public static final String REALM_DOWNLOAD_M_ID = "mId";
    public static final String REALM_DOWNLOAD_M_DATE_DOWNLOAD = "mDateDownload";
    public static final String REALM_DOWNLOAD_M_PATH = "mPath";
    /**
     * Values for mState, which stays null until setState runs.
     */
    public static final String STATE_DOWNLOADING = "Downloading";
    public static final String STATE_DOWNLOADED = "Downloaded";

    public int mIndex;
    public boolean mIsHeader;
    public String mTitle;
    /**
     * Date and time are kept as text, so a Realm sort on them follows string order, not calendar
     * order.
     */
    public String mTimeDownload;
    public String mDateDownload;
    public long mSize;
    public int mProgress;
    public String mState;
    /**
     * Nothing here assigns the id, so it is 0 until setId runs.
     */
    public long mId;
    public int mCurrentSpeed;
    public String mPath;
    public boolean mIsFirstItemOfDay;

    /**
     * Defaults for a new row. Size and current speed start at -1 so they differ from a real zero,
     * and progress starts at 0. Path starts as an empty string, so getPath is not null before
     * setPath. Both flags start false.
     */
    public RealmDownloadItem() {
        mIsHeader = false;
        mSize = -1L;
        mProgress = 0;
        mCurrentSpeed = -1;
        mPath = "";
        mIsFirstItemOfDay = false;
    }

    public int getIndex() {
        return mIndex;
    }

    public boolean isHeader() {
        return mIsHeader;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTimeDownload() {
        return mTimeDownload;
    }

    public String getDateDownload() {
        return mDateDownload;
    }

    public long getSize() {
        return mSize;
    }

    public int getProgress() {
        return mProgress;
    }

    public String getState() {
        return mState;
    }

    public long getId() {
        return mId;
    }

    public int getCurrentSpeed() {
        return mCurrentSpeed;
    }

    public String getPath() {
        return mPath;
    }

    public boolean isIsFirstItemOfDay() {
        return mIsFirstItemOfDay;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setHeader(boolean header) {
        mIsHeader = header;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTimeDownload(String timeDownload) {
        mTimeDownload = timeDownload;
    }

    public void setDateDownload(String dateDownload) {
        mDateDownload = dateDownload;
    }

    public void setSize(long size) {
        mSize = size;
    }

    /**
     * Stored as given; no range is enforced here.
     */
    public void setProgress(int progress) {
        mProgress = progress;
    }

    public void setState(String state) {
        mState = state;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setCurrentSpeed(int currentSpeed) {
        mCurrentSpeed = currentSpeed;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setIsFirstItemOfDay(boolean isFirstItemOfDay) {
        mIsFirstItemOfDay = isFirstItemOfDay;
    }
}
