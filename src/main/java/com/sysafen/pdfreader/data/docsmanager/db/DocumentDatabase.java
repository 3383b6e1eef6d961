package com.sysafen.pdfreader.data.docsmanager.db;

import storage.BaseDatabase;

public abstract class DocumentDatabase extends BaseDatabase {
    /**
     * Shared instance. It is volatile so a write from one thread is seen by other threads.
     */
    public static volatile DocumentDatabase INSTANCE;

    public abstract dao.DocumentDao documentDao();
}
