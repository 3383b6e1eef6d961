/*
 * Reads the cursor's current row by column name; an absent column throws IllegalArgumentException.
 */
package picker;

import android.database.Cursor;

/** Cursor reads by column name. */
public final class CursorColumns {

    private CursorColumns() {
    }

    public static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
