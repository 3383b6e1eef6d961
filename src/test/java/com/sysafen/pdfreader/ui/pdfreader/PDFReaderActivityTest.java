package com.sysafen.pdfreader.ui.pdfreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.artifex.mupdf.mini.PdfViewActivity;
import com.sysafen.pdfreader.data.docsmanager.models.Document;

import java.io.File;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PDFReaderActivityTest {

    private Application app;

    private File pdf;

    @Before
    public void makePdf() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // As on a device, there is a shared storage volume (Environment.isExternalStorageManager asks).
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        pdf = new File(app.getFilesDir(), "report.pdf");
        writePdf(pdf, "first page", "second page", "third page");
    }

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

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private ActivityController<PDFReaderActivity> openFromApp() throws InterruptedException {
        Document record = new Document(pdf.getName(), pdf.getPath(), pdf.lastModified(), pdf.lastModified() / 1000,
                pdf.length(), "application/pdf", 7L);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PDFReaderActivity.Launcher.start2(caller, record, false, false);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<PDFReaderActivity> controller = Robolectric.buildActivity(PDFReaderActivity.class, intent).setup();
        PDFReaderActivity activity = controller.get();
        waitFor(() -> activity.pageView.requestQueue.get(activity.pageView.pageNumber) != null);
        return controller;
    }

    @Test
    public void openFromAppShowsPagesAndTitleAndReopensAtLastPage() throws Exception {
        ActivityController<PDFReaderActivity> controller = openFromApp();
        PDFReaderActivity activity = controller.get();
        assertEquals(3, PdfViewActivity.pageCount);
        assertEquals("report.pdf", activity.fileNameText.getText().toString());
        assertNotNull(activity.pageView.requestQueue.get(0).bitmap);

        activity.pageView.scrollToPage(2);
        activity.onBackPressed();
        controller.pause().stop().destroy();

        PDFReaderActivity reopened = openFromApp().get();
        assertEquals(2, reopened.pageView.pageNumber);
    }
}
