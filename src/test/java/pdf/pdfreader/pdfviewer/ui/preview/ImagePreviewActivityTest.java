/*
 * Drives ImagePreviewActivity under Robolectric with native graphics, using a 120x80 blue PNG
 * written into the app's files directory before each test. openView sends a VIEW intent for that
 * file. It then draws the image view onto an offscreen canvas and pumps the main looper until the
 * view reports the image loaded, so each UI test starts from a shown image. The tests check the
 * details sheet, the share chooser, the toolbar toggle, and how ImageFile entries behave in a
 * HashSet.
 */
package pdf.pdfreader.pdfviewer.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePreviewActivityTest {

    private Application app;
    private File png;

    /**
     * Runs before every test, so each one gets a freshly written file; the 120 by 80 size is what
     * the dimension and resolution assertions below expect.
     */
    @Before
    public void makePng() throws Exception {
        app = RuntimeEnvironment.getApplication();
        png = new File(app.getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Polls the condition, idling the main looper and sleeping 20 ms between checks, and fails
     * with "timed out" once 15 seconds of wall-clock time have passed; the idling lets work posted
     * to the main thread run between checks.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private ImagePreviewActivity openView() throws InterruptedException {
        // The file URI, the MIME type and the explicit class name make the activity start the way
        // a VIEW request from another app would start it.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(png), "image/png");
        view.setClassName(app, ImagePreviewActivity.class.getName());
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, view).setup().get();
        SubsamplingScaleImageView image = activity.findViewById(R.id.imageView);
        // The view loads its tiles when it is drawn, as on a screen.
        android.graphics.Canvas screen = new android.graphics.Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // The view is drawn on every pass because tiles load on drawing, as the comment above
        // says; polling isImageLoaded without drawing would not start the load.
        waitFor(() -> { image.draw(screen); return image.isImageLoaded(); });
        return activity;
    }

    @Test
    public void viewOfPngShowsItAndItsDetails() throws Exception {
        ImagePreviewActivity activity = openView();
        SubsamplingScaleImageView image = activity.findViewById(R.id.imageView);
        // These are the source image's pixel dimensions read from the file, not the view's
        // on-screen size.
        assertEquals(120, image.getSWidth());
        assertEquals(80, image.getSHeight());

        activity.findViewById(R.id.infoButton).performClick();
        // Runs the work the click posted, so that the sheet is showing before ShadowDialog is
        // asked for the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        TextView name = sheet.findViewById(R.id.tv_title_value);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("photo.png", name.getText().toString());
        // The resolution is written as width, then "x", then height, with no spaces: 120 and 80
        // give "120x80".
        assertEquals("120x80", ((TextView) sheet.findViewById(R.id.tv_resolution_value)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_size_value).getVisibility());
        assertEquals(png.getPath(), ((TextView) sheet.findViewById(R.id.tv_path_value)).getText().toString());
    }

    @Test
    public void imagesOfOneNameInOtherFoldersAreOneInAHashSet() {
        // equals compares the name alone, so the hash must too.
        ImageFile here = new ImageFile("photo.png", "/sdcard/DCIM/photo.png", 1L, "1 KB", null);
        ImageFile there = new ImageFile("photo.png", "/sdcard/Download/photo.png", 2L, "1 KB", null);
        // The two entries differ in path and size yet collapse into a single set element.
        assertEquals(1, new java.util.HashSet<>(java.util.Arrays.asList(here, there)).size());
    }

    @Test
    public void shareSendsTheImageAsContentUri() throws Exception {
        ImagePreviewActivity activity = openView();
        // A receiver for images, as a device has.
        Intent probe = new Intent(Intent.ACTION_SEND).setType("image/*");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.example.gallery";
        info.activityInfo.name = "Share";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(probe, info);

        activity.findViewById(R.id.openButton).performClick();
        // The started intent is a chooser; the SEND it offers travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI, although the activity was opened with a file URI.
        assertEquals("content", stream.getScheme());
    }

    @Test
    public void tapOnImageHidesAndShowsTheToolbar() throws Exception {
        ImagePreviewActivity activity = openView();
        View image = activity.findViewById(R.id.imageView);
        // Each click on the image flips the action bar, so two clicks bring it back to showing.
        image.performClick();
        assertTrue(!activity.getSupportActionBar().isShowing());
        image.performClick();
        assertTrue(activity.getSupportActionBar().isShowing());
    }
}
