/*
 * Robolectric tests for the screen shown after images have been converted to a PDF. Before each
 * test, a one-page PDF and a 40 by 60 PNG cover are written to the app's files folder. A Document
 * record is stored through ConvertDialogListener.record with a media uri ending in 7, and setup
 * waits until the database row with id 7 has a path. Each test starts the activity with that
 * record, the cover path and an image count, then clicks a button. It checks the started intents,
 * the result, the files on disk, the Room tables or the default preferences. Some database writes
 * land after the click returns, so waitFor polls while running the main looper.
 */
package com.sysafen.pdfreader.ui.createpdf.newpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.sqlite.db.SupportSQLiteDatabase;

import base.AppState;

import com.sysafen.pdfreader.PdfReaderApp;
import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ConvertDialogListener;
import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivityTest;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

@RunWith(RobolectricTestRunner.class)
public class NewPDFActivityTest {

    private Application app;

    private File pdf;

    private File cover;

    /** The record the converter stored for the new PDF. */
    private Document record;

    @Before
    public void makePdf() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The file name "scan.pdf" is what the title shows, both with and without a record name.
        pdf = new File(app.getFilesDir(), "scan.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        cover = new File(app.getFilesDir(), "page1.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // As the converter makes it, once the media scanner has indexed the PDF under id 7.
        record = ConvertDialogListener.record(app, pdf, Uri.parse("content://media/external/file/7"));
        // The record's row is written asynchronously, so tests must not start until it is readable
        // under id 7.
        waitFor(() -> recordPath() != null);
    }

    /**
     * Reaches below Room to the raw SQLite database, so tests can read the Document and
     * RecentDocument tables with plain SQL.
     */
    private SupportSQLiteDatabase db() {
        return ((PdfReaderApp) app).getDatabase().getOpenHelper().getWritableDatabase();
    }

