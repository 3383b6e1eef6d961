/*
 * Robolectric tests that drive PDFReaderActivity the way the app and other apps open it, using a
 * three-page PDF written with PDFBox before each test. Rendering, searching and signing run off
 * the main thread, so most steps wait through waitFor, which polls a condition and idles the main
 * looper between polls. They cover reopening at the last page, search, saved view settings, the
 * options sheet, password prompts, back and home handling, and signatures that must stay on their
 * page through scroll and zoom and are stamped into a signed copy. The nested providers serve the
 * same file as another app's content URI, with or without a size column. printed and editTextIn
 * are public or package helpers that other tests also call.
 */
package com.sysafen.pdfreader.ui.pdfreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.Manifest;
import android.app.Dialog;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.util.SizeF;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.mini.BackgroundWorker;
import com.artifex.mupdf.mini.ImageFile;
import com.artifex.mupdf.mini.PdfViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.PdfReaderApp;
import com.sysafen.pdfreader.data.docsmanager.models.Document;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

import com.sysafen.pdfreader.ui.MainActivity;
import com.sysafen.pdfreader.ui.createpdf.newpdf.NewPDFActivityTest;
import com.sysafen.pdfreader.ui.splash.SplashActivity;
import com.sysafen.pdfreader.ui.splash.SplashActivityTest;
import formatting.SizeFormatter;
import printing.PdfPrintAdapter;
import testing.PlainProvider;

import viewer.PageRequest;

@RunWith(RobolectricTestRunner.class)
public class PDFReaderActivityTest {

    private Application app;

    /**
     * A fresh report.pdf in the app's files directory, rewritten before every test, since some
     * tests rename, delete, encrypt or re-date it.
     */
    private File pdf;

