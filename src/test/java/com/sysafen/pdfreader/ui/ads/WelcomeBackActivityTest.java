/*
 * Two Robolectric tests of the welcome-back screen against the app's app-open ad manager. The
 * first loads the manager with no ad, then checks that the screen ignores back, finishes on its
 * own and clears the app's startup data and welcome-back callback. The second puts a recording ad
 * into the manager and checks that it is shown only after the paused screen resumes, and over that
 * screen.
 */
package com.sysafen.pdfreader.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sysafen.pdfreader.PdfReaderApp;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeBackActivityTest {

    /** The app-open ad manager loads through the ad stand-in (no fill), so the screen closes. */
    @Test
    public void closesWhenTheAppOpenAdManagerHoldsNoAd() throws Exception {
        PdfReaderApp app = (PdfReaderApp) RuntimeEnvironment.getApplication();
        // The app is initialized before its app-open manager is asked to load.
        app.initialize(null);
        app.getAppOpenManager().loadAdIfNeeded();
        // Running posted work lets the load finish, so the manager holds no ad before the screen
        // starts.
        shadowOf(Looper.getMainLooper()).idle();

        WelcomeBackActivity screen = Robolectric.buildActivity(WelcomeBackActivity.class).setup().get();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // The wait runs on real time (launchWhenResumed's dispatcher has no delay of its own).
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            // Each round advances looper time and sleeps 20 ms of real time; after 100 rounds the
            // assertion below fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        // Closing without an ad also clears both of these app-level values.
        assertNull(app.getStartupData());
        assertNull(app.getWelcomeBackCallback());
    }

    /** A user who leaves at once and comes back sees the loaded ad then. */
    @Test
    public void aLoadedAdShowsWhenTheUserComesBack() throws Exception {
        PdfReaderApp app = (PdfReaderApp) RuntimeEnvironment.getApplication();
        List<Activity> shownOver = new ArrayList<>();
        // Setting the field directly gives the manager a loaded ad with no load; show records each
        // activity it is shown over.
        app.getAppOpenManager().appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shownOver.add(activity);
            }
        };
        ActivityController<WelcomeBackActivity> screen = Robolectric.buildActivity(WelcomeBackActivity.class).setup();
        // Pausing right after setup models a user who leaves at once; the 20 rounds give the
        // screen about a second of looper time to show the ad if it would.
        screen.pause();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(shownOver.isEmpty());
        // Resuming is what should show the ad, so the loop polls until a show is recorded.
        screen.resume();
        for (int i = 0; i < 100 && shownOver.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Exactly one show, over this screen's activity.
        assertEquals(Arrays.asList(screen.get()), shownOver);
    }
}