    /** Starts the screen as the converter does: the record, the first image and the image count. */
    private ActivityController<NewPDFActivity> start(Document document, int imageCount) {
        Intent intent = new Intent(app, NewPDFActivity.class)
                .putExtra("Document", document)
                .putExtra("cover_image", cover.getPath())
                .putExtra("image_count", imageCount);
        return Robolectric.buildActivity(NewPDFActivity.class, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTitleAndCountAndOpenStartsTheReaderWithTheDocument() throws Exception {
        NewPDFActivity activity = start(record, 3).get();
        assertEquals("scan.pdf", text(activity, R.id.pdfTitle));
        assertEquals("3", text(activity, R.id.pdfImageCount));

        activity.findViewById(R.id.openPdfBtn).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next start.
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(record, reader.getSerializableExtra("Document"));
        assertEquals(pdf.getPath(), reader.getStringExtra("KEY_SELECTED_FILE_URI"));
        assertTrue(reader.getBooleanExtra("EXTRA_PDF_AD", false));
        assertTrue(((PdfReaderApp) app).recentDocuments().contains(record));
        assertTrue(activity.isFinishing());
        // The home screen's Recent list shows it.
        waitFor(() -> {
            // RecentDocument rows refer to Document rows by id. The join yields the path of the
            // first recent entry, which must be the new PDF.
            try (Cursor recent = db().query("SELECT Document.path FROM Document INNER JOIN RecentDocument"
                    + " ON RecentDocument.id = Document.id")) {
                return recent.moveToFirst() && pdf.getPath().equals(recent.getString(0));
            }
        });
    }

    @Test
    public void withoutANameTheTitleIsTheFileNameAndTheCountStopsAt99() {
        // With no name the title falls back to the file name. A count of 120 is above 99, so it is
        // shown as "99+".
        record.setName(null);
        NewPDFActivity activity = start(record, 120).get();
        assertEquals("scan.pdf", text(activity, R.id.pdfTitle));
        assertEquals("99+", text(activity, R.id.pdfImageCount));
    }

    @Test
    public void renameChangesTheFileTheRecordAndTheTitleAndShareThenSendsTheRenamedFile() throws Exception {
        // The flag is static and survives between tests, so it is cleared first so that the final
        // assertion shows the share set it.
        AppState.leftForOtherApp = false;
        NewPDFActivity activity = start(record, 3).get();
        activity.findViewById(R.id.renamePdf).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        PDFReaderActivityTest.editTextIn(rename.getWindow().getDecorView()).setText("report");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog posted to the main thread before the file and title are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        File renamed = new File(pdf.getParentFile(), "report.pdf");
        assertTrue(renamed.exists());
        assertFalse(pdf.exists());
        assertEquals("report.pdf", text(activity, R.id.pdfTitle));
        // The record's path is updated in the background, so the test polls until it reads
        // report.pdf.
        waitFor(() -> renamed.getPath().equals(recordPath()));

        activity.findViewById(R.id.sharePdfBtn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("report.pdf", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file goes out through a content uri, not a file path, and its last segment keeps the
        // new name.
        assertEquals("content", shared.getScheme());
        assertEquals("report.pdf", shared.getLastPathSegment());
        // The return from the other app skips the app-open ad.
        assertTrue(AppState.leftForOtherApp);
    }

    /** Robolectric's PrintManager prints nothing: this one keeps the adapter it is handed. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {

        /**
         * Static, because Robolectric creates the shadow instance and the test can reach only the
         * class. It is reset at the start of the print test so that a value left by an earlier run
         * cannot pass the check.
         */
        public static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            adapter = documentAdapter;
            // No PrintJob is created; only the adapter handed in is kept.
            return null;
        }
    }

    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void printHandsThePrinterThePdf() throws Exception {
        RecordingPrintManager.adapter = null;
        NewPDFActivity activity = start(record, 3).get();
        activity.findViewById(R.id.printPdf).performClick();
        assertNotNull(RecordingPrintManager.adapter);

        File printed = new File(app.getCacheDir(), "printed.pdf");
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            // Drives the adapter as the print service would, asking for all pages to be written
            // into the cache file. The callback overrides nothing.
            RecordingPrintManager.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                    });
        }
        // Byte-for-byte equality shows that the adapter writes the saved PDF unchanged.
        assertTrue(Arrays.equals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(printed.toPath())));
    }

    @Test
    public void homeReturnsOkAndBackCancels() {
        NewPDFActivity activity = start(record, 3).get();
        activity.findViewById(R.id.homeScreen).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // A fresh activity is started because the first one has already finished.
        activity = start(record, 3).get();
        activity.findViewById(R.id.pdfBackBtn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRatingBlockHidesOnNotReallyAndStaysHiddenOnANewStart() {
        NewPDFActivity activity = start(record, 3).get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pdfRate).getVisibility());
        activity.findViewById(R.id.dislikeBtn).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.pdfRate).getVisibility());
        assertEquals(app.getString(R.string.feedback_appreciated), ShadowToast.getTextOfLatestToast());

        // A new activity reads the stored answer, so the block stays gone across starts.
        activity = start(record, 3).get();
        assertEquals(View.GONE, activity.findViewById(R.id.pdfRate).getVisibility());
    }

    @Test
    public void loveItHidesTheRatingBlockAndRecordsTheAnswer() {
        NewPDFActivity activity = start(record, 3).get();
        activity.findViewById(R.id.loveItBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.pdfRate).getVisibility());
        // Love-it stores true under NEW_PDF_RATE in the default shared preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("NEW_PDF_RATE", false));
    }

    private String recordPath() {
        // Id 7 is the last segment of the media uri given to the record. The method returns null
        // while no row exists.
        try (Cursor row = db().query("SELECT path FROM Document WHERE id = ?", new Object[]{7L})) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 seconds. Each round runs pending main-thread tasks, then sleeps 20 ms
        // so that background threads can finish.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

}
