package com.sysafen.pdfreader.data.docsmanager.db;

import android.content.Context;

import androidx.annotation.NonNull;

import checks.NullChecks;

import com.google.android.gms.internal.ads.ym0;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.TableSchema;

import storage.BaseDatabase;
import storage.DatabaseConfig;
import storage.DatabaseOpenHelper;
import storage.TableTracker;

/**
 * Creates the Document, RecentDocument and BookmarkDocument tables and checks the stored layout
 * against the expected one on open.
 */
public final class DocumentDatabase_Impl extends DocumentDatabase {
    public volatile dao.DocumentDaoImpl _documentDao;

    @Override
    public TableTracker createTableTracker() {
        // These table names must match those created in createAllTables and checked in
        // onValidateSchema. Renaming a table means changing all three places.
        return new TableTracker(this, new HashMap(0), new HashMap(0), "Document", "RecentDocument", "BookmarkDocument");
    }

    @Override
    public sqlite.SqlOpenHelper createOpenHelper(DatabaseConfig configuration) {
        DatabaseOpenHelper openHelper = new DatabaseOpenHelper(configuration, new DatabaseOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(sqliteimpl.SqlDatabase _db) {
                // IF NOT EXISTS lets this run against a file that already holds these tables
                // without touching their rows.
                _db.execute("CREATE TABLE IF NOT EXISTS `Document` (`id` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `dateCreated` INTEGER, `dataModified` INTEGER, `size` INTEGER, `docType` TEXT, PRIMARY KEY(`id`))");
                _db.execute("CREATE TABLE IF NOT EXISTS `RecentDocument` (`id` INTEGER NOT NULL, `lastSeen` INTEGER NOT NULL, `path` TEXT, PRIMARY KEY(`id`))");
                _db.execute("CREATE TABLE IF NOT EXISTS `BookmarkDocument` (`id` INTEGER NOT NULL, `date` INTEGER, `path` TEXT, `isBookmarked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The identity row uses the fixed id 42. INSERT OR REPLACE keeps exactly one row,
                // so running this again overwrites the row instead of adding another.
                _db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same string as the first hash passed to the helper below. Keep
                // the two identical when the schema changes.
                _db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff9729d3c1cf9d4683ac87be92fc076e')");
            }

            @Override
            public void dropAllTables(sqliteimpl.SqlDatabase _db) {
                // Only the three data tables are dropped. room_master_table stays in place.
                _db.execute("DROP TABLE IF EXISTS `Document`");
                _db.execute("DROP TABLE IF EXISTS `RecentDocument`");
                _db.execute("DROP TABLE IF EXISTS `BookmarkDocument`");
                List<? extends BaseDatabase.Callback> list = DocumentDatabase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DocumentDatabase_Impl.this.callbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(sqliteimpl.SqlDatabase _db) {
                List<? extends BaseDatabase.Callback> list = DocumentDatabase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DocumentDatabase_Impl.this.callbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(sqliteimpl.SqlDatabase _db) {
                // The handle is stored and the tracker set up before any callback's onOpen runs,
                // so callbacks see a database already wired to this instance.
                DocumentDatabase_Impl.this.database = _db;
                DocumentDatabase_Impl.this.initTableTracker(_db);
                List<? extends BaseDatabase.Callback> list = DocumentDatabase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DocumentDatabase_Impl.this.callbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(sqliteimpl.SqlDatabase _db) {
                ym0.c(_db);
            }

            // Tables are checked in the order Document, RecentDocument, BookmarkDocument, and
            // checking stops at the first mismatch. The failure text shows both the expected and
            // the found layout.
            @Override
            public DatabaseOpenHelper.ValidationResult onValidateSchema(sqliteimpl.SqlDatabase _db) {
                HashMap _columnsDocument = new HashMap(7);
                // These flags must agree with the CREATE statement above: id is the primary key
                // and NOT NULL, and the other columns accept null.
                _columnsDocument.put("id", new TableSchema.Column(1, "id", "INTEGER", null, true, 1));
                _columnsDocument.put("name", new TableSchema.Column(0, "name", "TEXT", null, false, 1));
                _columnsDocument.put("path", new TableSchema.Column(0, "path", "TEXT", null, false, 1));
                _columnsDocument.put("dateCreated", new TableSchema.Column(0, "dateCreated", "INTEGER", null, false, 1));
                _columnsDocument.put("dataModified", new TableSchema.Column(0, "dataModified", "INTEGER", null, false, 1));
                _columnsDocument.put("size", new TableSchema.Column(0, "size", "INTEGER", null, false, 1));
                _columnsDocument.put("docType", new TableSchema.Column(0, "docType", "TEXT", null, false, 1));
                TableSchema _infoDocument = new TableSchema("Document", _columnsDocument, new HashSet(0), new HashSet(0));
                TableSchema _existingDocument = TableSchema.read(_db, "Document");
                if (!_infoDocument.equals(_existingDocument)) {
                    return new DatabaseOpenHelper.ValidationResult(false, "Document(com.sysafen.pdfreader.data.docsmanager.models.Document).\n Expected:\n" + _infoDocument + "\n Found:\n" + _existingDocument);
                }
                HashMap _columnsRecentDocument = new HashMap(3);
                _columnsRecentDocument.put("id", new TableSchema.Column(1, "id", "INTEGER", null, true, 1));
                // lastSeen is NOT NULL in the table, so it is declared non-null here as well.
                _columnsRecentDocument.put("lastSeen", new TableSchema.Column(0, "lastSeen", "INTEGER", null, true, 1));
                _columnsRecentDocument.put("path", new TableSchema.Column(0, "path", "TEXT", null, false, 1));
                TableSchema _infoRecentDocument = new TableSchema("RecentDocument", _columnsRecentDocument, new HashSet(0), new HashSet(0));
                TableSchema _existingRecentDocument = TableSchema.read(_db, "RecentDocument");
                if (!_infoRecentDocument.equals(_existingRecentDocument)) {
                    return new DatabaseOpenHelper.ValidationResult(false, "RecentDocument(com.sysafen.pdfreader.data.docsmanager.models.RecentDocument).\n Expected:\n" + _infoRecentDocument + "\n Found:\n" + _existingRecentDocument);
                }
                HashMap _columnsBookmarkDocument = new HashMap(4);
                _columnsBookmarkDocument.put("id", new TableSchema.Column(1, "id", "INTEGER", null, true, 1));
                _columnsBookmarkDocument.put("date", new TableSchema.Column(0, "date", "INTEGER", null, false, 1));
                _columnsBookmarkDocument.put("path", new TableSchema.Column(0, "path", "TEXT", null, false, 1));
                _columnsBookmarkDocument.put("isBookmarked", new TableSchema.Column(0, "isBookmarked", "INTEGER", null, true, 1));
                TableSchema _infoBookmarkDocument = new TableSchema("BookmarkDocument", _columnsBookmarkDocument, new HashSet(0), new HashSet(0));
                TableSchema _existingBookmarkDocument = TableSchema.read(_db, "BookmarkDocument");
                // The result is valid, with no message, only when all three tables match.
                if (_infoBookmarkDocument.equals(_existingBookmarkDocument)) {
                    return new DatabaseOpenHelper.ValidationResult(true, null);
                }
                return new DatabaseOpenHelper.ValidationResult(false, "BookmarkDocument(com.sysafen.pdfreader.data.docsmanager.models.BookmarkDocument).\n Expected:\n" + _infoBookmarkDocument + "\n Found:\n" + _existingBookmarkDocument);
            }

            @Override
            public void onPostMigrate() {
            }
        }, "ff9729d3c1cf9d4683ac87be92fc076e", "4b6794fecdf9c2a35258bc2ffebdccf6");
        Context context = configuration.context;
        NullChecks.checkParameterNotNull(context, "context");
        return configuration.openHelperFactory.create(new sqlite.SqlOpenHelper.Config(context, configuration.name, openHelper, false));
    }

    @Override
    public List getAutoMigrations(@NonNull LinkedHashMap autoMigrationSpecs) {
        // This always returns the same single migration, whatever specs are passed in.
        return Arrays.asList(new migration.SchemaMigration[]{new dao.DocumentMigration()});
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // DocumentDao needs no type converters, hence the empty list.
        hashMap.put(dao.DocumentDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public dao.DocumentDao documentDao() {
        dao.DocumentDao instance;
        // Double-checked locking. The unlocked read avoids taking the lock once the DAO exists.
        // The second check inside the lock stops two threads from each building one. The volatile
        // field makes the stored instance visible to other threads.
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
