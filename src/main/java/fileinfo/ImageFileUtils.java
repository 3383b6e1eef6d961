package fileinfo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import java.io.File;

import elvibex.filereader.office.pdf.word.utils.ImageFile;
import support.DateStrings;

/** The name, path, date and size of a document that another app hands over. */
public final class ImageFileUtils {

    private ImageFileUtils() {
    }

    /**
     * The details of the document at uri: from the file for a file:// uri, else from the content
     * resolver. Size is the byte count as text; null when the document cannot be read.
     */
    public static ImageFile getImageFile(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (!file.exists()) {
                return null;
            }
            return imageFile(file.getName(), file.getPath(), file.lastModified(), file.length());
        }
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String name = string(cursor, OpenableColumns.DISPLAY_NAME);
            String size = string(cursor, OpenableColumns.SIZE);
            String modified = string(cursor, DocumentsContract.Document.COLUMN_LAST_MODIFIED);
            return imageFile(name != null ? name : uri.getLastPathSegment(), uri.toString(),
                    modified != null ? Long.parseLong(modified) : System.currentTimeMillis(),
                    size != null ? Long.parseLong(size) : 0L);
        }
    }

    private static ImageFile imageFile(String name, String path, long modified, long size) {
        return new ImageFile(name, path, modified, String.valueOf(size),
                DateStrings.format(modified), null);
    }

    /** The column's value as text, or null when the provider lacks the column or the value. */
    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }
}
