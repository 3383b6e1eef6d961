package hostshadows;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Host stand-in (not the platform's code): the media scanner for Robolectric, whose own shadow
 * only records the paths. Each file is taken as scanned at once and the caller's listener is told,
 * with the file's uri, as the system's scanner tells it when it has indexed the file. A connection
 * object connects at once and reports each file it scans to its client in the same way.
 * Named in src/test/resources/robolectric.properties (shadows=).
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScannerConnection {

    @RealObject
    private MediaScannerConnection realConnection;

    @Implementation
    protected void connect() {
        MediaScannerConnection.MediaScannerConnectionClient client = client();
        if (client != null) {
            client.onMediaScannerConnected();
        }
    }

    @Implementation
    protected void scanFile(String path, String mimeType) {
        MediaScannerConnection.MediaScannerConnectionClient client = client();
        if (client != null) {
            client.onScanCompleted(path, Uri.fromFile(new File(path)));
        }
    }

    @Implementation
    protected void disconnect() {
    }

    private MediaScannerConnection.MediaScannerConnectionClient client() {
        try {
            java.lang.reflect.Field field = MediaScannerConnection.class.getDeclaredField("mClient");
            field.setAccessible(true);
            return (MediaScannerConnection.MediaScannerConnectionClient) field.get(realConnection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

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
