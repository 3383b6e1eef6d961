/*
 * Checks two things about PdfReaderApp startup. The first is that the default uncaught exception
 * handler is the app's CustomizedExceptionHandler. The second is that the Remote Config completion
 * listener logs a null error through Timber.
 */
package com.sysafen.pdfreader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;
import app.crash.CustomizedExceptionHandler;

@RunWith(RobolectricTestRunner.class)
public class PdfReaderAppTest {

    /**
     * Collects every message that the test's Timber tree receives.
     */
    private final List<String> logged = new ArrayList<>();

    @After
    public void uprootTrees() {
        // Removing all trees after each test stops this test's tree from collecting logs in later
        // tests.
        Timber.uprootAll();
    }

    @Test
    public void startInstallsCrashHandlerAndLogsRemoteConfigCompletion() {
        PdfReaderApp app = (PdfReaderApp) RuntimeEnvironment.getApplication();
        // Robolectric has already created the application and run its onCreate, so the handler is
        // installed before the test body starts.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CustomizedExceptionHandler);

        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        });
        // onCreate runs again after the tree is planted, so its log calls reach logged.
        app.onCreate();
        // The completed fetch's listener runs on the main thread, as Play services' Task posts it.
        shadowOf(Looper.getMainLooper()).idle();
        // The list itself is the failure message, which shows what was logged instead.
        assertTrue(logged.toString(), logged.contains("RemoteConfig OnComplete e: null"));
    }
}
