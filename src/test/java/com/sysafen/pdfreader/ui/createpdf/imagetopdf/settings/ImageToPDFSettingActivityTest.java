/*
 * Robolectric tests for the settings screen that offers page sizes or compression levels as radio
 * rows. Each test starts the activity with a request code and, optionally, the current value under
 * a key. It then lays out the list so its rows exist as child views, reads each row's title and
 * check state, and clicks Done. The result code and result intent are then read from the shadow
 * activity. Request code 720 gives the page-size list and its toolbar title, and 1080 gives the
 * compression list.
 */
package com.sysafen.pdfreader.ui.createpdf.imagetopdf.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

@RunWith(RobolectricTestRunner.class)
public class ImageToPDFSettingActivityTest {

    /**
     * The value extra is added only when current is non-null, so passing null shows what the
     * screen picks with no value given. setup() takes the activity through create, start and
     * resume, so the list is already filled when this returns.
     */
    private static ImageToPDFSettingActivity start(int requestCode, String key, String current) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageToPDFSettingActivity.class)
                .putExtra("extra_request_code", requestCode);
        if (current != null) {
            intent.putExtra(key, current);
        }
        return Robolectric.buildActivity(ImageToPDFSettingActivity.class, intent).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_pdf_settings);
        // The RecyclerView creates child rows only after it has been measured and laid out. The
        // fixed 1080 by 4000 frame is tall enough for all nine page-size rows, so child index
        // equals list position. It is called again after a click so that rebound rows show the new
        // check state.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * position is a child index, so this is valid only while every row is laid out and nothing has
     * scrolled.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.settingOptionTitle)).getText().toString();
    }

    private static boolean checked(RecyclerView list, int position) {
        return ((RadioButton) list.getChildAt(position).findViewById(R.id.settingOptionCheck)).isChecked();
    }

    @Test
    public void pageSizeShowsTheSizesWithTheCurrentOneCheckedAndDoneReturnsTheChosenOne() {
        ImageToPDFSettingActivity activity = start(720, "extra_d_size_string", "A4");
        assertEquals(activity.getString(R.string.pdf_page_size),
                ((MaterialToolbar) activity.findViewById(R.id.pdfSettingTB)).getTitle().toString());
        RecyclerView list = list(activity);
        assertEquals(9, list.getChildCount());
        assertEquals("Auto Fit", title(list, 0));
        assertEquals("A4", title(list, 2));
        assertTrue(checked(list, 2));
        assertFalse(checked(list, 0));

        // Clicking the seventh row moves the single check from A4 to it, and Done later returns
        // "Letter" for that row.
        list.getChildAt(6).performClick();
        list = list(activity);
        assertTrue(checked(list, 6));
        assertFalse(checked(list, 2));

        activity.findViewById(R.id.settingDoneBtn).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Letter", shadow.getResultIntent().getStringExtra("extra_d_size_string"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void compressionStartsOnTheFirstLevelAndDoneReturnsItUnderItsOwnKey() {
        ImageToPDFSettingActivity activity = start(1080, "extra_compression_string", null);
        assertEquals(activity.getString(R.string.compression_setting),
                ((MaterialToolbar) activity.findViewById(R.id.pdfSettingTB)).getTitle().toString());
        RecyclerView list = list(activity);
        assertEquals(3, list.getChildCount());
        assertEquals("Low Compression", title(list, 0));
        assertTrue(checked(list, 0));

        activity.findViewById(R.id.settingDoneBtn).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Low Compression", result.getStringExtra("extra_compression_string"));
        // The result holds only the key for the list that was shown, so the page-size key is
        // absent here.
        assertFalse(result.hasExtra("extra_d_size_string"));
    }

    @Test
    public void aSettingThatMatchesNoRowChecksNoneAndDoneKeepsIt() {
        // "Tabloid" is not one of the rows: no row is checked, yet Done still returns the value
        // unchanged.
        ImageToPDFSettingActivity activity = start(720, "extra_d_size_string", "Tabloid");
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(checked(list, i));
        }

        activity.findViewById(R.id.settingDoneBtn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Tabloid", shadowOf(activity).getResultIntent().getStringExtra("extra_d_size_string"));
    }
}
