/*
 * Tests the app's two uncaught-exception handlers. CustomizedExceptionHandler writes the trace to
 * a .stacktrace file under external storage and then passes the throwable on. CrashHandler's
 * default handler drops some throwables and forwards the rest. setUp saves the current default
 * handler and installs Previous, so any handler a test builds or installs afterwards forwards to
 * Previous. tearDown puts the saved handler back for the tests that follow.
 */
package pdf.pdfreader.pdfviewer.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import app.crash.CrashHandler;
import app.crash.CustomizedExceptionHandler;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;


@RunWith(RobolectricTestRunner.class)
public class CrashHandlersTest {

    /** The handler installed before: records what reaches it. */
    private static class Previous implements Thread.UncaughtExceptionHandler {
        /**
         * The last throwable forwarded here; it stays null if nothing was passed on.
         */
        Throwable got;

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            got = throwable;
        }
    }

    private Thread.UncaughtExceptionHandler saved;
    private Previous previous;

    @Before
    public void setUp() {
        // Saved before it is replaced, so the first test can check which handler the application
        // had installed.
        saved = Thread.getDefaultUncaughtExceptionHandler();
        previous = new Previous();
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    @Test
    public void theAppInstallsTheStackTraceWriter() {
        // AppDelegate.onCreate (the application's base) installed it before the test began.
        assertTrue(saved instanceof CustomizedExceptionHandler);
    }

    @Test
    public void customizedHandlerWritesTheTraceThenHandsItOn() throws Exception {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        // Built after setUp, and the last assertion shows it passes the throwable on to Previous.
        CustomizedExceptionHandler handler = new CustomizedExceptionHandler("StackTraces");
        IllegalStateException crash = new IllegalStateException("boom in test");

        handler.uncaughtException(Thread.currentThread(), crash);

        // The traces go into the named folder under the external storage root, and the test
        // expects exactly one file there after the single call.
        File[] traces = new File(Environment.getExternalStorageDirectory(), "StackTraces").listFiles();
        assertEquals(1, traces.length);
        assertTrue(traces[0].getName().endsWith(".stacktrace"));
        // The file holds the exception message, so the written trace includes it.
        assertTrue(new String(Files.readAllBytes(traces[0].toPath())).contains("boom in test"));
        assertSame(crash, previous.got);
    }

    @Test
    public void crashHandlerSwallowsTheListedExceptionsAndPassesOthersOn() {
        // Installed after Previous, so the new default handler forwards to Previous.
        CrashHandler.installDefaultHandler();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

        // IllegalArgumentException is swallowed: nothing reaches Previous.
        handler.uncaughtException(Thread.currentThread(), new IllegalArgumentException("swallowed"));
        assertNull(previous.got);

        // An ordinary null dereference reaches the previous handler.
        NullPointerException npe = new NullPointerException("passed on");
        handler.uncaughtException(Thread.currentThread(), npe);
        assertSame(npe, previous.got);

        // Errors are forwarded as well, not only exceptions.
        OutOfMemoryError error = new OutOfMemoryError("passed on");
        handler.uncaughtException(Thread.currentThread(), error);
        assertSame(error, previous.got);
    }

    @Test
    public void finalizerTimeoutsAreDroppedOnlyOnTheFinalizerThreads() {
        CrashHandler.installDefaultHandler();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

        // Only the thread's name is checked; the threads are never started. The same
        // TimeoutException type is dropped on the finalizer watchdog thread and forwarded on a
        // thread with any other name.
        handler.uncaughtException(new Thread("FinalizerWatchdogDaemon"), new TimeoutException("finalize"));
        assertNull(previous.got);

        TimeoutException elsewhere = new TimeoutException("worker");
        handler.uncaughtException(new Thread("worker"), elsewhere);
        assertSame(elsewhere, previous.got);
    }
}
