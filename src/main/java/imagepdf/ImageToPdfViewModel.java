/*
 * Holds the image-to-PDF screen's state and writes the PDF. The screen watches pdfInfo and images;
 * the apply methods and setTitle each replace the whole PdfInfo, keeping the fields they do not
 * change. createPdf takes the options and image URIs on the calling thread, then one background
 * worker draws each image onto its own page and posts the outcome to the main thread through
 * PdfCallback. The worker is shut down when the view model is cleared.
 */
package imagepdf;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pdfimages.PdfImage;
import pdfoptions.LayoutOption;
import pdfoptions.PageOption;
import pdfoptions.PdfInfo;

/** The image-to-PDF screen's state: the image list and the PDF's name and page options. */
public final class ImageToPdfViewModel extends ViewModel {

    /** Never holds null: the screen reads its title without a check. */
    public final MutableLiveData<PdfInfo> pdfInfo = new MutableLiveData<>(new PdfInfo(
            "PDF_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()),
            PageOption.AUTO_FIT, LayoutOption.PORTRAIT));

    /**
     * Has no value until the screen sets the first list; setImages uses setValue, so it must run
     * on the main thread.
     */
    public final MutableLiveData<List<PdfImage>> images = new MutableLiveData<>();

    /**
     * A single thread, so two createPdf calls run one after the other instead of racing for the
     * same file name.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void setImages(List<PdfImage> list) {
        images.setValue(list);
    }

    /** A null option (a result without one) keeps the current page size. */
    public void applyPageOption(PageOption option) {
        // info is not null here, as pdfInfo starts with a value and this class only ever sets new
        // PdfInfo objects.
        PdfInfo info = pdfInfo.getValue();
        if (option != null) {
            pdfInfo.setValue(new PdfInfo(info.title, option, info.layoutOption));
        }
    }

    /** A null option keeps the current orientation. */
    public void applyLayoutOption(LayoutOption option) {
        PdfInfo info = pdfInfo.getValue();
        if (option != null) {
            pdfInfo.setValue(new PdfInfo(info.title, info.pageOption, option));
        }
    }

    public void setTitle(String title) {
        PdfInfo info = pdfInfo.getValue();
        // The title becomes the file name in write, so it is kept as given.
        pdfInfo.setValue(new PdfInfo(title, info.pageOption, info.layoutOption));
    }

    /** Told on the main thread when the PDF is written, or why it was not. */
    public interface PdfCallback {

        void onPdfWritten(File pdf, int pageCount);

        void onPdfFailed(Exception error);
    }

    /**
     * Writes the images (type 0 tiles, in list order) as a PDF, one page per image, with the
     * current page options, to dir/title.pdf (title_(1).pdf and so on when taken), in the
     * background.
     */
    public void createPdf(ContentResolver resolver, File dir, List<PdfImage> list, PdfCallback callback) {
        // Read now, on the calling thread, so option changes made on the screen during a write do
        // not reach the PDF already being written.
        PdfInfo info = pdfInfo.getValue();
        List<Uri> uris = new ArrayList<>();
        for (PdfImage image : list) {
            // Only type 0 tiles with a URI become pages; the add tile (type 1) is left out, so for
            // [add, A, B] the pages are A then B.
            if (image.type == 0 && image.uri != null) {
                uris.add(image.uri);
            }
        }
        // Made here so both callbacks arrive on the main thread whichever thread called createPdf.
        Handler main = new Handler(Looper.getMainLooper());
        worker.execute(() -> {
            try {
                File pdf = write(resolver, dir, info, uris);
                // uris.size() is the page count, since each URI made exactly one page or write
                // threw.
                main.post(() -> callback.onPdfWritten(pdf, uris.size()));
            } catch (Exception e) {
                main.post(() -> callback.onPdfFailed(e));
            }
        });
    }

    private static File write(ContentResolver resolver, File dir, PdfInfo info, List<Uri> uris) throws IOException {
        // An empty list reaches onPdfFailed instead of writing a PDF with no pages.
        if (uris.isEmpty()) {
            throw new IOException("No images");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        File file = new File(dir, info.title + ".pdf");
        // Takes the first free name: with report.pdf and report_(1).pdf present, the file becomes
        // report_(2).pdf.
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, info.title + "_(" + n + ").pdf");
        }
        PdfDocument document = new PdfDocument();
        try {
            int pageNumber = 1;
            for (Uri uri : uris) {
                Bitmap bitmap;
                try (InputStream in = resolver.openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                // An image that does not decode fails the whole PDF rather than leaving a page
                // out.
                if (bitmap == null) {
                    throw new IOException("Cannot read " + uri);
                }
                int width = info.pageOption.width;
                int height = info.pageOption.height;
                // AUTO_FIT uses the image's own pixel size and ignores orientation; other sizes
                // swap sides for landscape, so a 600×800 option becomes 800×600.
                if (info.pageOption == PageOption.AUTO_FIT) {
                    width = bitmap.getWidth();
                    height = bitmap.getHeight();
                } else if (info.layoutOption == LayoutOption.LANDSCAPE) {
                    width = info.pageOption.height;
                    height = info.pageOption.width;
                }
                PdfDocument.Page page = document.startPage(
                        new PdfDocument.PageInfo.Builder(width, height, pageNumber++).create());
                Canvas canvas = page.getCanvas();
                // White fills the margins left when the image's shape differs from the page's.
                canvas.drawColor(Color.WHITE);
                // The image is scaled to fit the page, keeping its shape, and centred.
                float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
                float drawnWidth = bitmap.getWidth() * scale;
                float drawnHeight = bitmap.getHeight() * scale;
                // For a 1000×500 image on a 600×800 page, scale is min(0.6, 1.6) = 0.6, the image
                // is drawn 600×300, left is 0 and top is 250.
                float left = (width - drawnWidth) / 2f;
                float top = (height - drawnHeight) / 2f;
                canvas.drawBitmap(bitmap, null, new RectF(left, top, left + drawnWidth, top + drawnHeight),
                        new Paint(Paint.FILTER_BITMAP_FLAG));
                document.finishPage(page);
                // Freed as soon as its page is finished, so decoded images do not pile up across
                // pages.
                bitmap.recycle();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
        } catch (IOException | RuntimeException e) {
            // Any failure, on a page or while writing, deletes the partly written file before the
            // error goes on to onPdfFailed.
            file.delete();
            throw e;
        } finally {
            // Closed whether the write succeeded or failed.
            document.close();
        }
        return file;
    }

    @Override
    protected void onCleared() {
        // Stops new work; a PDF already being written still finishes and posts its callback.
        worker.shutdown();
    }
}
