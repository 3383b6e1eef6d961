package hostshadows;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in (not the platform's code): the media scanner for Robolectric, whose own shadow
 * only records the paths. Each file is taken as scanned at once and the caller's listener is told,
 * with the file's uri, as the system's scanner tells it when it has indexed the file.
 * Named in src/test/resources/robolectric.properties (shadows=).
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        if (callback == null) {
            return;
        }
        for (String path : paths) {
            callback.onScanCompleted(path, Uri.fromFile(new File(path)));
        }
    }
}
