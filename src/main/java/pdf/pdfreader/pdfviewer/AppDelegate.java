/*
 * Application subclass that, on creation, installs a process-wide uncaught exception handler and
 * starts a Remote Config fetch-and-activate whose result is only logged. getAppState returns the
 * appState field, which no shown code assigns.
 */
package pdf.pdfreader.pdfviewer;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import core.Outcome;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import app.crash.CustomizedExceptionHandler;

public class AppDelegate extends Application {

    private Function0 appState;

    /**
     * Runs once the listener registered in onCreate completes, and logs its exception (null when it succeeded).
     */
    private static final void onRemoteConfigComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.d("RemoteConfig OnComplete e: " + it.getException());
    }

    public final Function0 getAppState() {
        return this.appState;
    }

    public final void release() {
    }

    public final void setAppState(Function0 value) {
    }

    @Override
    public void onCreate() {
        // Installed before super.onCreate(), so exceptions thrown during the rest of startup also
        // reach this handler.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("StackTraces"));
        super.onCreate();
        // The fetch runs asynchronously and onCreate does not wait for it; the listener receives
        // the finished Task later.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(e -> onRemoteConfigComplete(e));
        Object result;
        try {
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Outcome.of(result);
    }
}
