/*
 * Checks that the ad loading screen, opened with ad_type "pdf_open_inter" and no interstitial
 * loaded, ignores back and then finishes on its own once 600 ms of main-looper time have passed.
 */
package com.sysafen.pdfreader.ui.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingActivityTest {

    @Test
    public void closesItselfAfterItsWaitWhenNoInterstitialIsLoaded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdLoadingActivity.class)
                .putExtra("ad_type", "pdf_open_inter");
        AdLoadingActivity activity = Robolectric.buildActivity(AdLoadingActivity.class, intent).setup().get();
        // Pressing back first shows the screen cannot be closed during its wait.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Advancing the paused main looper by 600 ms runs the delayed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isFinishing());
    }
}
