/*
 * Robolectric tests for the office document reader. Word, workbook and presentation files are
 * built with Apache POI in the app's files folder. They are opened by path extras, VIEW or SEND
 * intents, or through DocumentOpener. After opening, each test waits in real time until the
 * expected text appears in the document frame. The tests then drive search, go-to-page, turning,
 * night mode, saved-page prompts, notes and slide show, the error dialog, and the options sheet's
 * rename, delete, move, share, print and convert-to-PDF. textIn, waitUntil and the dialog helpers
 * are shared by the tests. Some helpers, a content provider and the record lookup come from
 * PDFReaderActivityTest.
 */
package com.sysafen.pdfreader.ui.docreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.poi.sl.usermodel.Placeholder;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivityTest;
import documents.DocumentOpener;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;
import elvibex.filereader.office.pdf.word.utils.ImageFile;
import elvibex.filereader.office.pdf.word.DocsReader.officereader.DocxViewerActivity;

import testing.PlainProvider;
import utility.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class DocReaderActivityTest {

    /**
     * Walks the view tree depth-first and joins every TextView's text with no separator. A
     * contains check on the result therefore matches text in any view under the given one.
     */
    private static String textIn(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static final String DOCX =
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document";

    /**
     * The Robolectric application, which is new for each test, so files and preferences do not
     * carry over.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Robolectric has no external volume; the reader asks whether it manages one. */
    @Before
    public void addExternalVolume() {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
    }

    /**
     * A one-paragraph Word file; the tests that use it wait for this sentence to know parsing and
     * layout are done.
     */
    private File wordDocument() throws Exception {
        File docx = new File(app.getFilesDir(), "minutes.docx");
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            document.createParagraph().createRun().setText("The board met on Monday.");
            document.write(out);
        }
        return docx;
    }

    /** Runs the main looper, in real time for the background work, until done holds. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Parsing and laying out a document can take a while, so the deadline is 60 seconds. Each
        // round runs the main looper and then sleeps 20 ms so that background threads can
        // progress.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * It accepts DocReaderActivity objects too, which is possible only because DocReaderActivity
     * is a DocxViewerActivity.
     */
    private static void waitForText(DocxViewerActivity activity, String text) throws InterruptedException {
        ViewGroup frame = activity.findViewById(R.id.idDocumentFrame);
        waitUntil(() -> textIn(frame).contains(text));
    }

    private File longDocument() throws Exception {
        File docx = new File(app.getFilesDir(), "long.docx");
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            for (int i = 1; i <= 160; i++) {
                document.createParagraph().createRun().setText("Line " + i);
            }
            document.write(out);
        }
        return docx;
    }

    /** Opens the document as the app's own screens do, by its path and name. */
    private ActivityController<DocReaderActivity> readerAt(File docx) {
        // Returns the controller rather than the activity, so a test can drive configuration
        // changes on the same instance.
        Intent open = new Intent(app, DocReaderActivity.class)
                .putExtra("KEY_SELECTED_FILE_URI", docx.getPath())
                .putExtra("KEY_SELECTED_FILE_NAME", docx.getName());
        return Robolectric.buildActivity(DocReaderActivity.class, open).setup();
    }

    private DocReaderActivity openAtPath(File docx) {
        return readerAt(docx).get();
    }

    @Test
    public void viewIntentOfAWordDocumentShowsItsTextUnderItsName() throws Exception {
        // The content uri comes from FileProvider under the authority named after the package.
        // This is how another app would hand the file over.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName(), wordDocument());
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        DocReaderActivity activity = Robolectric.buildActivity(DocReaderActivity.class, view).setup().get();
        waitForText(activity, "The board met on Monday.");
        assertEquals("minutes.docx", ((TextView) activity.findViewById(R.id.idTextViewFileName)).getText().toString());
    }

    @Test
    public void anImportedDocumentOpensFromTheHomeList() throws Exception {
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName(), wordDocument());
        // A plain Activity stands in for the home screen. DocumentOpener's started intent is
        // captured from it and replayed to build the reader.
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DocumentOpener.INSTANCE.open(home, new Document("minutes.docx", uri.toString(), 0L, 0L, 0L, DOCX, 0L));
        Intent open = shadowOf(home).getNextStartedActivity();
        waitForText(Robolectric.buildActivity(DocReaderActivity.class, open).setup().get(), "The board met on Monday.");
    }

    @Test
    public void theBottomBarComesBackWhenTheSearchClosesAndOffersNoSlideShowForWord() throws Exception {
        DocReaderActivity activity = openAtPath(wordDocument());
        waitForText(activity, "The board met on Monday.");
        View bar = activity.findViewById(R.id.idbottomNav01);
        // The slide navigation row is for presentations and stays hidden for a Word file.
        assertEquals(View.GONE, activity.findViewById(R.id.idLinearLayoutSlideNav).getVisibility());
        activity.findViewById(R.id.idImageSearch).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        activity.findViewById(R.id.idImageViewHomeClose).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        activity.findViewById(R.id.idImageSearch).performClick();
        // Back while search is open closes the search and brings the bar back instead of finishing
        // the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void turningThePhoneKeepsThePage() throws Exception {
        ActivityController<DocReaderActivity> reader = readerAt(longDocument());
        DocReaderActivity activity = reader.get();
        waitForText(activity, "Line 160");
        goToPage(activity, "3");
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        reader.configurationChange(turned);
        // Identity shows the activity was not recreated on the turn, so its in-memory page index
        // survives.
        assertTrue(reader.get() == activity);
        // Page indices start at 1, as the first-open test shows.
        assertEquals(3, activity.control.getCurrentViewIndex());
    }

    @Test
    public void appExtrasOpenTheDocumentAtItsPath() throws Exception {
        File docx = wordDocument();
        DocReaderActivity activity = openAtPath(docx);
        waitForText(activity, "The board met on Monday.");
        assertEquals("minutes.docx", ((TextView) activity.findViewById(R.id.idTextViewFileName)).getText().toString());
    }

    @Test
    public void aSavedPageIsOfferedAndContinueGoesBackToIt() throws Exception {
        File docx = longDocument();
        // The saveLastPage preferences hold, under the file path, a JSON object that maps that
        // path to page 3. commit writes it before the reader starts.
        app.getSharedPreferences("saveLastPage", 0).edit()
                .putString(docx.getPath(), "{\"" + docx.getPath() + "\":3}").commit();
        DocReaderActivity activity = openAtPath(docx);
        waitForText(activity, "Line 160");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != null && prompt.isShowing());
        // The positive button of the resume prompt jumps to the saved page.
        prompt.findViewById(R.id.promptPositive).performClick();
        assertEquals(3, activity.control.getCurrentViewIndex());
    }

    @Test
    public void aSharedDocumentOffersThePageSavedUnderItsPath() throws Exception {
        File docx = longDocument();
        app.getSharedPreferences("saveLastPage", 0).edit()
                .putString(docx.getPath(), "{\"" + docx.getPath() + "\":3}").commit();
        // The reader gets only a content uri from the shared provider, while the saved page is
        // keyed by file path. A passing test therefore means the reader links the shared document
        // to that path.
        PDFReaderActivityTest.SharedPdfProvider.file = docx;
        Robolectric.setupContentProvider(PDFReaderActivityTest.SharedPdfProvider.class, PDFReaderActivityTest.SharedPdfProvider.AUTHORITY);
        Intent send = new Intent(Intent.ACTION_SEND).setType(DOCX).putExtra(Intent.EXTRA_STREAM,
                Uri.parse("content://" + PDFReaderActivityTest.SharedPdfProvider.AUTHORITY + "/7"));
        DocReaderActivity activity = Robolectric.buildActivity(DocReaderActivity.class, send).setup().get();
        waitForText(activity, "Line 160");
        // Here the prompt can arrive after the text shows, so the test waits for it before
        // clicking.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.promptPositive).performClick();
        assertEquals(3, activity.control.getCurrentViewIndex());
    }

    @Test
    public void imageFilesOfOneNameAreOneInAHashSet() {
        java.util.Set<ImageFile> files = new java.util.HashSet<>();
        // Two files with one name but different paths count as one element. So, in this case at
        // least, ImageFile's equality and hash do not depend on the path.
        files.add(new ImageFile("minutes.docx", "/sdcard/minutes.docx", 0L, "1", null, null));
        files.add(new ImageFile("minutes.docx", "/sdcard/Download/minutes.docx", 0L, "1", null, null));
        assertEquals(1, files.size());
    }

    @Test
    public void aFirstOpenOffersNothingAndStartsOnTheFirstPage() throws Exception {
        File docx = wordDocument();
        DocReaderActivity activity = openAtPath(docx);
        waitForText(activity, "The board met on Monday.");
        // Runs any late main-thread tasks, so that a prompt posted after the text appeared would
        // be caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == null);
        assertEquals(1, activity.control.getCurrentViewIndex());
        // Opening a document also records the document_opened flag in the app's preferences.
        assertTrue(AppUtils.getInstance(app).getPreferences().getBoolean("document_opened", false));
    }

    /** Where the search highlight starts in the document's text, -1 while none shows. */
    private static int highlightStart(View view) {
        // Returns the start of the first background-colour span found depth-first. Only the first
        // TextView that holds such a span counts.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
            if (spans.length > 0) {
                return text.getSpanStart(spans[0]);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int start = highlightStart(((ViewGroup) view).getChildAt(i));
                if (start >= 0) {
                    return start;
                }
            }
        }
        return -1;
    }

    @Test
    public void searchHighlightsAWordMovesForwardAndBackAndSaysWhenItIsAbsent() throws Exception {
        File docx = new File(app.getFilesDir(), "board.docx");
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            document.createParagraph().createRun().setText("The board met.");
            // The first paragraph "The board met." is 14 characters long and is followed by one
            // separator, so the second paragraph starts at 15. Its "board" is at 15 + 4 = 19,
            // while the first is at 4. The query "Board" matches both, so the search ignores case.
            document.createParagraph().createRun().setText("The board agreed.");
            document.write(out);
        }
        DocReaderActivity activity = openAtPath(docx);
        waitForText(activity, "The board agreed.");
        activity.findViewById(R.id.idImageSearch).performClick();
        EditText search = activity.findViewById(R.id.idEditTextSearch);
        search.setText("Board");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View frame = activity.findViewById(R.id.idDocumentFrame);
        waitUntil(() -> highlightStart(frame) == 4);
        activity.findViewById(R.id.idForwardSearch).performClick();
        // Forward moves from the match at 4 to the one at 19, and backward returns to 4.
        waitUntil(() -> highlightStart(frame) == 19);
        activity.findViewById(R.id.idBackwardSearch).performClick();
        waitUntil(() -> highlightStart(frame) == 4);

        // A word that does not occur produces the not-found toast.
        search.setText("zebra");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String notFound = app.getString(R.string.toast_search_not_found);
        waitUntil(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sendIntentOfAWorkbookShowsItsCellsWithoutSearch() throws Exception {
        File xlsx = new File(app.getFilesDir(), "budget.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            // One sheet named Q1 with "Travel" in its first cell, which the test waits for as
            // proof the cells are shown.
            book.createSheet("Q1").createRow(0).createCell(0).setCellValue("Travel");
            book.write(out);
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(app, app.getPackageName(), xlsx));
        DocReaderActivity activity = Robolectric.buildActivity(DocReaderActivity.class, send).setup().get();
        waitForText(activity, "Travel");
        assertEquals("budget.xlsx", ((TextView) activity.findViewById(R.id.idTextViewFileName)).getText().toString());
        // The search icon is hidden for a workbook.
        assertEquals(View.GONE, activity.findViewById(R.id.idImageSearch).getVisibility());
    }

    @Test
    public void aPresentationShowsItsNotesAndBackEndsTheSlideShowWithoutClosing() throws Exception {
        File pptx = new File(app.getFilesDir(), "results.pptx");
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(pptx)) {
            XSLFSlide slide = show.createSlide();
            slide.createTextBox().setText("Quarterly results");
            // The notes text goes into the notes slide's BODY placeholder. Other placeholders,
            // such as the slide image or number, are left alone.
            for (XSLFTextShape shape : show.getNotesSlide(slide).getPlaceholders()) {
                if (shape.getTextType() == Placeholder.BODY) {
                    shape.setText("Mention the new office");
                }
            }
            show.write(out);
        }
        DocReaderActivity activity = openAtPath(pptx);
        waitForText(activity, "Quarterly results");

        activity.findViewById(R.id.idLinearLayoutNotes).performClick();
        assertTrue(textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Mention the new office"));
        ShadowDialog.getLatestDialog().dismiss();

        activity.findViewById(R.id.idLinearLayoutSlideShow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The value read under this action id becomes TRUE after the slide show button and FALSE
        // after back. That is how the test checks that back ended the show without closing the
        // reader.
        assertEquals(Boolean.TRUE, activity.control.getActionValue(0x51000000, null));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, activity.control.getActionValue(0x51000000, null));
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.idbottomNav01).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.idLinearLayoutDocNav).getVisibility());
    }

    @Test
    public void goToPageShowsThatPageAndRefusesOneOutOfRange() throws Exception {
        DocReaderActivity activity = openAtPath(longDocument());
        waitForText(activity, "Line 160");
        goToPage(activity, "3");
        assertEquals(3, activity.control.getCurrentViewIndex());

        // Page 9 is past the end, so the sheet stays open and the current page stays at 3.
        assertTrue(goToPage(activity, "9").isShowing());
        assertEquals(3, activity.control.getCurrentViewIndex());
    }

    /** Asks the go-to-page sheet for the page; returns the sheet. */
    private static Dialog goToPage(DocReaderActivity activity, String page) {
        // Opens the go-to-page sheet, types the page into its field and presses OK. The main
        // looper is then run so that the posted jump has happened before the caller checks the
        // index.
        activity.findViewById(R.id.idLinearLayoutGoToPage).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.clear_all_text)).setText(page);
        sheet.findViewById(R.id.ok_ID).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void rotateTurnsTheScreenAndNightModeIsRemembered() throws Exception {
        DocReaderActivity activity = openAtPath(wordDocument());
        waitForText(activity, "The board met on Monday.");
        activity.findViewById(R.id.idLinearLayoutOrientation).performClick();
        // One click requests landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        boolean night = AppUtils.getInstance(app).isNightMode();
        activity.findViewById(R.id.idNightMode).performClick();
        // The night-mode button flips the value kept by AppUtils, whatever it was before.
        assertEquals(!night, AppUtils.getInstance(app).isNightMode());
    }

    @Test
    public void propertiesShowTheDocumentsNamePathAndSize() throws Exception {
        File docx = wordDocument();
        // Opens DocxViewerActivity directly, with the same path and name extras the reader uses.
        Intent open = new Intent(app, DocxViewerActivity.class)
                .putExtra("KEY_SELECTED_FILE_URI", docx.getPath())
                .putExtra("KEY_SELECTED_FILE_NAME", docx.getName());
        DocxViewerActivity activity = Robolectric.buildActivity(DocxViewerActivity.class, open).setup().get();
        waitForText(activity, "The board met on Monday.");
        activity.findViewById(R.id.idImageMoreOpt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.propertiesID).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(docx.getName(), ((TextView) details.findViewById(R.id.file_name_ID)).getText().toString());
        assertEquals(docx.getPath(), ((TextView) details.findViewById(R.id.file_path_ID)).getText().toString());
        // The size shown is the file length formatted by BaseActivity.rawToDisplaySize.
        assertEquals(base.BaseActivity.rawToDisplaySize(docx.length()),
                ((TextView) details.findViewById(R.id.file_size_ID)).getText().toString());
    }

    /** Opens the document from the app's lists, where rename and delete are offered. */
    private DocReaderActivity openOwnDocument(File docx) throws InterruptedException {
        // With EXTRA_EXTERNAL_URI set to false, the options sheet offers rename. When this extra
        // is absent, as in the share test, the rename row is gone.
        Intent open = new Intent(app, DocReaderActivity.class)
                .putExtra("KEY_SELECTED_FILE_URI", docx.getPath())
                .putExtra("KEY_SELECTED_FILE_NAME", docx.getName())
                .putExtra("EXTRA_EXTERNAL_URI", false);
        DocReaderActivity activity = Robolectric.buildActivity(DocReaderActivity.class, open).setup().get();
        waitForText(activity, "The board met on Monday.");
        return activity;
    }

    private static Dialog optionsSheet(DocReaderActivity activity) {
        activity.findViewById(R.id.idImageMoreOpt).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theOptionsSheetRenamesAndDeletesTheDocument() throws Exception {
        File docx = wordDocument();
        // The home lists' record of the document, which the reader finds by its path.
        androidx.sqlite.db.SupportSQLiteDatabase db = ((com.sysafen.pdfreader.PdfReaderApp) app).getDatabase().getOpenHelper().getWritableDatabase();
        // The Document row with id 7 holds the file's path; rename, delete and move all update
        // this row.
        db.execSQL("INSERT INTO Document (id, name, path) VALUES (?, ?, ?)", new Object[]{7L, docx.getName(), docx.getPath()});
        DocReaderActivity activity = openOwnDocument(docx);
        optionsSheet(activity).findViewById(R.id.renameID).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        PDFReaderActivityTest.editTextIn(rename.getWindow().getDecorView()).setText("agenda");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File renamed = new File(docx.getParentFile(), "agenda.docx");
        assertTrue(renamed.exists() && !docx.exists());
        assertEquals("agenda.docx", ((TextView) activity.findViewById(R.id.idTextViewFileName)).getText().toString());
        // The record's path is changed after the dialog closes, so the test polls until it reads
        // agenda.docx.
        waitUntil(() -> renamed.getPath().equals(PDFReaderActivityTest.recordPath(db)));

        optionsSheet(activity).findViewById(R.id.deleteRLID).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(renamed.exists());
        assertTrue(activity.isFinishing());
        // Deleting removes both the file and the record, and finishes the reader.
        waitUntil(() -> PDFReaderActivityTest.recordPath(db) == null);
    }

    /** The folder the user picks to move a document to: its documents are files in folder, by name. */
    public static final class FolderProvider extends PlainProvider {
        /**
         * The call answers createDocument by building the child's uri from the parent tree uri and
         * the requested display name. The document id is therefore the file name, and openFile
         * maps it to that file in folder.
         */
        static final String AUTHORITY = "docreader.test.folder";
        static File folder;

        /** DocumentsContract.createDocument: the new document's uri, under the parent's tree. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The parent document uri arrives under the "uri" key, and the new uri is returned
            // under the same key.
            Uri parent = extras.getParcelable("uri");
            Bundle created = new Bundle();
            created.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent,
                    extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME)));
            return created;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(folder, DocumentsContract.getDocumentId(uri)),
                    ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Test
    public void moveTakesTheHomeListRecordToTheNewPlace() throws Exception {
        File docx = wordDocument();
        androidx.sqlite.db.SupportSQLiteDatabase db = ((com.sysafen.pdfreader.PdfReaderApp) app).getDatabase().getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO Document (id, name, path) VALUES (?, ?, ?)", new Object[]{7L, docx.getName(), docx.getPath()});
        FolderProvider.folder = new File(app.getFilesDir(), "moved");
        FolderProvider.folder.mkdirs();
        Robolectric.setupContentProvider(FolderProvider.class, FolderProvider.AUTHORITY);
        DocReaderActivity activity = openOwnDocument(docx);
        optionsSheet(activity).findViewById(R.id.moveBtn).performClick();
        // Move asks for a folder with startActivityForResult. The test answers with a tree uri for
        // the "moved" folder, as a folder picker would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri tree = DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, "moved");
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(tree));
        // The file is copied into the folder, is not empty and is removed from its old place.
        assertTrue(new File(FolderProvider.folder, docx.getName()).length() > 0 && !docx.exists());
        // The record is expected to hold the document uri under the picked tree, not a file path.
        String moved = DocumentsContract.buildDocumentUriUsingTree(tree, docx.getName()).toString();
        waitUntil(() -> moved.equals(PDFReaderActivityTest.recordPath(db)));
    }

    @Test
    public void theOptionsSheetSharesTheDocumentAndPrintsEveryPage() throws Exception {
        DocReaderActivity activity = openAtPath(longDocument());
        waitForText(activity, "Line 160");
        Dialog sheet = optionsSheet(activity);
        // This document was opened without EXTRA_EXTERNAL_URI=false, so rename is not offered.
        assertEquals(View.GONE, sheet.findViewById(R.id.renameID).getVisibility());
        sheet.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals(DOCX, share.getType());
        // The share triggered through doActionEvent with this id sends a list of streams rather
        // than a single one; its first uri is again a content uri.
        activity.doActionEvent(536870913, null);
        share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0).getScheme());

        optionsSheet(activity).findViewById(R.id.printRLID).performClick();
        File printed = new File(activity.getExternalCacheDir(), "printFile.pdf");
        // Printing writes printFile.pdf to the external cache behind a dialog. The test waits
        // until that dialog has closed and the file has data.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()
                && printed.length() > 0);
        try (PDDocument pdf = Loader.loadPDF(printed)) {
            // Every page the reader laid out becomes one page of the printed PDF.
            assertEquals(activity.control.getPageNo(), pdf.getNumberOfPages());
        }
    }

    @Test
    public void wordToPdfWritesThePagesThenOpensTheConversionScreenAndNumbersTheNextCopy() throws Exception {
        File docx = wordDocument();
        // The PDF is written under Documents/PDF Reader on external storage, which is allowed once
        // this permission is granted.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        DocReaderActivity activity = openAtPath(docx);
        waitForText(activity, "The board met on Monday.");
        File folder = new File(Environment.getExternalStorageDirectory(), "Documents/PDF Reader");
        File pdf = new File(folder, "minutes.pdf");
        optionsSheet(activity).findViewById(R.id.convertToPdfBtn).performClick();
        Intent[] next = new Intent[1];
        // A one-slot array lets the lambda keep the started intent, since a lambda can only
        // capture effectively final locals.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ConvertToPdfActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(pdf.getPath(), next[0].getStringExtra("SHARE_FILE_PATH"));
        assertEquals("minutes.pdf", next[0].getStringExtra("SHARE_FILE_NAME"));
        try (PDDocument written = Loader.loadPDF(pdf)) {
            assertEquals(1, written.getNumberOfPages());
            // The PDF page is as wide, in points, as the reader's bitmap of page 1 is in pixels.
            assertEquals(activity.control.getPageBitmap(1).getWidth(), (int) written.getPage(0).getMediaBox().getWidth());
        }

        optionsSheet(activity).findViewById(R.id.convertToPdfBtn).performClick();
        // minutes.pdf already exists, so the second conversion is numbered "_(1)".
        File copy = new File(folder, "minutes_(1).pdf");
        waitUntil(() -> copy.length() > 0);
    }

    @Test
    public void anUnreadableDocumentShowsTheErrorDialogAndCloses() throws Exception {
        File broken = new File(app.getFilesDir(), "broken.docx");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // Plain bytes, not a Word package, so parsing fails.
            out.write("not a document".getBytes());
        }
        closesOnTheErrorDialog(openAtPath(broken));
    }

    @Test
    public void aPlainTextShareShowsTheErrorDialogAndCloses() throws Exception {
        // A text share carries no stream, so the reader has nothing to open.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Meet at noon");
        closesOnTheErrorDialog(Robolectric.buildActivity(DocReaderActivity.class, send).setup().get());
    }

    /**
     * Waits for a dialog whose text includes the error title, presses its positive button, runs
     * the looper, and expects the reader to be finishing.
     */
    private void closesOnTheErrorDialog(DocReaderActivity activity) throws InterruptedException {
        String title = app.getString(R.string.docreader_error_title);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
