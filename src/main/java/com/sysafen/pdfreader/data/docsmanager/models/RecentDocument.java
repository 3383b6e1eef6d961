package com.sysafen.pdfreader.data.docsmanager.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the RecentDocument table: the document with this id and path was last seen at
 * lastSeen (milliseconds).
 */
@Entity
public class RecentDocument {

    @PrimaryKey
    public long id;

    public long lastSeen;

    public String path;

    public RecentDocument(long id, long lastSeen, String path) {
        this.id = id;
        this.lastSeen = lastSeen;
        this.path = path;
    }
}
