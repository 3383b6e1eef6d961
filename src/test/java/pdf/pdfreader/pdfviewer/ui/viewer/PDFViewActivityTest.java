/*
 * Exercises PDFViewActivity under Robolectric on a three-page PDF built with PDFBox in the app's
 * files directory before each test. An activity is opened either as the file list opens it,
 * through ViewerIntentsKt.launchViewerForFile with a PdfFile, or by a VIEW or SEND intent from
 * another app. In every case open waits until the progress view is gone before returning. Helpers
 * find the scroll handle among the PDF view's children, locate dialog rows by their text, and
 * drive the go-to-page dialog through the overflow menu. The tests cover the name banner, page
 * memory across openings, night mode with scroll direction, sharing, immersive mode and printing.
 */
package pdf.pdfreader.pdfviewer.ui.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import androidx.appcompat.widget.Toolbar;

import com.sysafen.pdfreader.ui.createpdf.newpdf.NewPDFActivityTest.RecordingPrintManager;

import app.crash.ViewerIntentsKt;
import app.dialog.AndroidUtilsKt;
import com.blueline.studio.pdfviewer.PDFView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import pdf.pdfreader.pdfviewer.pdfeditor.R;
import pdf.pdfreader.pdfviewer.util.PdfFile;
import scroll.PageScrollHandleView;

@RunWith(RobolectricTestRunner.class)
public class PDFViewActivityTest {

    private Application app;
    private File pdf;

