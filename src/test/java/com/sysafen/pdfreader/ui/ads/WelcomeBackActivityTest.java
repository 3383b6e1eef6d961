package com.sysafen.pdfreader.ui.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sysafen.pdfreader.PdfReaderApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeBackActivityTest {

    /** The app-open ad manager loads through the ad stand-in (no fill), so the screen closes. */
    @Test
    public void closesWhenTheAppOpenAdManagerHoldsNoAd() throws Exception {
        PdfReaderApp app = (PdfReaderApp) RuntimeEnvironment.getApplication();
        app.initialize(null);
        app.getAppOpenManager().loadAdIfNeeded();
        shadowOf(Looper.getMainLooper()).idle();

        WelcomeBackActivity screen = Robolectric.buildActivity(WelcomeBackActivity.class).setup().get();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // The wait runs on real time (launchWhenCreated's dispatcher has no delay of its own).
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        assertNull(app.getStartupData());
        assertNull(app.getWelcomeBackCallback());
    }
}
