package com.sysafen.pdfreader.data.docsmanager.db;

import androidx.room.RoomDatabase;

public abstract class DocumentDatabase extends RoomDatabase {
    /**
     * Shared instance. It is volatile so a write from one thread is seen by other threads.
     */
    public static volatile DocumentDatabase INSTANCE;

    public abstract dao.DocumentDao documentDao();

    /** The same DAO as documentDao(), under the getter name Kotlin reads as `documentDao`. */
    public dao.DocumentDao getDocumentDao() {
        return documentDao();
    }
}
