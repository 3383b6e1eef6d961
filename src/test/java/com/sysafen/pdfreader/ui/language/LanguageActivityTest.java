/*
 * Builds LanguageActivity with no extras, taps the third row of its language list, and checks that
 * the screen finishes with RESULT_OK and starts no other activity.
 */
package com.sysafen.pdfreader.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /** Opened from the app (no first-run flag), it hands the choice back instead of routing on. */
    @Test
    public void openedFromTheAppReturnsOkWithoutStartingAScreen() {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.languageList);
        // The row is picked by position only; the assertions hold whichever language sits at index
        // 2.
        shadowOf(list).performItemClick(2);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
