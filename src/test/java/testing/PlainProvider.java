/*
 * Gives tests a ContentProvider that starts and then answers each data call with nothing: type,
 * query and insert give null, and delete and update report zero rows, so a subclass overrides only
 * what its test needs.
 */
package testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/** A content provider of another app for tests: it serves nothing until a test's subclass says what. */
public abstract class PlainProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // True tells Android the provider loaded; false would count as a failed start.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
