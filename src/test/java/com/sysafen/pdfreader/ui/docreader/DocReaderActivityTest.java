package com.sysafen.pdfreader.ui.docreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

import utility.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class DocReaderActivityTest {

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

    private final Application app = RuntimeEnvironment.getApplication();

    private File wordDocument() throws Exception {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        File docx = new File(app.getFilesDir(), "minutes.docx");
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            document.createParagraph().createRun().setText("The board met on Monday.");
            document.write(out);
        }
        return docx;
    }

    private static void waitForText(DocReaderActivity activity, String text) throws InterruptedException {
        ViewGroup frame = activity.findViewById(R.id.idDocumentFrame);
        long end = System.currentTimeMillis() + 60000;
        while (!textIn(frame).contains(text)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens the document as the app's own screens do, by its path and name. */
    private DocReaderActivity openAtPath(File docx) {
        Intent open = new Intent(app, DocReaderActivity.class)
                .putExtra("KEY_SELECTED_FILE_URI", docx.getPath())
                .putExtra("KEY_SELECTED_FILE_NAME", docx.getName());
        return Robolectric.buildActivity(DocReaderActivity.class, open).setup().get();
    }

    @Test
    public void viewIntentOfAWordDocumentShowsItsTextUnderItsName() throws Exception {
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName(), wordDocument());
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        DocReaderActivity activity = Robolectric.buildActivity(DocReaderActivity.class, view).setup().get();
        waitForText(activity, "The board met on Monday.");
        assertEquals("minutes.docx", ((TextView) activity.findViewById(R.id.idTextViewFileName)).getText().toString());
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
        File docx = new File(app.getFilesDir(), "long.docx");
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            for (int i = 1; i <= 160; i++) {
                document.createParagraph().createRun().setText("Line " + i);
            }
            document.write(out);
        }
        app.getSharedPreferences("saveLastPage", 0).edit()
                .putString(docx.getPath(), "{\"" + docx.getPath() + "\":3}").commit();
        DocReaderActivity activity = openAtPath(docx);
        waitForText(activity, "Line 160");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != null && prompt.isShowing());
        prompt.findViewById(R.id.promptPositive).performClick();
        assertEquals(3, activity.control.getCurrentViewIndex());
    }

    @Test
    public void aFirstOpenOffersNothingAndStartsOnTheFirstPage() throws Exception {
        File docx = wordDocument();
        DocReaderActivity activity = openAtPath(docx);
        waitForText(activity, "The board met on Monday.");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == null);
        assertEquals(1, activity.control.getCurrentViewIndex());
        assertTrue(AppUtils.getInstance(app).getPreferences().getBoolean("document_opened", false));
    }

    private static boolean highlighted(View view) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            if (text.getSpans(0, text.length(), BackgroundColorSpan.class).length > 0) {
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (highlighted(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void searchHighlightsAWordAndSaysWhenItIsAbsent() throws Exception {
        File docx = wordDocument();
        DocReaderActivity activity = openAtPath(docx);
        waitForText(activity, "The board met on Monday.");
        activity.findViewById(R.id.idImageSearch).performClick();
        EditText search = activity.findViewById(R.id.idEditTextSearch);
        search.setText("Board");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View frame = activity.findViewById(R.id.idDocumentFrame);
        long end = System.currentTimeMillis() + 30000;
        while (!highlighted(frame)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        search.setText("zebra");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String notFound = app.getString(R.string.toast_search_not_found);
        while (!notFound.equals(ShadowToast.getTextOfLatestToast())) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
