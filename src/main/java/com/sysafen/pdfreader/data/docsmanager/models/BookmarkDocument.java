package com.sysafen.pdfreader.data.docsmanager.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the BookmarkDocument table: whether the document with this id and path is
 * bookmarked, and since when (date, milliseconds).
 */
@Entity
public class BookmarkDocument {

    @PrimaryKey
    public long id;

    public Long date;

    public String path;

    public boolean isBookmarked;

    public BookmarkDocument(long id, Long date, String path, boolean isBookmarked) {
        this.id = id;
        this.date = date;
        this.path = path;
        this.isBookmarked = isBookmarked;
    }
}
