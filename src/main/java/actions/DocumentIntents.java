package actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The intents that hand a document to other apps: share and open with (a PDF). A file goes out through the
 * app's FileProvider (authority = package name, res/xml/file_paths.xml), with read permission.
 */
public final class DocumentIntents {

    private static final String PDF = "application/pdf";

    private DocumentIntents() {
    }

    /** Shares the file at path, under a chooser titled title. */
    public static void shareFile(Context context, String title, String path) {
        shareUri(context, Uri.fromFile(new File(path)), title);
    }

    /** Shares the document at uri under its own type (a PDF's where none is known), under a chooser titled title. */
    public static void shareUri(Context context, Uri uri, String title) {
        Uri readable = readable(context, uri);
        String type = context.getContentResolver().getType(readable);
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType(type != null ? type : PDF)
                .putExtra(Intent.EXTRA_STREAM, readable)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, title));
    }

    /** Offers the apps that view PDFs, under a chooser titled title. */
    public static void openWith(Context context, Uri uri, String title) {
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(readable(context, uri), PDF)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(view, title));
    }

    /** A file:// uri cannot leave the app, so it becomes the FileProvider's content:// uri. */
    private static Uri readable(Context context, Uri uri) {
        return "file".equals(uri.getScheme())
                ? FileProvider.getUriForFile(context, context.getPackageName(),
                        new File(uri.getPath()))
                : uri;
    }
}
