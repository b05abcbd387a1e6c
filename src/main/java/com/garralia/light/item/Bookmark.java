/*
 * Shared title, parent-folder and ordering-index accessors for stored bookmarks and folders.
 */
package com.garralia.light.item;

public interface Bookmark {
    
    String getTitle();

    String getParentName();

    int getIndex();

    void setTitle(String title);

    void setParentName(String parentName);

    void setIndex(int index);
}
