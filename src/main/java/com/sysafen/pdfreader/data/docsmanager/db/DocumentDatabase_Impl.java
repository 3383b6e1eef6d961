/*
 * Concrete Room database behind DocumentDatabase, covering the Document, RecentDocument and
 * BookmarkDocument tables. createOpenHelper passes a schema delegate to the configured SQLite open
 * helper factory. The delegate creates or drops the three tables, checks on open that each table's
 * columns match the expected layout, and forwards create, open and destructive-migration events to
 * the registered callbacks. onOpen stores the opened database and starts the invalidation tracker,
 * which watches the same three tables. The DAO is built on first request and then shared.
 */
package com.sysafen.pdfreader.data.docsmanager.db;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;

public final class DocumentDatabase_Impl extends DocumentDatabase {
    /**
     * Volatile so that the unsynchronized first check in documentDao sees a fully published
     * instance created on another thread.
     */
    public volatile dao.DocumentDaoImpl _documentDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only writes to these three tables are reported to query observers; the two empty maps
        // mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Document", "RecentDocument", "BookmarkDocument");
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's argument is the schema version, and the two strings after it are the
        // identity hash and the legacy hash that Room compares with the stored hash to detect
        // schema changes.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`id` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `dateCreated` INTEGER, `dataModified` INTEGER, `size` INTEGER, `docType` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentDocument` (`id` INTEGER NOT NULL, `lastSeen` INTEGER NOT NULL, `path` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkDocument` (`id` INTEGER NOT NULL, `date` INTEGER, `path` TEXT, `isBookmarked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // This is Room's own bookkeeping table; its single row stores the identity hash
                // that later opens check against the one given to RoomOpenHelper.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff9729d3c1cf9d4683ac87be92fc076e')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Document`");
                _db.execSQL("DROP TABLE IF EXISTS `RecentDocument`");
                _db.execSQL("DROP TABLE IF EXISTS `BookmarkDocument`");
                // Callbacks are notified only after the three tables are gone; the list is
                // null-checked because no callbacks may have been registered.
                List<? extends RoomDatabase.Callback> list = DocumentDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DocumentDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> list = DocumentDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DocumentDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The opened handle is kept on the database object and the tracker is set up on it
                // before any user callback sees the database.
                DocumentDatabase_Impl.this.mDatabase = _db;
                DocumentDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> list = DocumentDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DocumentDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Drops any FTS sync triggers, which Room does before every migration.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Each column is given as name, type, not-null flag, primary-key position, default
                // value and origin; in Document only id is NOT NULL and it is key position 1.
                HashMap _columnsDocument = new HashMap(7);
                _columnsDocument.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDocument.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsDocument.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsDocument.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, 1));
                _columnsDocument.put("dataModified", new TableInfo.Column("dataModified", "INTEGER", false, 0, null, 1));
                _columnsDocument.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
                _columnsDocument.put("docType", new TableInfo.Column("docType", "TEXT", false, 0, null, 1));
                // The empty sets mean no foreign keys and no indices are expected; equals compares
                // this layout with what the database reports.
                TableInfo _infoDocument = new TableInfo("Document", _columnsDocument, new HashSet(0), new HashSet(0));
                TableInfo _existingDocument = TableInfo.read(_db, "Document");
                // Validation stops at the first differing table and reports both the expected and
                // the found layout in the message.
                if (!_infoDocument.equals(_existingDocument)) {
                    return new RoomOpenHelper.ValidationResult(false, "Document(com.sysafen.pdfreader.data.docsmanager.models.Document).\n Expected:\n" + _infoDocument + "\n Found:\n" + _existingDocument);
                }
                HashMap _columnsRecentDocument = new HashMap(3);
                _columnsRecentDocument.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Unlike the date columns in Document, lastSeen is NOT NULL, so a table that has
                // it nullable fails validation.
                _columnsRecentDocument.put("lastSeen", new TableInfo.Column("lastSeen", "INTEGER", true, 0, null, 1));
                _columnsRecentDocument.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                TableInfo _infoRecentDocument = new TableInfo("RecentDocument", _columnsRecentDocument, new HashSet(0), new HashSet(0));
                TableInfo _existingRecentDocument = TableInfo.read(_db, "RecentDocument");
                if (!_infoRecentDocument.equals(_existingRecentDocument)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentDocument(com.sysafen.pdfreader.data.docsmanager.models.RecentDocument).\n Expected:\n" + _infoRecentDocument + "\n Found:\n" + _existingRecentDocument);
                }
                HashMap _columnsBookmarkDocument = new HashMap(4);
                _columnsBookmarkDocument.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBookmarkDocument.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                _columnsBookmarkDocument.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsBookmarkDocument.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, 1));
                TableInfo _infoBookmarkDocument = new TableInfo("BookmarkDocument", _columnsBookmarkDocument, new HashSet(0), new HashSet(0));
                TableInfo _existingBookmarkDocument = TableInfo.read(_db, "BookmarkDocument");
                // Success is returned only after all three tables have matched.
                if (_infoBookmarkDocument.equals(_existingBookmarkDocument)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "BookmarkDocument(com.sysafen.pdfreader.data.docsmanager.models.BookmarkDocument).\n Expected:\n" + _infoBookmarkDocument + "\n Found:\n" + _existingBookmarkDocument);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }
        }, "ff9729d3c1cf9d4683ac87be92fc076e", "4b6794fecdf9c2a35258bc2ffebdccf6");
        // The helper takes the database name from the configuration and the RoomOpenHelper as its
        // callback, so creation, validation and migration run when the file is opened.
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        return configuration.sqliteOpenHelperFactory.create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(openHelper).build());
    }

    // Room's clearAllTables, which nothing in the app calls: empties the three tables in one
    // transaction, then checkpoints the log and compacts the file.
    @Override
    public void clearAllTables() {
        // Rejects a call from the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Document`");
            _db.execSQL("DELETE FROM `RecentDocument`");
            _db.execSQL("DELETE FROM `BookmarkDocument`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run in finally, after the transaction ends, so they happen
            // even if a delete fails; VACUUM is skipped while an outer transaction is still open,
            // because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns one migration object and ignores the specs map it is given.
        return Arrays.asList(new androidx.room.migration.Migration[]{new dao.DocumentMigration()});
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Records that DocumentDao needs no type converters.
        hashMap.put(dao.DocumentDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public dao.DocumentDao documentDao() {
        dao.DocumentDao instance;
        // The fast path skips the lock once the DAO exists, and the second check inside the lock
        // stops two threads from both constructing it.
        if (this._documentDao != null) {
            return this._documentDao;
        }
        synchronized (this) {
            if (this._documentDao == null) {
                this._documentDao = new dao.DocumentDaoImpl(this);
            }
            instance = this._documentDao;
        }
        return instance;
    }
}
