/*
 * Models one home-page shortcut: a title, drawable avatar, url, optional favicon source and path,
 * a saved time and a removable flag. The two constructors decide whether an item is user-removable
 * and where its title and icon come from. toString renders every field in declaration order.
 */
package com.garralia.light.item;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.garralia.light.R;

import unnamed.ConcatUtil;

public class HomePageItem {

    public String mTitle;
    public int mAvatarResource;
    public String mUrl;
    public String mFaviconSrc;
    public String mFaviconPath;
    public int mTimeSaved;
    public boolean mCanRemove;

    /**
     * Items given an explicit title and icon can be removed.
     */
    public HomePageItem(String title, @DrawableRes int avatarResource, @NonNull String url) {
        mTitle = title;
        mAvatarResource = avatarResource;
        mUrl = url;
        mCanRemove = true;
    }

    /**
     * Built from a bare url. The title is the text before the first dot, so example.com becomes
     * example. The item gets the default icon and cannot be removed. A url with no dot makes
     * indexOf return -1, and substring then throws.
     */
    public HomePageItem(@NonNull String url) {
        mTitle = url.substring(0, url.indexOf("."));
        mUrl = url;
        mCanRemove = false;
        mAvatarResource = R.drawable.icon_home_default;
    }

    public int getAvatar() {
        return mAvatarResource;
    }

    /**
     * Null until setFavicon runs, since neither constructor sets it.
     */
    public String getFavicon() {
        return mFaviconSrc;
    }

    public void setFavicon(@NonNull String faviconSrc) {
        mFaviconSrc = faviconSrc;
    }

    public String getFaviconPath() {
        return mFaviconPath;
    }

    public void setFaviconPath(@NonNull String faviconPath) {
        mFaviconPath = faviconPath;
    }

    /**
     * Zero unless setTimeSaved ran.
     */
    public int getTimeSaved() {
        return mTimeSaved;
    }

    public void setTimeSaved(int timeSaved) {
        mTimeSaved = timeSaved;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isCanRemove() {
        return mCanRemove;
    }

    @NonNull
    @Override
    public String toString() {
        // Each appendWithChar call gets the previous value, a quote character and the label of the
        // next field, which chains the fields in order.
        StringBuilder builder = ConcatUtil.newBuilderWith("HomePageItem{mTitle='");

        ConcatUtil.appendWithChar(builder, mTitle, '\'', ", mAvatarResource=");
        builder.append(mAvatarResource);
        builder.append(", mUrl='");
        ConcatUtil.appendWithChar(builder, mUrl, '\'', ", mFaviconSrc='");
        ConcatUtil.appendWithChar(builder, mFaviconSrc, '\'', ", mFaviconPath='");
        ConcatUtil.appendWithChar(builder, mFaviconPath, '\'', ", mTimeSaved=");
        return builder.append(mTimeSaved)
                .append(", mCanRemove=")
                .append(mCanRemove)
                .append('}')
                .toString();
    }
}
