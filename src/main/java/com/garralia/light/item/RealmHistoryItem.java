/*
 * Stores one browsing-history row in Realm: the visit's date and time strings, page title,
 * address, host, icon resource name and a position index, plus two flags that mark a row as a
 * header or as the first visit of its day. Every public getter and setter goes through the
 * realmGet$/realmSet$ pair instead of touching the field directly. That way, when the instance is
 * a Realm-managed proxy, the proxy's overrides read and write the stored values; on an unmanaged
 * instance the pair just reads and writes the public fields. The string constants carry field
 * names for Realm queries and sorts.
 */
package com.garralia.light.item;

import androidx.annotation.NonNull;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.com_garralia_light_item_RealmHistoryItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmHistoryItem extends RealmObject implements com_garralia_light_item_RealmHistoryItemRealmProxyInterface {

	/**
	 * The field-name constants must match the field identifiers exactly, because Realm resolves
	 * query field names as strings at run time; renaming a field without its constant breaks those
	 * queries only when they run.
	 */
	public static final String REALM_HISTORY_M_INDEX = "mIndex";

	public static final String REALM_HISTORY_M_DATE_VISITED = "mDateVisited";

	public static final String REALM_HISTORY_M_TITLE = "mTitle";

	public static final String REALM_HISTORY_M_URI = "mUri";

	public static final String REALM_HISTORY_M_HOST = "mHost";

	public static final String REALM_HISTORY_M_IS_HEADER = "mIsHeader";

	public static final String REALM_HISTORY_M_IS_FIRST_ITEM_OF_DAY = "mIsFirstItemOfDay";

	public int mIndex;

	public String mDateVisited;

	public String mIconResourceName;

	public String mTitle;

	/**
	 * Indexed so Realm can answer equality queries on the address without scanning every row, at
	 * the cost of updating the index on each write.
	 */
	@Index
	public String mUri;

	public String mHost;

	public String mTimeVisited;

	public boolean mIsHeader;

	public boolean mIsFirstItemOfDay;

	public RealmHistoryItem() {
		// A managed proxy needs its object context before any accessor runs, so this comes before
		// the defaults below; both defaults go through realmSet$ so they reach a proxy's storage,
		// not only the plain fields.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}

		realmSet$mIsHeader(false);
		realmSet$mIsFirstItemOfDay(false);
	}

	public String getDateVisited() {
		return realmGet$mDateVisited();
	}

	public String getHost() {
		return realmGet$mHost();
	}

	public String getIconResourceName() {
		return realmGet$mIconResourceName();
	}

	public int getIndex() {
		return realmGet$mIndex();
	}

	public boolean isIsFirstItemOfDay() {
		return realmGet$mIsFirstItemOfDay();
	}

	public String getTimeVisited() {
		return realmGet$mTimeVisited();
	}

	public String getTitle() {
		return realmGet$mTitle();
	}

	public String getUri() {
		return realmGet$mUri();
	}

	public boolean isHeader() {
		return realmGet$mIsHeader();
	}

	public void setDateVisited(String dateVisited) {
		realmSet$mDateVisited(dateVisited);
	}

	public void setHeader(boolean header) {
		realmSet$mIsHeader(header);
	}

	public void setHost(String host) {
		realmSet$mHost(host);
	}

	public void setIconResourceName(String resourceName) {
		realmSet$mIconResourceName(resourceName);
	}

	public void setIndex(int index) {
		realmSet$mIndex(index);
	}

	public void setIsFirstItemOfDay(boolean isFirstItemOfDay) {
		realmSet$mIsFirstItemOfDay(isFirstItemOfDay);
	}

	public void setTimeVisited(String timeVisited) {
		realmSet$mTimeVisited(timeVisited);
	}

	public void setTitle(String title) {
		realmSet$mTitle(title);
	}

	public void setUri(String uri) {
		realmSet$mUri(uri);
	}

	@NonNull
	@Override
	public String toString() {
		// Reads through realmGet$ rather than the fields so a managed instance prints its stored
		// values; all nine persisted fields are listed, including the two that have no name
		// constant.
		return "RealmHistoryItem{" +
				"mIndex=" + realmGet$mIndex() +
				", mDateVisited='" + realmGet$mDateVisited() + '\'' +
				", mIconResourceName='" + realmGet$mIconResourceName() + '\'' +
				", mTitle='" + realmGet$mTitle() + '\'' +
				", mUri='" + realmGet$mUri() + '\'' +
				", mHost='" + realmGet$mHost() + '\'' +
				", mTimeVisited='" + realmGet$mTimeVisited() + '\'' +
				", mIsHeader=" + realmGet$mIsHeader() +
				", mIsFirstItemOfDay=" + realmGet$mIsFirstItemOfDay() +
				'}';
	}

	/**
	 * These accessors are what a managed proxy overrides; here they only expose the fields, so an
	 * unmanaged item behaves like a plain bean.
	 */
	@Override
	public String realmGet$mDateVisited() {
		return mDateVisited;
	}

	@Override
	public String realmGet$mHost() {
		return mHost;
	}

	@Override
	public String realmGet$mIconResourceName() {
		return mIconResourceName;
	}

	@Override
	public int realmGet$mIndex() {
		return mIndex;
	}

	@Override
	public boolean realmGet$mIsFirstItemOfDay() {
		return mIsFirstItemOfDay;
	}

	@Override
	public boolean realmGet$mIsHeader() {
		return mIsHeader;
	}

	@Override
	public String realmGet$mTimeVisited() {
		return mTimeVisited;
	}

	@Override
	public String realmGet$mTitle() {
		return mTitle;
	}

	@Override
	public String realmGet$mUri() {
		return mUri;
	}

	@Override
	public void realmSet$mDateVisited(String dateVisited) {
		this.mDateVisited = dateVisited;
	}

	@Override
	public void realmSet$mHost(String host) {
		this.mHost = host;
	}

	@Override
	public void realmSet$mIconResourceName(String resourceName) {
		this.mIconResourceName = resourceName;
	}

	@Override
	public void realmSet$mIndex(int index) {
		this.mIndex = index;
	}

	@Override
	public void realmSet$mIsFirstItemOfDay(boolean isFirstItemOfDay) {
		this.mIsFirstItemOfDay = isFirstItemOfDay;
	}

	@Override
	public void realmSet$mIsHeader(boolean header) {
		this.mIsHeader = header;
	}

	@Override
	public void realmSet$mTimeVisited(String timeVisited) {
		this.mTimeVisited = timeVisited;
	}

	@Override
	public void realmSet$mTitle(String title) {
		this.mTitle = title;
	}

	@Override
	public void realmSet$mUri(String uri) {
		this.mUri = uri;
	}
}
