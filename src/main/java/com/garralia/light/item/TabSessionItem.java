/*
 * Extends a GeckoView session with the per-tab state a browser UI shows: title, address, thumbnail
 * bitmap and its file path, load progress, navigation flags, security mode and ids linking a tab
 * to its parent. The class only stores these values and other code sets them. The one behavior it
 * adds to GeckoSession is that loadUri also records the requested address.
 */
package com.garralia.light.item;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.GeckoSessionSettings;

public class TabSessionItem extends GeckoSession {

	public String mBitmapPath;

	public String mTitle;

	public String mUrl;

	public Bitmap mBitmap;

	public boolean mIsLoadDone;

	public boolean mIsParentPrivate = false;

	public boolean mIsCanBack;

	public boolean mIsCanForward;

	public boolean mIsHomePage;

	public int mProgress;

	public long mId;

	/**
	 * Stays -1 until setParentId is called, so callers can test for -1 before a parent is
	 * assigned; mSecurityMode below follows the same rule with setSecurityMode.
	 */
	public long mParentId = -1;

	public int mSecurityMode = -1;

	public TabSessionItem(GeckoSessionSettings provider) {
		super(provider);

		// A fresh tab reports about:blank as its address until a load or setUrl replaces it.
		mUrl = "about:blank";
		mIsCanBack = false;
		mIsCanForward = false;
		mIsHomePage = false;
	}

	public Bitmap getBitmap()	{
		return mBitmap;
	}

	public String getBitmapPath() {
		return mBitmapPath;
	}

	public long getTabId()	{
		return mId;
	}

	public long getParentId() {
		return mParentId;
	}

	public int getProgress()	{
		return mProgress;
	}

	public int getSecurityMode() {
		return mSecurityMode;
	}

	public String getTitle()	{
		return mTitle;
	}

	public String getUrl() {
		return mUrl;
	}


	public boolean isCanBack() {
		return mIsCanBack;
	}

	public boolean isCanForward() {
		return mIsCanForward;
	}

	public boolean isHomePage() {
		return mIsHomePage;
	}

	public boolean isLoadDone()	{
		return mIsLoadDone;
	}

	public boolean isParentPrivate() {
		return mIsParentPrivate;
	}

	@Override
	public void loadUri(@NonNull String uri) {
		// Delegates to the three-argument overload with a null referrer and no flags, then stores
		// the uri so getUrl returns the requested address right away, before anything calls
		// setUrl.
		loadUri(uri, null, 0);
		mUrl = uri;
	}

	public void setBitmap(Bitmap bitmap) {
		this.mBitmap = bitmap;
	}

	public void setBitmapPath(String path) {
		this.mBitmapPath = path;
	}

	public void setCanBack(boolean canBack) {
		mIsCanBack = canBack;
	}

	public void setCanForward(boolean canForward) {
		mIsCanForward = canForward;
	}

	public void setId(long id) {
		mId = id;
	}

	public void setIsHomePage(boolean isHomePage) {
		this.mIsHomePage = isHomePage;
	}

	public void setLoadDone(boolean loadDone) {
		mIsLoadDone = loadDone;
	}

	public void setParentId(long parentId) {
		mParentId = parentId;
	}

	public void setParentPrivate(boolean parentPrivate) {
		mIsParentPrivate = parentPrivate;
	}

	public void setProgress(int progress) {
		mProgress = progress;
	}

	public void setSecurityMode(int securityMode) {
		this.mSecurityMode = securityMode;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setUrl(String url) {
		mUrl = url;
	}

}
