/*
 * Asks the system media scanner to index one file and reports the outcome to an optional
 * two-argument callback. The constructor connects at once, and the scan starts when the connection
 * is made. On completion the connection is closed before the listener receives the path and Uri.
 */
package app.dialog;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public class MediaFileScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private final MediaScannerConnection scanner;
    private final File file;
    private final Function2  listener;

    public MediaFileScanner(Context context, File mFile, Function2 listener) {
        Intrinsics.checkNotNullParameter(mFile, "mFile");
        this.file = mFile;
        this.listener = listener;
        // The field is assigned before connect because both callbacks use it.
        this.scanner = new MediaScannerConnection(context, this);
        scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        scanner.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intrinsics.checkNotNullParameter(path, "path");
        scanner.disconnect();
        if (listener != null) listener.invoke(path, uri);
    }
}
