/*
 * Runs DocumentDao's calls against one RoomDatabase using bound SQLite statements. The constructor
 * builds four helpers around that database: insertion adapters for Document and RecentDocument
 * rows, an update adapter for Document, and a shared DELETE statement. Each write method runs its
 * helper inside a transaction that commits only if the call completes. Each read acquires a pooled
 * RoomSQLiteQuery, binds its arguments and opens a cursor. It maps every row column by column into
 * a Document, then closes the cursor and releases the query in a finally block. All four lookups
 * repeat the same mapping, so a column added to Document must be read in each of them and bound in
 * both Document adapters.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.data.docsmanager.models.RecentDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * DocumentDao's implementation, in the shape Room 2.4's annotation processor writes it:
 * insertion adapters, one shared UPDATE and one shared DELETE statement, and pooled queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentDaoImpl implements DocumentDao {
    // The database that every helper compiles its statement against and every method opens its
    // transaction on.
    private final RoomDatabase __db;

    // Compiles its INSERT OR REPLACE once and reuses it for each Document passed to insert. An
    // existing row with the same id is replaced rather than raising a conflict error.
    private final EntityInsertionAdapter<Document> __insertionAdapterOfDocument;

    // The same replace-on-conflict insert for RecentDocument. Because rows are keyed by id,
    // recording a document again overwrites its lastSeen and path instead of adding a second row.
    private final EntityInsertionAdapter<RecentDocument> __insertionAdapterOfRecentDocument;

    private final EntityDeletionOrUpdateAdapter<Document> __updateAdapterOfDocument;

    // Holds one compiled DELETE that deleteDocument borrows and gives back. It is reused only
    // while no other call is holding it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteDocument;

    public DocumentDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDocument = new EntityInsertionAdapter<Document>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes below: name is 1 and id is 7.
                // Reordering one without the other writes values into the wrong columns.
                return "INSERT OR REPLACE INTO `Document` (`name`,`path`,`dateCreated`,`dataModified`,`size`,`docType`,`id`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Document value) {
                // Null fields are bound as SQL NULL explicitly, because bindString and bindLong
                // take no null value. Without the check, a null name or a null Long date would
                // throw while binding.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPath());
                }
                if (value.getDateCreated() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getDateCreated());
                }
                if (value.getDataModified() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getDataModified());
                }
                if (value.getSize() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getSize());
                }
                if (value.getDocType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDocType());
                }
                // The id is bound without a null check, matching the NOT NULL primary key that the
                // Document table declares.
                stmt.bindLong(7, value.getId());
            }
        };
        this.__insertionAdapterOfRecentDocument = new EntityInsertionAdapter<RecentDocument>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `RecentDocument` (`id`,`lastSeen`,`path`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentDocument value) {
                // id and lastSeen are bound straight from the fields with no null check, matching
                // their NOT NULL columns. Only path may be NULL.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.lastSeen);
                if (value.path == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.path);
                }
            }
        };
        this.__updateAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
            @Override
            public String createQuery() {
                // Every column is rewritten from the object, including id set to itself, and the
                // row is matched by that same id. A field left null on the object becomes NULL in
                // the row.
                return "UPDATE OR ABORT `Document` SET `name` = ?,`path` = ?,`dateCreated` = ?,`dataModified` = ?,`size` = ?,`docType` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Document value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPath());
                }
                if (value.getDateCreated() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getDateCreated());
                }
                if (value.getDataModified() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getDataModified());
                }
                if (value.getSize() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getSize());
                }
                if (value.getDocType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDocType());
                }
                stmt.bindLong(7, value.getId());
                // Index 8 is the WHERE id = ? placeholder, so the id is bound twice: once as the
                // new value and once to find the row. With id 42, the statement sets id = 42 where
                // id = 42.
                stmt.bindLong(8, value.getId());
            }
        };
        this.__preparedStmtOfDeleteDocument = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Document WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void updateDocument(final Document document) {
        // Room's check against running this blocking call inside a suspending transaction; it runs
        // before any transaction is opened here.
        __db.assertNotSuspendingTransaction();
        // The write runs in its own transaction, or joins an enclosing one. endTransaction in
        // finally commits only if setTransactionSuccessful was reached, so an exception from
        // handle leaves the row as it was.
        __db.beginTransaction();
        try {
            // Runs the UPDATE for the one object and ignores the count of changed rows. Updating
            // an id that is not in the table therefore does nothing and reports nothing.
            __updateAdapterOfDocument.handle(document);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteDocument(final long id) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled DELETE. If another caller holds it at that moment, a fresh
        // statement is compiled for this call instead.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocument.acquire();
        int _argIndex = 1;
        // Binding before the transaction opens touches only the statement. Deleting an id that has
        // no row changes zero rows and raises no error.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally, after the transaction ends, so the statement goes back for
            // reuse even when the delete throws. Skipping this would make every later call compile
            // a new statement.
            __preparedStmtOfDeleteDocument.release(_stmt);
        }
    }

    @Override
    public Document getDocument(final Long id) {
        final String _sql = "SELECT * FROM Document WHERE id = ?";
        // Borrows a pooled query with one bind slot. It must be released exactly once, after the
        // cursor is closed, and must not be used afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL. Since id = NULL is never true in SQL, such a call finds
        // no row and returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        // false uses the cursor as returned instead of first copying it into memory; null passes
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before any row is read. A result that
            // lacks any of these columns throws here rather than reading the wrong column.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
            final int _cursorIndexOfDataModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dataModified");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "docType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final Document _result;
            // id is the primary key, so at most one row can match. An empty cursor makes the
            // result null rather than throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpName;
                // isNull is checked before each read because getLong on a NULL column yields 0.
                // Without the check, a NULL size would come back as 0 instead of null.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final Long _tmpDateCreated;
                if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                    _tmpDateCreated = null;
                } else {
                    _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
                }
                final Long _tmpDataModified;
                if (_cursor.isNull(_cursorIndexOfDataModified)) {
                    _tmpDataModified = null;
                } else {
                    _tmpDataModified = _cursor.getLong(_cursorIndexOfDataModified);
                }
                final Long _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                }
                final String _tmpDocType;
                if (_cursor.isNull(_cursorIndexOfDocType)) {
                    _tmpDocType = null;
                } else {
                    _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
                }
                final long _tmpId;
                // The id is read without a null check because its column is NOT NULL. The
                // constructor takes its arguments in the table's column order, with id last.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result = new Document(_tmpName, _tmpPath, _tmpDateCreated, _tmpDataModified, _tmpSize, _tmpDocType, _tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the return path and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertDocuments(final List<Document> documents) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All documents are written in this one transaction. If the third of five rows fails,
            // the first two are rolled back as well. An empty list writes nothing and still
            // commits.
            __insertionAdapterOfDocument.insert(documents);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertRecent(final RecentDocument recent) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Writes one RecentDocument. Because its id is the primary key, calling this each time
            // a document is opened keeps a single row per id, whose lastSeen holds the latest
            // value.
            __insertionAdapterOfRecentDocument.insert(recent);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Document> getAllDocuments() {
        final String _sql = "SELECT * FROM Document";
        // Zero bind slots, since this query takes no arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
            final int _cursorIndexOfDataModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dataModified");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "docType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized from the row count up front. An empty table gives an empty list,
            // never null.
            final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once. The SQL
            // has no ORDER BY, so the order is whatever SQLite returns.
            while (_cursor.moveToNext()) {
                final Document _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final Long _tmpDateCreated;
                if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                    _tmpDateCreated = null;
                } else {
                    _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
                }
                final Long _tmpDataModified;
                if (_cursor.isNull(_cursorIndexOfDataModified)) {
                    _tmpDataModified = null;
                } else {
                    _tmpDataModified = _cursor.getLong(_cursorIndexOfDataModified);
                }
                final Long _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                }
                final String _tmpDocType;
                if (_cursor.isNull(_cursorIndexOfDocType)) {
                    _tmpDocType = null;
                } else {
                    _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
                }
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item = new Document(_tmpName, _tmpPath, _tmpDateCreated, _tmpDataModified, _tmpSize, _tmpDocType, _tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Document getDocumentByPath(final String path) {
        final String _sql = "SELECT * FROM Document WHERE path = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null path is bound as NULL, and path = NULL matches nothing. Rows whose path is NULL
        // therefore cannot be found by this method.
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
            final int _cursorIndexOfDataModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dataModified");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "docType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final Document _result;
            // The table sets no uniqueness rule on path, so several rows may share one. LIMIT 1
            // without ORDER BY returns one of them, and the query does not fix which.
            if (_cursor.moveToFirst()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final Long _tmpDateCreated;
                if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                    _tmpDateCreated = null;
                } else {
                    _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
                }
                final Long _tmpDataModified;
                if (_cursor.isNull(_cursorIndexOfDataModified)) {
                    _tmpDataModified = null;
                } else {
                    _tmpDataModified = _cursor.getLong(_cursorIndexOfDataModified);
                }
                final Long _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                }
                final String _tmpDocType;
                if (_cursor.isNull(_cursorIndexOfDocType)) {
                    _tmpDocType = null;
                } else {
                    _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
                }
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result = new Document(_tmpName, _tmpPath, _tmpDateCreated, _tmpDataModified, _tmpSize, _tmpDocType, _tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Document> getRecentDocuments() {
        // The inner join keeps only documents that have a RecentDocument row with the same id, and
        // drops RecentDocument rows whose id has no Document. With lastSeen values 150 and 200,
        // the document at 200 comes first.
        final String _sql = "SELECT Document.* FROM Document INNER JOIN RecentDocument ON RecentDocument.id = Document.id ORDER BY RecentDocument.lastSeen DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
            final int _cursorIndexOfDataModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dataModified");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "docType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Document _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final Long _tmpDateCreated;
                if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                    _tmpDateCreated = null;
                } else {
                    _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
                }
                final Long _tmpDataModified;
                if (_cursor.isNull(_cursorIndexOfDataModified)) {
                    _tmpDataModified = null;
                } else {
                    _tmpDataModified = _cursor.getLong(_cursorIndexOfDataModified);
                }
                final Long _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                }
                final String _tmpDocType;
                if (_cursor.isNull(_cursorIndexOfDocType)) {
                    _tmpDocType = null;
                } else {
                    _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
                }
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item = new Document(_tmpName, _tmpPath, _tmpDateCreated, _tmpDataModified, _tmpSize, _tmpDocType, _tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Document> getBookmarkedDocuments(final boolean bookmarked) {
        // Passing false returns documents whose BookmarkDocument row has isBookmarked 0. Documents
        // with no bookmark row are dropped by the inner join either way. The date column may be
        // NULL; SQLite sorts NULL below every value, so such rows come last under DESC.
        final String _sql = "SELECT Document.* FROM Document INNER JOIN BookmarkDocument ON BookmarkDocument.id = Document.id WHERE BookmarkDocument.isBookmarked = ? ORDER BY BookmarkDocument.date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false and
        // compared against the INTEGER isBookmarked column.
        final int _tmp = bookmarked ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
            final int _cursorIndexOfDataModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dataModified");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "docType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Document _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final Long _tmpDateCreated;
                if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                    _tmpDateCreated = null;
                } else {
                    _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
                }
                final Long _tmpDataModified;
                if (_cursor.isNull(_cursorIndexOfDataModified)) {
                    _tmpDataModified = null;
                } else {
                    _tmpDataModified = _cursor.getLong(_cursorIndexOfDataModified);
                }
                final Long _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                }
                final String _tmpDocType;
                if (_cursor.isNull(_cursorIndexOfDocType)) {
                    _tmpDocType = null;
                } else {
                    _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
                }
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item = new Document(_tmpName, _tmpPath, _tmpDateCreated, _tmpDataModified, _tmpSize, _tmpDocType, _tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
