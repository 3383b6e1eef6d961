/*
 * Seeds three documents into the app database, opens the search screen and checks that typing
 * narrows the result list by name. It also checks that a tap on a result opens the PDF reader, and
 * that the clear icon empties the field and brings back every document. It ends on the field's
 * underline tint, which follows focus.
 */
package com.sysafen.pdfreader.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.sysafen.pdfreader.PdfReaderApp;
import com.sysafen.pdfreader.core.view.MyEditText;
import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import documents.DocumentListFragmentTest;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void typingFiltersByNameTapOpensAndClearIconEmptiesTheField() throws Exception {
        PdfReaderApp app = (PdfReaderApp) RuntimeEnvironment.getApplication();
        // The insert runs on its own thread because Room rejects database work on the main thread;
        // join waits until the rows exist before the screen is built.
        Thread writer = new Thread(() -> app.getDatabase().documentDao().insertDocuments(Arrays.asList(
                new Document("Annual Report.pdf", "/sdcard/Annual Report.pdf", 1L, 1L, 10L, "application/pdf", 1L),
                new Document("report-draft.docx", "/sdcard/report-draft.docx", 2L, 2L, 20L, "application/msword", 2L),
                new Document("menu.pdf", "/sdcard/menu.pdf", 3L, 3L, 30L, "application/pdf", 3L))));
        writer.start();
        writer.join();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = activity.findViewById(R.id.searchResults);
        // Waiting for all three rows first means the later drop to two comes from the typed text.
        DocumentListFragmentTest.idleUntil(() -> results.getChildCount() == 3);

        MyEditText field = activity.findViewById(R.id.searchField);
        // Upper-case REPORT still matches Annual Report.pdf and report-draft.docx but not
        // menu.pdf, so the match ignores case and may start anywhere in the name.
        field.setText("REPORT");
        DocumentListFragmentTest.idleUntil(() -> results.getChildCount() == 2);
        assertEquals(Arrays.asList("Annual Report.pdf", "report-draft.docx"), DocumentListFragmentTest.names(results));

        results.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Annual Report.pdf", started.getStringExtra("KEY_SELECTED_FILE_NAME"));

        // A tap on the clear icon, at the field's end, empties it and shows every document again.
        float x = field.getWidth() - field.getPaddingEnd() - 2;
        // y is the field's vertical middle, paired with an x two pixels in from the end padding.
        float y = field.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a single tap.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("", field.getText().toString());
        DocumentListFragmentTest.idleUntil(() -> results.getChildCount() == 3);

        // The focus colour tints the line while the field has focus; the text colour comes back after.
        assertEquals(activity.getColor(R.color.primary), field.getBackgroundTintList().getDefaultColor());
        field.clearFocus();
        assertEquals(field.getCurrentTextColor(), field.getBackgroundTintList().getDefaultColor());
    }
}
