package c7;

import android.database.Cursor;

/** Cursor reads by column name. */
public final class jg {

    private jg() {
    }

    public static long b(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    public static String c(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
