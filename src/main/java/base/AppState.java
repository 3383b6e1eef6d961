package base;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * App state shared across screens.
 */
public final class AppState {

    /**
     * Set just before the app sends the user to another app (share, open with): the return from
     * it is the user's own step, so the next app-open ad is skipped. Nothing in this build shows
     * app-open ads yet, so nothing reads it.
     */
    public static boolean leftForOtherApp;

    /** Logs a failed request to install the document scanner module; the scan goes on. */
    public static final OnFailureListener scannerInstallFailureLogger =
            e -> Log.w("GmsDocumentScannerImpl", "scanner module install failed", e);

    private AppState() {
    }
}
