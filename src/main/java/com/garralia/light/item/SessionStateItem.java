/*
 * Persists one saved tab session in Realm as an opaque state string, keyed by a unique id and
 * linked to another session through a parent id. Accessors route through realmGet$/realmSet$ so a
 * managed proxy can supply the stored values.
 */
package com.garralia.light.item;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garralia_light_item_SessionStateItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SessionStateItem extends RealmObject implements com_garralia_light_item_SessionStateItemRealmProxyInterface {

	public static final String SESSION_STATE_ITEM_ID = "mId";

	/**
	 * Primary key: inserting a second object with an existing id fails in Realm unless an
	 * update-style insert is used, so ids must be unique per stored session.
	 */
	@PrimaryKey
	public long mId;

	public long mParentId;

	public String mState;

	public SessionStateItem() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Fills all three columns at once; outside this constructor only the id has a public named
	 * setter.
	 */
	public SessionStateItem(long id, long parentId, String state) {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}

		realmSet$mId(id);
		realmSet$mState(state);
		realmSet$mParentId(parentId);
	}

	public long getId() {
		return realmGet$mId();
	}

	public long getParentId() {
		return realmGet$mParentId();
	}

	public String getState() {
		return realmGet$mState();
	}

	public void setId(long id) {
		realmSet$mId(id);
	}

	@Override
	public long realmGet$mId() {
		return mId;
	}

	@Override
	public long realmGet$mParentId() {
		return mParentId;
	}

	@Override
	public String realmGet$mState() {
		return mState;
	}

	@Override
	public void realmSet$mId(long id) {
		this.mId = id;
	}

	@Override
	public void realmSet$mParentId(long parentId) {
		this.mParentId = parentId;
	}

	@Override
	public void realmSet$mState(String state) {
		this.mState = state;
	}
}
