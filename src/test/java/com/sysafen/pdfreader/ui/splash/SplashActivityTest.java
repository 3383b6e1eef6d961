/*
 * Launches the splash under different stored settings, storage access and incoming intents, and
 * checks which screen it routes to. On a first run it should open the language screen, without
 * storage access the permission screen, and with access or an incoming file the home screen. The
 * route helper drives the main looper until the splash finishes and returns the first intent it
 * started, which the tests then inspect. One test also follows the language screen's choice
 * onward, one collects log lines for the app-open ad, and one asks the package manager which PDF
 * views the splash is offered for.
 */
package com.sysafen.pdfreader.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.sysafen.pdfreader.ui.language.LanguageActivity;
import com.sysafen.pdfreader.ui.permission.PermissionActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

import start.StartApp;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String MAIN_ACTIVITY = "com.sysafen.pdfreader.ui.MainActivity";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
    }

    /** Storage access off, as on a fresh install (the host allows it by default). */
    private void denyStorage() {
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    /** Runs the splash until it routes and closes; returns the screen it started. */
    public static Intent route(Intent launch) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Up to 200 rounds each advance the main looper's clock by 50 ms and sleep 20 ms of real
        // time so background work can post back, bounding the wait at about 10 s of looper time.
        for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The message names the expectation when the loop runs out before the splash closes.
        assertTrue("the splash closes once it has routed", splash.isFinishing());
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    private Intent launcherIntent() {
        // An explicit launcher intent with no data, unlike the VIEW intent of the last test.
        return new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class);
    }

    private void languageChosen() {
        // commit rather than apply writes synchronously, so the splash reads the flag as already
        // cleared.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("SHOW_LANGUAGE_SCREEN", false).commit();
    }

    @Test
    public void firstRunOpensTheLanguageScreenWhoseChoiceClearsTheFlagAndGoesOn() throws Exception {
        denyStorage();
        Intent language = route(launcherIntent());
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // The default of 0 makes a missing flag extra fail the check.
        assertEquals(1, language.getIntExtra("flag", 0));

        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, language).setup().get();
        ListView list = screen.findViewById(R.id.languageList);
        // The item at position 1 is the one this test expects to store es.
        shadowOf(list).performItemClick(1);

        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("SHOW_LANGUAGE_SCREEN", true));
        assertEquals("es", PreferenceManager.getDefaultSharedPreferences(app).getString("app_language", null));
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        // With storage still denied from the start of the test, the choice leads on to the
        // permission screen.
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutStoragePermissionItOpensThePermissionScreen() throws Exception {
        languageChosen();
        denyStorage();
        Intent started = route(launcherIntent());
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withStoragePermissionItOpensTheHomeScreen() throws Exception {
        languageChosen();
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Intent started = route(launcherIntent());
        assertEquals(MAIN_ACTIVITY, started.getComponent().getClassName());
        // A plain launch carries no URI for the home screen to open.
        assertEquals(null, started.getData());
    }

    @Test
    public void afterTheSplashTheAppOpenManagerAsksForAnAdAndTakesTheNoFill() throws Exception {
        List<String> log = new ArrayList<>();
        // The tree records each line as tag, colon, message, so the assertion can match one exact
        // string.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                log.add(tag + ": " + message);
            }
        });
        try {
            languageChosen();
            shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            StartApp.createProviders(app);
            route(launcherIntent());
            // Extra looper time after the splash closes lets the ad request fail and log before
            // the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Passing the whole log as the message shows every captured line when the expected one
            // is missing.
            assertTrue(log.toString(), log.contains("AppOpenAd: App-open ad not loaded: No fill."));
        } finally {
            // Uprooting in finally keeps the collecting tree out of later tests even when the
            // assertion fails.
            Timber.uprootAll();
        }
    }

    /** Whether the system offers the splash for the VIEW of a PDF at uri. */
    private boolean offered(Uri uri) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
        // queryIntentActivities matches against the manifest's intent filters, so this checks
        // declared data schemes rather than routing code.
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(view, 0)) {
            if (SplashActivity.class.getName().equals(info.activityInfo.name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theSplashIsOfferedForContentUrisOnlyAsTheHomeScreenReadsTheirType() {
        assertTrue(offered(Uri.parse("content://downloads/report.pdf")));
        // A file URI for the same name is not offered.
        assertFalse(offered(Uri.fromFile(new File(app.getCacheDir(), "report.pdf"))));
    }

    @Test
    public void anIncomingFileGoesStraightToTheHomeScreenEvenOnTheFirstRun() throws Exception {
        Uri file = Uri.parse("content://downloads/report.pdf");
        // Unlike the other routing tests, neither languageChosen nor denyStorage runs here, and
        // the splash still hands the URI to the home screen as its data.
        Intent view = new Intent(Intent.ACTION_VIEW).setClass(app, SplashActivity.class)
                .setDataAndType(file, "application/pdf");
        Intent started = route(view);
        assertEquals(MAIN_ACTIVITY, started.getComponent().getClassName());
        assertEquals(file, started.getData());
    }
}