    @Before
    public void makePdf() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // As on a device, there is a shared storage volume (Environment.isExternalStorageManager asks).
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        pdf = new File(app.getFilesDir(), "report.pdf");
        writePdf(pdf, "first page", "second page", "third page");
    }

    /**
     * Writes one default-size page per string, each showing its text in 24 pt Helvetica at (72,
     * 700), measured from the page's bottom-left corner. The search test relies on these texts:
     * "second" appears only on page index 1, "page" appears on all three, and "zebra" appears on
     * none.
     */
    static void writePdf(File file, String... pageTexts) throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (String text : pageTexts) {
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
            document.save(file);
        }
    }

    /**
     * Fails the test once 60 seconds have passed without the condition holding. Each round idles
     * the main looper, so posted main-thread callbacks run, then sleeps 20 ms to give the
     * background threads time to work.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // PDFBox builds its font cache on its first page, which takes a while on a new machine.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Opens with no ad flag and no signature flag, then blocks until the current page has been
     * drawn, so callers can click and assert right away.
     */
    private ActivityController<PDFReaderActivity> openFromApp() throws InterruptedException {
        ActivityController<PDFReaderActivity> controller = launch(false, false);
        waitForPages(controller.get());
        return controller;
    }

    /** Starts the reader as the app's screens do, through PDFReaderActivity.Launcher.start. */
    private ActivityController<PDFReaderActivity> launch(boolean showAd, boolean signature) {
        // The trailing 7L matches the row id 7 that the options-sheet test inserts into the
        // Document table and that recordPath reads back. The intent is taken from the caller's
        // started activities so that it carries whatever extras Launcher.start puts on it.
        Document record = new Document(pdf.getName(), pdf.getPath(), pdf.lastModified(), pdf.lastModified() / 1000,
                pdf.length(), "application/pdf", 7L);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PDFReaderActivity.Launcher.start(caller, record, showAd, signature);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(PDFReaderActivity.class, intent).setup();
    }

    static void waitForPages(PDFReaderActivity activity) throws InterruptedException {
        // An entry in the page view's request queue under the current page number counts as that
        // page having been drawn.
        waitFor(() -> activity.pageView.requestQueue.get(activity.pageView.pageNumber) != null);
    }

    @Test
    public void openFromAppShowsPagesAndTitleAndReopensAtLastPage() throws Exception {
        ActivityController<PDFReaderActivity> controller = openFromApp();
        PDFReaderActivity activity = controller.get();
        // pageCount is a static field of PdfViewActivity, so it reflects whichever document was
        // opened last.
        assertEquals(3, PdfViewActivity.pageCount);
        assertEquals("report.pdf", activity.fileNameText.getText().toString());
        assertNotNull(activity.pageView.requestQueue.get(0).bitmap);

        // Page numbers are zero-based here, so 2 is the third and last page; the reopened viewer
        // must start at that page.
        activity.pageView.scrollToPage(2);
        activity.onBackPressed();
        controller.pause().stop().destroy();
        // The closed viewer's worker has stopped: work handed to it no longer runs.
        boolean[] ran = {false};
        // After destroy, a task handed to the worker must still not have run 300 ms later, which
        // shows the worker thread stopped with the screen.
        activity.worker.add(new BackgroundWorker.Task() {
            @Override
            public void work() {
                ran[0] = true;
            }
        });
        Thread.sleep(300);
        assertFalse(ran[0]);

        PDFReaderActivity reopened = openFromApp().get();
        assertEquals(2, reopened.pageView.pageNumber);
    }

    @Test
    public void imageFilesOfOneNameAreOneInAHashSet() {
        java.util.Set<ImageFile> files = new java.util.HashSet<>();
        // The two files differ only in their path, so the set counting them as one means path
        // plays no part in equals and hashCode.
        files.add(new ImageFile("report.pdf", "/sdcard/report.pdf", 0L, "1", null, null));
        files.add(new ImageFile("report.pdf", "/sdcard/Download/report.pdf", 0L, "1", null, null));
        assertEquals(1, files.size());
    }

    @Test
    public void viewIntentWithContentUriOpensTheDocumentUnderItsName() throws Exception {
        // The FileProvider authority is the package name. The reader gets a content URI, takes the
        // name it shows from that URI, and treats the source as not a local file.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName(), pdf);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
        PDFReaderActivity activity = Robolectric.buildActivity(PDFReaderActivity.class, view).setup().get();
        waitForPages(activity);
        assertEquals(3, PdfViewActivity.pageCount);
        assertEquals("report.pdf", activity.fileNameText.getText().toString());
        assertFalse(activity.isLocalFile);
    }

    @Test
    public void searchMovesToTheHitHighlightsItStepsAndClears() throws Exception {
        PDFReaderActivity activity = openFromApp().get();
        activity.searchButton.performClick();
        assertEquals(View.VISIBLE, activity.searchBar.getVisibility());

        // "second" is only on page index 1, so the search must move there and draw exactly one hit
        // quad on it.
        activity.searchInput.setText("second");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.pageView.pageNumber == 1 && hits(activity, 1) != null);
        assertEquals(1, hits(activity, 1).length);

        // "page" is on every page; the first hit is expected on page 1, where the view already is.
        // Forward steps to page 2 and backward returns to page 1.
        activity.searchInput.setText("page");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> hits(activity, 1) != null && activity.searchHitPage == 1);
        activity.searchForwardButton.performClick();
        waitFor(() -> activity.pageView.pageNumber == 2 && hits(activity, 2) != null);
        activity.searchBackwardButton.performClick();
        waitFor(() -> activity.pageView.pageNumber == 1 && activity.searchHitPage == 1);

        // Cancel clears both the input text and the stored needle; the redrawn page then carries
        // no hits, which is why the test has to wait for it.
        activity.searchCancelButton.performClick();
        assertEquals("", activity.searchInput.getText().toString());
        assertNull(activity.searchNeedle);
        waitFor(() -> hits(activity, 1) == null);

        // A search with no match only shows a toast and leaves the view on page 1.
        activity.searchInput.setText("zebra");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> app.getString(R.string.toast_search_not_found).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activity.pageView.pageNumber);
    }

    /**
     * Returns null while the page has no drawn request, so waitFor conditions can poll it before
     * the page is rendered.
     */
    private static Quad[] hits(PDFReaderActivity activity, int page) {
        PageRequest drawn = activity.pageView.requestQueue.get(page);
        return drawn == null ? null : drawn.searchHits;
    }

    @Test
    public void nightModeAndSwipeDirectionAreSavedAndTheHandleFollowsThePage() throws Exception {
        ActivityController<PDFReaderActivity> controller = openFromApp();
        PDFReaderActivity activity = controller.get();
        // The scroll handle shows the 1-based page number over the page count, so zero-based page
        // 2 reads "3 / 3".
        assertEquals("1 / 3", ((TextView) activity.pageView.scrollHandle).getText().toString());
        activity.pageView.scrollToPage(2);
        assertEquals("3 / 3", ((TextView) activity.pageView.scrollHandle).getText().toString());

        // Both toggles must survive destroy: the reopened viewer starts dark and with horizontal
        // swiping.
        activity.nightModeButton.performClick();
        activity.orientationButton.performClick();
        assertTrue(activity.isDarkMode);
        assertFalse(activity.pageView.isSwipeVertical());
        controller.pause().stop().destroy();

        PDFReaderActivity reopened = openFromApp().get();
        assertTrue(reopened.isDarkMode);
        assertFalse(reopened.isHorizontal);
        assertFalse(reopened.pageView.isSwipeVertical());
    }

    /**
     * Reads from the most recently shown dialog and asserts that it is the bottom sheet. A row
     * must therefore be looked up right after the sheet opens, before any other dialog appears.
     */
    private static View sheetRow(int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        return sheet.findViewById(id);
    }

    @Test
    public void optionsSheetSharesPinsRenamesAndDeletes() throws Exception {
        SupportSQLiteDatabase db = ((PdfReaderApp) app).getDatabase().getOpenHelper().getWritableDatabase();
        // Gives the rename and delete actions a database row with id 7 to update and remove.
        // recordPath follows that row.
        db.execSQL("INSERT INTO Document (id, name, path) VALUES (?, ?, ?)", new Object[]{7L, pdf.getName(), pdf.getPath()});
        PDFReaderActivity activity = openFromApp().get();
        activity.moreButton.performClick();
        sheetRow(R.id.shareBtn).performClick();
        // Sharing goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT, and the PDF is attached as EXTRA_STREAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The sheet is opened again before each row so that sheetRow finds a fresh sheet as the
        // latest dialog.
        activity.morePdfOption();
        sheetRow(R.id.addHomeId).performClick();
        assertEquals(1, app.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());

        activity.morePdfOption();
        sheetRow(R.id.renameID).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the base name is typed; the test expects the file to become renamed.pdf in the same
        // folder and the activity to track the new path.
        editTextIn(rename.getWindow().getDecorView()).setText("renamed");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File renamed = new File(pdf.getParentFile(), "renamed.pdf");
        assertTrue(renamed.exists());
        assertFalse(pdf.exists());
        assertEquals(renamed.getPath(), activity.filePath);
        // The database row is updated off the main thread, so its new path is polled for rather
        // than asserted at once.
        waitFor(() -> renamed.getPath().equals(recordPath(db)));

        activity.morePdfOption();
        sheetRow(R.id.deleteRLID).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(renamed.exists());
        assertTrue(activity.isFinishing());
        waitFor(() -> recordPath(db) == null);
    }

    /**
     * Returns the stored path of the row with id 7, or null once that row is gone.
     */
    public static String recordPath(SupportSQLiteDatabase db) {
        try (Cursor row = db.query("SELECT path FROM Document WHERE id = ?", new Object[]{7L})) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /**
     * Depth-first search in child order, returning the first EditText found or null when there is
     * none; dialogs built in code give their input field no id to look up.
     */
    public static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void passwordProtectedDocumentAsksForThePassword() throws Exception {
        try (PDDocument document = Loader.loadPDF(pdf)) {
            // The owner password is "owner" and the user password is "secret"; the reader is
            // expected to accept the user password.
            document.protect(new StandardProtectionPolicy("owner", "secret", new AccessPermission()));
            document.save(pdf);
        }
        // This uses launch rather than openFromApp because no page can be drawn until the password
        // is given, so the test waits for the password dialog instead.
        PDFReaderActivity activity = launch(false, false).get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.editTextView);
        password.setText("wrong");
        dialog.findViewById(R.id.okButton).performClick();
        TextView message = dialog.findViewById(R.id.message);
        assertEquals(View.VISIBLE, message.getVisibility());
        // A wrong password keeps the dialog open and shows the wrong-password message; the right
        // one closes the dialog and the three pages load.
        assertEquals(app.getString(R.string.wrong_password), message.getText().toString());

        password.setText("secret");
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());
        waitForPages(activity);
        assertEquals(3, PdfViewActivity.pageCount);
    }

    @Test
    public void backClosesTheSearchBarFirstThenLeaves() throws Exception {
        // Writes to the default preferences file (package name plus "_preferences") before the
        // launch with the ad flag set.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putBoolean("viewing_doc_first_time", false).commit();
        ActivityController<PDFReaderActivity> controller = launch(true, false);
        PDFReaderActivity activity = controller.get();
        waitForPages(activity);
        activity.searchButton.performClick();
        // The first back press only hides the open search bar. The second finishes the reader
        // without starting another screen.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.searchBar.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signatureIsChosenPlacedDiscardedAndSavedIntoASignedCopy() throws Exception {
        // The signed copy is written to the public Documents folder, so the test grants all-files
        // access first.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The signature flag makes the reader show the signature source dialog on opening, and
        // chooseSignature answers that dialog.
        PDFReaderActivity activity = launch(false, true).get();
        waitForPages(activity);
        File picture = chooseSignature(activity);
        assertTrue(activity.isEdited);
        assertEquals(View.VISIBLE, activity.editBar.getVisibility());
        // A new signature is placed on the page being shown.
        assertEquals(activity.pageView.pageNumber, activity.entries.get(0).pageNumber);

        // Cancelling with confirmation discards the placed signature and leaves edit mode with no
        // entries.
        activity.editCancelButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isEdited);
        assertTrue(activity.entries.isEmpty());

        // Loading the same picture by path places a signature again without going through the
        // source dialog.
        activity.loadSignature(picture.getPath());
        waitFor(() -> activity.entries.size() == 1);
        // Only page 0 was on screen, so it alone carries the stamp, and the copy keeps all three
        // pages.
        try (PDDocument document = saveSignatures(activity)) {
            assertEquals(3, document.getNumberOfPages());
            assertEquals(1, document.getPage(0).getAnnotations().size());
            assertTrue(document.getPage(1).getAnnotations().isEmpty());
        }
    }

    /**
     * Answers the signature source dialog that shows with a picture picked from the gallery,
     * and waits for the signature to be placed; returns the picture.
     */
    private File chooseSignature(PDFReaderActivity activity) throws Exception {
        // A solid blue 200 x 80 PNG in the cache directory serves as the picked picture; its
        // content does not matter to the tests.
        File picture = new File(app.getCacheDir(), "sign.png");
        Bitmap ink = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
        ink.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ink.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This must run while the source dialog is the latest dialog. Its positive button chooses
        // the gallery, which the test sees as an ACTION_GET_CONTENT request for a result.
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(source.isShowing());
        source.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked picture is returned as a FileProvider content URI, as a gallery app would
        // return it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app, app.getPackageName(), picture)));
        waitFor(() -> activity.entries.size() == 1);
        return picture;
    }

    /** Done, then Save: waits for the signed copy of report.pdf and opens it. */
    private static PDDocument saveSignatures(PDFReaderActivity activity) throws Exception {
        // Done asks for confirmation, and the positive button starts the save. The copy is
        // expected at Documents/PDF Reader/ with "_signed" added to the name.
        activity.editConfirmButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File signed = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "PDF Reader/report_signed.pdf");
        waitFor(() -> {
            // Each poll advances the main looper by a second of clock time so that delayed
            // main-thread posts run too. Polling ends when signing has stopped and the file has
            // content. The caller must close the returned document.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return !activity.getSigningStarted() && signed.length() > 0;
        });
        assertFalse(activity.isEdited);
        return Loader.loadPDF(signed);
    }

    /**
     * Another app's files, served as the media store serves them: with name, size and file path,
     * and the type that the name's extension gives.
     */
    public static class SharedPdfProvider extends PlainProvider {
        public static final String AUTHORITY = "reader.test.shared";
        public static File file;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // With no projection requested, it returns all three columns. RowBuilder.add ignores
            // names that are not in the cursor, so a narrower projection simply gets fewer values.
            String[] columns = projection != null ? projection : new String[]{"_display_name", "_size", "_data"};
            MatrixCursor row = new MatrixCursor(columns);
            MatrixCursor.RowBuilder values = row.newRow();
            // The uri is ignored: every query describes the single static file, which must be set
            // before the provider is used.
            values.add("_display_name", file.getName()).add("_size", file.length()).add("_data", file.getPath());
            return row;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Always opens the file read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // For report.pdf, the extension "pdf" maps to application/pdf.
            return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    android.webkit.MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        }
    }

    /**
     * Opens the PDF as another app shares it through provider, without storage access (as on a
     * fresh install; the host allows it by default), and opens the options sheet, which shows the
     * provider's name and date.
     */
    private PDFReaderActivity openSharedToItsSheet(Class<? extends SharedPdfProvider> provider) throws Exception {
        // Sets the all-files access op to errored, so the reader cannot use the file path from the
        // _data column through storage permission.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // A fixed modification time makes the expected date on the sheet predictable.
        assertTrue(pdf.setLastModified(1_600_000_000_000L));
        SharedPdfProvider.file = pdf;
        Robolectric.setupContentProvider(provider, SharedPdfProvider.AUTHORITY);
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("content://" + SharedPdfProvider.AUTHORITY + "/42"), "application/pdf");
        PDFReaderActivity activity = Robolectric.buildActivity(PDFReaderActivity.class, view).setup().get();
        waitForPages(activity);
        activity.moreButton.performClick();
        assertEquals("report.pdf", ((TextView) sheetRow(R.id.docName)).getText().toString());
        // The expected date is the file's modification time in the activity's own date format.
        assertEquals(activity.getDateFormat().format(pdf.lastModified()), ((TextView) sheetRow(R.id.docDate)).getText().toString());
        return activity;
    }

    @Test
    @Config(shadows = NewPDFActivityTest.RecordingPrintManager.class)
    public void aSharedPdfShowsItsNameSizeAndDateAndPrintsItsBytes() throws Exception {
        openSharedToItsSheet(SharedPdfProvider.class);
        assertEquals(SizeFormatter.format(pdf.length()), ((TextView) sheetRow(R.id.docSize)).getText().toString());
        // Cleared first so that the adapter checked afterwards is the one this print click handed
        // to the recording print manager.
        NewPDFActivityTest.RecordingPrintManager.adapter = null;
        sheetRow(R.id.printBtn).performClick();
        // Printing a shared PDF must send its bytes unchanged.
        assertTrue(Arrays.equals(Files.readAllBytes(pdf.toPath()), printed(NewPDFActivityTest.RecordingPrintManager.adapter)));
    }

    /** A provider that gives no size column, as some do. */
    public static final class SizelessPdfProvider extends SharedPdfProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Whatever projection is asked for, the cursor has only name and path, so the reader
            // must do without a size.
            return super.query(uri, new String[]{"_display_name", "_data"}, selection, args, sort);
        }
    }

    @Test
    public void aSharedPdfWithoutASizeShowsTheProvidersNameAndDate() throws Exception {
        // All of this test's assertions are in openSharedToItsSheet: name and date must still show
        // when the size column is missing.
        openSharedToItsSheet(SizelessPdfProvider.class);
    }

    @Test
    public void aSharedPdfIsSignedFromTheSheetIntoACopyUnderItsName() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(app, app.getPackageName(), pdf), "application/pdf");
        PDFReaderActivity activity = Robolectric.buildActivity(PDFReaderActivity.class, view).setup().get();
        waitForPages(activity);
        activity.moreButton.performClick();
        // The sheet's signature row opens the same source dialog as a signature launch does. The
        // copy is still named after report.pdf, so saveSignatures finds report_signed.pdf.
        sheetRow(R.id.signatureBtn).performClick();
        chooseSignature(activity);
        try (PDDocument document = saveSignatures(activity)) {
            assertEquals(1, document.getPage(0).getAnnotations().size());
        }
    }

    @Test
    public void aPdfOpenedThroughTheSignAliasOpensTheReaderWithTheSignatureDialog() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Turns off the language screen so that routing goes straight to the home screen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_LANGUAGE_SCREEN", false).commit();
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(app, app.getPackageName(), pdf), "application/pdf")
                .setComponent(new ComponentName(app, "com.sysafen.pdfreader.ui.splash.SignPdfAlias"));
        Intent home = SplashActivityTest.route(view);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent reader = shadowOf(main).getNextStartedActivity();
        PDFReaderActivity activity = Robolectric.buildActivity(PDFReaderActivity.class, reader).setup().get();
        waitForPages(activity);
        chooseSignature(activity);
    }

    /** A touch of the fingers at x0, y0, x1, y1, ... (pointer ids 0, 1, ...) on the view. */
    private static void touch(View view, long time, int action, float... at) {
        // Each pointer takes two values, x then y; for example (20, 300, 300, 300) gives pointer 0
        // at (20, 300) and pointer 1 at (300, 300). Every event has down time 0, and the event is
        // recycled after dispatch.
        int count = at.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = at[2 * i];
            points[i].y = at[2 * i + 1];
        }
        MotionEvent event = MotionEvent.obtain(0, time, action, count, ids, points, 0, 0, 1f, 1f, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Where the signature's top lies on its page as shown, as a fraction of the page's height. */
    private static float shownAt(PDFReaderActivity activity, View signature, int page) {
        // The page's top on screen is its offset at the current zoom minus the scroll. For
        // example, a view at y 250 with the page top at 50 and a page 800 tall at zoom 1 gives
        // 0.25.
        float zoom = activity.pageView.zoom;
        SizeF size = activity.getPageSize(page);
        float pageTop = activity.getPageOffset(zoom, page) - activity.scrollOffset;
        return (signature.getY() - pageTop) / (size.getHeight() * zoom);
    }

    @Test
    public void aPlacedSignatureFollowsItsPageThroughScrollAndZoomAndIsStampedWhereShown() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        PDFReaderActivity activity = launch(false, true).get();
        waitForPages(activity);
        chooseSignature(activity);
        View signature = activity.findViewById(activity.entries.get(0).viewId);
        float shown = shownAt(activity, signature, 0);
        float top = signature.getY();
        float scrolled = activity.scrollOffset;

        View pages = activity.pageView;
        // Drags a finger up from y 300 to y 150, 150 px in all. A still move 360 ms later means
        // the lift carries no speed, so both the scroll and the signature move exactly 150 px.
        touch(pages, 0, MotionEvent.ACTION_DOWN, 160, 300);
        touch(pages, 20, MotionEvent.ACTION_MOVE, 160, 240);
        touch(pages, 40, MotionEvent.ACTION_MOVE, 160, 150);
        touch(pages, 400, MotionEvent.ACTION_MOVE, 160, 150);
        touch(pages, 420, MotionEvent.ACTION_UP, 160, 150);
        assertEquals(150f, activity.scrollOffset - scrolled, 1f);
        assertEquals(150f, top - signature.getY(), 1f);
        assertEquals(shown, shownAt(activity, signature, 0), 0.005f);

        // The pointer index goes in the action's upper bits, so these are the down and up actions
        // of pointer index 1, the second finger.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(pages, 1000, MotionEvent.ACTION_DOWN, 20, 300);
        // The fingers spread from 280 px apart (20 to 300) to 480 px apart (-80 to 400) in five 20
        // px steps each, which must zoom in.
        touch(pages, 1010, second, 20, 300, 300, 300);
        for (int step = 1; step <= 5; step++) {
            touch(pages, 1010 + 20 * step, MotionEvent.ACTION_MOVE, 20 - 20 * step, 300, 300 + 20 * step, 300);
        }
        touch(pages, 1200, secondUp, -80, 300, 400, 300);
        touch(pages, 1220, MotionEvent.ACTION_UP, -80, 300);
        assertTrue(activity.pageView.zoom > 1f);
        // After the zoom settles, the signature must still be shown and sit at the same fraction
        // of the page as before.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, signature.getVisibility());
        assertFalse(activity.entries.get(0).hidden);
        assertEquals(shown, shownAt(activity, signature, 0), 0.005f);

        try (PDDocument document = saveSignatures(activity)) {
            PDPage page = document.getPage(0);
            assertEquals(1, page.getAnnotations().size());
            float height = page.getMediaBox().getHeight();
            // PDF coordinates start at the page's bottom, so the stamp's top is measured down from
            // the page height to compare with the fraction shown on screen.
            float stampTop = (height - page.getAnnotations().get(0).getRectangle().getUpperRightY()) / height;
            assertEquals(shown, stampTop, 0.01f);
        }
    }

    @Test
    public void homeAsksBeforeLeavingAndAsksAgainAfterACancel() throws Exception {
        PDFReaderActivity activity = openFromApp().get();
        activity.homeButton.performClick();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel keeps the reader open; the next press of the home button must build a new dialog
        // rather than reuse the dismissed one.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.homeButton.performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != exit && again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void printAdapterHandsThePrinterTheDocumentsBytes() throws Exception {
        // The adapter must copy the file's bytes to the printer unchanged.
        assertTrue(Arrays.equals(Files.readAllBytes(pdf.toPath()), printed(new PdfPrintAdapter(app, pdf.getPath()))));
    }

    /** What the adapter hands the printer for all pages; it must report all pages written. */
    static byte[] printed(PrintDocumentAdapter adapter) throws Exception {
        File printed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "printed.pdf");
        PageRange[][] written = new PageRange[1][];
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE)) {
            // Asks for all pages with no cancellation signal. The callback's result is read right
            // after onWrite returns, so the adapter must report within the call.
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, null,
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            written[0] = pages;
                        }
                    });
        }
        // The adapter must report ALL_PAGES as written, not a list of single pages.
        assertEquals(PageRange.ALL_PAGES, written[0][0]);
        return Files.readAllBytes(printed.toPath());
    }
}
