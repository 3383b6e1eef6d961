/*
 * Installs a process-wide uncaught-exception handler that wraps whichever default handler was
 * registered before it. A TimeoutException on one of the two finalizer daemon threads is logged
 * and swallowed. So are a fixed set of error types on any thread. Everything else goes to the
 * earlier handler, if there was one. Each call to installDefaultHandler wraps the current handler
 * again, so calling it twice chains two wrappers.
 */
package app.crash;

import android.database.sqlite.SQLiteFullException;
import android.os.Build;
import android.os.DeadSystemException;

import logging.Logger;

import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

public abstract class CrashHandler {

    public static final void installDefaultHandler() {
        // The earlier handler is captured before it is replaced, so the lambda can still delegate
        // to it.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t,e)-> CrashHandler.handleUncaught(defaultHandler, t,e));
    }

    private final static void handleUncaught(final Thread.UncaughtExceptionHandler defaultHandler, final Thread t , final Throwable e) {
        boolean crashHandled = false;
        // Only the finalizer threads are matched by name here, so a TimeoutException on any other
        // thread continues to the checks below.
        if (Intrinsics.areEqual(t.getName(), "FinalizerWatchdogDaemon") || Intrinsics.areEqual(t.getName(), "FinalizerDaemon")) {
            if ((e instanceof TimeoutException)) {
                Logger.INSTANCE.logException(e);
                crashHandled = true;
            }
        }

        if (crashHandled)
            return;

        // these errors are logged and swallowed instead of being passed to the default handler
        if ((e instanceof IllegalArgumentException) ||
            (e instanceof SQLiteFullException) ||
            (e instanceof InternalError) ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                        (e instanceof DeadSystemException) )
        ) {
            // The SDK check guards the DeadSystemException test, because that class exists only
            // from API level 24.
            Logger.INSTANCE.logException(e);
            return;
        }

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
