/*
 * Holds one row of a suggestion list: the one-argument constructor makes a title-only header, the
 * two-argument one an entry with an address.
 */
package com.garralia.light.item;

import androidx.annotation.NonNull;

public class SuggestionItem {

	public String mTitle;

	public String mUrl;

	public boolean mIsHeader;

	public SuggestionItem(String title) {
		mTitle = title;
		mIsHeader = true;
	}

	public SuggestionItem(String title, String url) {
		mTitle = title;
		mUrl = url;
		mIsHeader = false;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getUrl() {
		return mUrl;
	}

	public boolean isHeader() {
		return mIsHeader;
	}

	@NonNull
	@Override
	public String toString() {
		// Headers have a null address, so they print as their title.
		return mUrl != null ? mUrl : mTitle;
	}
}
