/*
 * Tests ConvertorVM.createPDFIT7, which turns a list of image file paths into a PDF in the public
 * Documents directory and reports progress, success and failure through callbacks. The view model
 * is obtained as the activity obtains it, through AppViewModelFactory. The callbacks arrive on
 * another thread, so their results are collected in thread-safe fields and polled. One test
 * follows a share intent through getUrisFromIntent to a two-page A4 file and renders the pages to
 * check where each image sits. The other shows that an unreadable second image stops the work
 * after page one and reports failure.
 */
package pdf.pdfreader.pdfviewer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import kotlin.Unit;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.pdf.PdfCreationKt;
import pdf.pdfreader.pdfviewer.AppDelegate;
import viewmodel.AppViewModelFactory;

@RunWith(RobolectricTestRunner.class)
public class ConvertorVMTest {

    /**
     * Owns the view models these tests create; clearing it in tearDown ends them so none carries
     * over to the next test.
     */
    private final ViewModelStore store = new ViewModelStore();
    /**
     * A synchronized list, because the progress callback appends from a worker thread while the
     * test thread reads.
     */
    private final List<String> progress = Collections.synchronizedList(new ArrayList<>());
    /**
     * Both fields are volatile so the polling loop sees the writes made by the callback thread.
     */
    private volatile File created;
    private volatile boolean failed;

    @After
    public void tearDown() {
        store.clear();
    }

    /** As MainActivity gets it: built by AppViewModelFactory for the AppDelegate. */
    private ConvertorVM convertor() {
        AppDelegate app = (AppDelegate) RuntimeEnvironment.getApplication();
        return new ViewModelProvider(store, new AppViewModelFactory(ConvertorVM.class, app))
                .get(ConvertorVM.class);
    }

    private void create(String name, List<String> paths) throws InterruptedException {
        // The Kotlin function types return Unit, hence Unit.INSTANCE. Progress is recorded as
        // page/total, for example 1/2 and then 2/2.
        convertor().createPDFIT7(name, paths,
                file -> { created = file; return Unit.INSTANCE; },
                () -> { failed = true; return Unit.INSTANCE; },
                (page, total) -> { progress.add(page + "/" + total); return Unit.INSTANCE; });
        // The callbacks come from the IO dispatcher.
        for (int i = 0; i < 1000 && created == null && !failed; i++) {
            Thread.sleep(20);
        }
    }

    /**
     * Writes a solid-colour image of the given size and format into the files directory and
     * returns its absolute path.
     */
    private static String image(String name, String format, int width, int height, Color color)
            throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            ImageIO.write(image, format, out);
        }
        return file.getAbsolutePath();
    }

    private static Color colourAt(BufferedImage page, int x, int y) {
        // getRGB returns a packed ARGB int and Color(int) keeps only the RGB bits, so a white
        // pixel equals Color.WHITE.
        return new Color(page.getRGB(x, y));
    }

    @Test
    public void sharedImagesBecomeOneCentredA4PagePerImage() throws Exception {
        AppDelegate app = (AppDelegate) RuntimeEnvironment.getApplication();
        // A 200×100 image is wider than tall and a 100×200 one is taller than wide, and the two
        // use different formats (PNG and JPEG).
        Uri wide = FileProvider.getUriForFile(app, app.getPackageName(),
                new File(image("wide.png", "png", 200, 100, Color.RED)));
        Uri tall = FileProvider.getUriForFile(app, app.getPackageName(),
                new File(image("tall.jpg", "jpg", 100, 200, Color.BLUE)));
        // Shared to the app as MainActivity receives them, read as files as it reads them.
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*");
        // The first URI starts the clip with no label; the second is added as a further item, as a
        // multi-select share delivers them.
        ClipData clip = ClipData.newRawUri(null, wide);
        clip.addItem(new ClipData.Item(tall));
        share.setClipData(clip);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> paths = PdfCreationKt.getUrisFromIntent(activity, share);
        assertEquals(2, paths.size());

        create("Holiday", paths);

        File expected = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS), "Holiday.pdf");
        assertFalse(failed);
        // onCreated comes after the media scan reports the file.
        assertEquals(expected.getAbsolutePath(), created.getAbsolutePath());
        // Progress is reported once per page, counted from 1.
        assertEquals(Arrays.asList("1/2", "2/2"), progress);
        try (PDDocument pdf = Loader.loadPDF(expected)) {
            assertEquals(2, pdf.getNumberOfPages());
            for (int i = 0; i < 2; i++) {
                PDRectangle box = pdf.getPage(i).getMediaBox();
                // 595 × 842 points is the A4 page size at 72 points per inch; the assertion allows
                // 0.5 points either way.
                assertEquals(595f, box.getWidth(), 0.5f);
                assertEquals(842f, box.getHeight(), 0.5f);
            }
            PDFRenderer renderer = new PDFRenderer(pdf);
            // Page 1: the wide red image fills the width, centred with white above and below.
            BufferedImage first = renderer.renderImageWithDPI(0, 72);
            Color centre = colourAt(first, 297, 421);
            // Thresholds instead of exact colours allow for small shifts from image encoding and
            // rendering.
            assertTrue("page 1 centre " + centre, centre.getRed() > 200 && centre.getBlue() < 60);
            assertEquals(Color.WHITE, colourAt(first, 297, 40));
            // Page 2: the tall blue image fills the height, centred with white at the sides.
            BufferedImage second = renderer.renderImageWithDPI(1, 72);
            Color middle = colourAt(second, 297, 421);
            assertTrue("page 2 centre " + middle, middle.getBlue() > 200 && middle.getRed() < 60);
            assertEquals(Color.WHITE, colourAt(second, 20, 421));
        }
    }

    @Test
    public void anUnreadableImageReportsFailure() throws Exception {
        // The readable image comes first, so one page is done before the broken one is reached.
        String good = image("good.png", "png", 50, 50, Color.GREEN);
        File broken = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // Text bytes behind a .png name make decoding fail on the second path.
            out.write("not an image".getBytes());
        }

        create("Broken", Arrays.asList(good, broken.getAbsolutePath()));

        assertTrue(failed);
        assertNull(created);
        // Only the first page was reported, then failure, and no file was handed to the success
        // callback.
        assertEquals(Collections.singletonList("1/2"), progress);
    }
}
