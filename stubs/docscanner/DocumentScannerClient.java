/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package docscanner;

import android.util.Log;

import docscanneroptions.ScannerOptions;
import mlkitinternal.LogEvent;
import mlkitinternal.ScannerErrorCode;
import mlkitinternal.ScannerEventType;

/** The scanner client: its options, its logger and the process-wide start state. */
public final class DocumentScannerClient {

    private static final String TAG = "GmsDocumentScannerImpl";

    /** Set once the scanner module install has been asked for in this process. */
    public static boolean moduleInstallRequested;

    /** The next PendingIntent request code. */
    public static int nextRequestCode;

    public final ScannerOptions options;

    public final String loggingOptions = "play-services-mlkit-document-scanner";

    public final String moduleOptions = "play-services-mlkit-document-scanner";

    public final EventLogger eventLogger = new EventLogger();

    public DocumentScannerClient(ScannerOptions options) {
        this.options = options;
    }

    /** Logs a failed start with the time it took since the start times. */
    public void logError(ScannerErrorCode code, long startElapsedRealtime, long startTimeMillis) {
        long took = android.os.SystemClock.elapsedRealtime() - startElapsedRealtime;
        Log.w(TAG, "scanner start failed: " + code + " after " + took + " ms");
    }

    /** Writes scanner events to the log. */
    public static final class EventLogger {

        public void log(LogEvent event, ScannerEventType type) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, type + " (" + event.scannerInfo.loggingOptions + ")");
            }
        }
    }
}