    @Before
    public void makePdf() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registers the external storage directory as a storage volume in the Robolectric
        // environment before any activity is built.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        // The space in the name is kept as is, since the banner test compares the shown name
        // against "My Report.pdf".
        pdf = new File(app.getFilesDir(), "My Report.pdf");
        try (PDDocument document = new PDDocument()) {
            // Writes one page per string, each holding its text at 72,700 in 24-point Helvetica;
            // three pages give the "1 / 3" handle text and the "Page 1 to 3" range that the tests
            // expect.
            for (String text : new String[]{"first page", "second page", "third page"}) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 24);
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            document.save(pdf);
        }
    }

    /**
     * Polls like the image test's helper but allows up to 60 seconds, idling the main looper and
     * sleeping 20 ms between checks.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Advances the main looper's clock by the given time and runs whatever falls due, with no real
     * sleeping; the 4-second banner timer and the tap delays rely on this.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private PDFViewActivity open(Intent intent) throws InterruptedException {
        PDFViewActivity activity = Robolectric.buildActivity(PDFViewActivity.class, intent).setup().get();
        // Opening counts as done once the progress indicator is GONE; the extra 10 ms lets
        // callbacks posted just after that run.
        waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        idleFor(10);
        return activity;
    }

    /** As the list row opens it: ViewerIntentsKt.launchViewerForFile with the PdfFile extra. */
    private PDFViewActivity openFromList() throws InterruptedException {
        // A bare Activity acts as the caller, and the intent it starts is the one the viewer is
        // then opened with.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ViewerIntentsKt.launchViewerForFile(caller, new PdfFile(pdf.getName(), pdf.getPath(), pdf.lastModified(), "1 KB"), true);
        return open(shadowOf(caller).getNextStartedActivity());
    }

    private PDFViewActivity openFromView() throws InterruptedException {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf");
        view.setClassName(app, PDFViewActivity.class.getName());
        return open(view);
    }

    /**
     * Returns the first PageScrollHandleView among the PDF view's direct children, or null if
     * there is none; its text shows the current page as "n / total", counted from 1.
     */
    private static PageScrollHandleView handle(PDFViewActivity activity) {
        ViewGroup pdfView = activity.findViewById(R.id.pdf_view);
        for (int i = 0; i < pdfView.getChildCount(); i++) {
            if (pdfView.getChildAt(i) instanceof PageScrollHandleView) return (PageScrollHandleView) pdfView.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first search that returns the first TextView whose text exactly equals the given text,
     * or null when no view in the tree matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the row or button that shows text in the dialog on top. */
    private static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        // The text is the assertion message, so a missing row names itself in the failure.
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The loop above climbs from the matched label to its first ancestor with a click
        // listener, because a row can take clicks on its container rather than on the label.
        view.performClick();
        // 300 ms of looper time lets the dialog's click handling and anything it posts finish.
        idleFor(300);
    }

    /**
     * Opens the overflow menu, picks the go-to-page row, types the one-based page number into the
     * dialog's edit text and confirms with "Continue".
     */
    private static void goToPage(PDFViewActivity activity, int page) {
        shadowOf(activity).clickMenuItem(R.id.menu_more);
        idleFor(10);
        clickInDialog(activity.getString(R.string.goto_page));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The range counts the pages from 1, as the page typed does.
        assertEquals("Page 1 to 3", ((TextView) dialog.findViewById(R.id.tvPageRange)).getText().toString());
        // Reuses the edit-text finder from PDFReaderActivityTest to reach the dialog's input
        // field.
        com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivityTest.editTextIn(dialog.getWindow().getDecorView()).setText(String.valueOf(page));
        clickInDialog("Continue");
    }

    /**
     * Returns a view inside a toolbar menu item's action view; the night-mode switch is reached
     * this way.
     */
    private static View actionView(PDFViewActivity activity, int item, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(item).getActionView().findViewById(id);
    }

    @Test
    public void opensFileFromListWithItsNameAndPages() throws Exception {
        PDFViewActivity activity = openFromList();

        PDFView pdfView = activity.findViewById(R.id.pdf_view);
        assertEquals(3, pdfView.getPageCount());
        TextView name = activity.findViewById(R.id.file_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("My Report.pdf", name.getText().toString());
        // The handle counts pages from 1, so the first page of three reads "1 / 3".
        assertEquals("1 / 3", handle(activity).getText().toString());
        // The menu appears once the first page is shown.
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.share_menu));
        // The name banner goes after 4 seconds.
        idleFor(4100);
        // INVISIBLE rather than GONE, so the banner still keeps its place in the layout.
        assertEquals(View.INVISIBLE, name.getVisibility());
    }

    @Test
    public void viewIntentGoesToPageAndReopensThere() throws Exception {
        PDFViewActivity activity = openFromView();
        // A VIEW from another app shows no name banner.
        assertEquals(View.GONE, activity.findViewById(R.id.file_name).getVisibility());

        // Goes to the last page through the dialog, and the handle then reads "3 / 3".
        goToPage(activity, 3);
        assertEquals("3 / 3", handle(activity).getText().toString());
        activity.onBackPressed();
        // Back closes the viewer instead of leaving it open.
        assertTrue(activity.isFinishing());

        PDFViewActivity again = openFromList();
        // Opening the same file again, this time from the list, lands on page 3, so the last page
        // viewed is kept for this file between activities.
        assertEquals("3 / 3", handle(again).getText().toString());
    }

    @Test
    public void nightModeAndScrollDirection() throws Exception {
        PDFViewActivity activity = openFromList();
        PDFView pdfView = activity.findViewById(R.id.pdf_view);

        ((CompoundButton) actionView(activity, R.id.menu_night_mode, R.id.night_switch)).setChecked(true);
        // Checking the switch sets night mode at once, with no reload needed.
        assertTrue(pdfView.isNightMode());
        // The document starts out scrolling vertically.
        assertFalse(pdfView.isSwipeHorizontal());

        // The scroll toggle shows on the toolbar, and a tap on it switches the direction and back.
        View toggle = activity.findViewById(R.id.toolbar).findViewById(R.id.scroll_checkbox);
        toggle.performClick();
        // Changing the direction reloads the document, so the test waits until all three pages are
        // back and the view is horizontal.
        waitFor(() -> pdfView.getPageCount() == 3 && pdfView.isSwipeHorizontal());
        idleFor(10);
        // The reload keeps night mode: the pages are drawn inverted.
        LinearLayout pages = (LinearLayout) ((ViewGroup) pdfView.getChildAt(0)).getChildAt(0);
        // The first child of the view's first child holds the page images; its horizontal
        // orientation and the color filter on the first page image confirm the new direction and
        // the kept night mode.
        assertEquals(LinearLayout.HORIZONTAL, pages.getOrientation());
        assertNotNull(((ImageView) pages.getChildAt(0)).getColorFilter());
        toggle.performClick();
        // A second tap returns the view to vertical scrolling with all three pages loaded.
        waitFor(() -> pdfView.getPageCount() == 3 && !pdfView.isSwipeHorizontal());
    }

    @Test
    public void aFileSentByAnotherAppIsSharedOnAsContentUri() throws Exception {
        // As the system hands a SEND over: the stream in the clip data, no data uri.
        Intent sent = new Intent(Intent.ACTION_SEND).setType("application/pdf");
        sent.setClipData(android.content.ClipData.newRawUri(null, Uri.fromFile(pdf)));
        // The pages load from the clip data alone.
        PDFViewActivity activity = open(sent.setClassName(app, PDFViewActivity.class.getName()));
        assertEquals(3, ((PDFView) activity.findViewById(R.id.pdf_view)).getPageCount());
        shadowOf(activity).clickMenuItem(R.id.share_menu);
        // The chooser is not started within the click itself, so the test polls for it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is handed on as a content URI, not as the file URI that came in.
        assertEquals("content", stream.getScheme());
    }

    @Test
    public void tapTogglesImmersiveMode() throws Exception {
        PDFViewActivity activity = openFromList();
        View pages = ((ViewGroup) activity.findViewById(R.id.pdf_view)).getChildAt(0);
        assertTrue(activity.getSupportActionBar().isShowing());

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 10 ms apart make a single tap.
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 50, 50, 0));
        // 1500 ms of looper time lets the tap be recognised and the bars hide.
        idleFor(1500);

        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        // In immersive mode the page handle is hidden as well.
        assertEquals(View.INVISIBLE, handle(activity).getVisibility());
        // A repeated call keeps it on; the next tap turns it off.
        AndroidUtilsKt.setImmersiveMode(activity, true);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 50, 50, 0));
        idleFor(1500);
        assertTrue(activity.getSupportActionBar().isShowing());
        // After the second tap the sticky immersive flag is cleared and the action bar shows
        // again.
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Test
    @org.robolectric.annotation.Config(shadows = RecordingPrintManager.class)
    public void printHandsThePrinterTheFilesBytes() throws Exception {
        // Clears the static field, so an adapter kept from an earlier test cannot satisfy the next
        // assertion.
        RecordingPrintManager.adapter = null;
        PDFViewActivity activity = openFromList();
        shadowOf(activity).clickMenuItem(R.id.menu_more);
        idleFor(10);
        clickInDialog(activity.getString(R.string.print));
        // RecordingPrintManager keeps the adapter that the print action handed it.
        PrintDocumentAdapter adapter = RecordingPrintManager.adapter;
        assertNotNull(adapter);

        // The framework is told that the layout changed only when the attributes did.
        PrintAttributes a4 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build();
        PrintAttributes letter = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.NA_LETTER).build();
        List<Boolean> changed = new ArrayList<>();
        PrintDocumentAdapter.LayoutResultCallback layout = new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean layoutChanged) {
                changed.add(layoutChanged);
            }
        };
        // From A4 to Letter the attributes differ, so the layout reports a change; the repeat from
        // Letter to Letter reports none, giving true then false.
        adapter.onLayout(a4, letter, new CancellationSignal(), layout, new android.os.Bundle());
        adapter.onLayout(letter, letter, new CancellationSignal(), layout, new android.os.Bundle());
        assertEquals(Arrays.asList(true, false), changed);

        File printed = new File(app.getCacheDir(), "printed.pdf");
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            // Writes all pages through the adapter into the descriptor; the empty callback ignores
            // the result.
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                    });
        }
        // The printed output matches the source file byte for byte, so printing passes the file's
        // own bytes through unchanged.
        assertTrue(Arrays.equals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(printed.toPath())));
    }
}
