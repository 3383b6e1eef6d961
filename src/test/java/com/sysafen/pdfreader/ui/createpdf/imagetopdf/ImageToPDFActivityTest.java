/*
 * Robolectric tests drive the image-to-PDF screen through its two entry paths, the media picker
 * and the document scanner, and through editing, converting and leaving. Helpers grant storage
 * access, register a scanner-capable device, write real JPEGs, start the screen, answer the picker
 * and lay out the RecyclerView to reach its tiles. Each test starts the activity, answers the
 * request it recorded through receiveResult, runs the main looper, then checks the adapter's list,
 * the buttons, toasts and finishing. The conversion test also reads back the written PDF, the next
 * screen's extras and the database row.
 */
package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.sysafen.pdfreader.PdfReaderApp;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;
import com.sysafen.mediaselector.ui.MediaPickerActivity;
import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.ui.createpdf.newpdf.NewPDFActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import convert.PdfOptionActivity;
import pdf.pdfreader.pdfviewer.pdfeditor.R;
import pdfimages.PdfImage;
import pdfoptions.PageOption;
import touch.SelectedItemTouchCallback;

/**
 * Native graphics give real bitmap pixels, so written JPEGs, decoded scan pages and rendered PDF
 * pages carry actual colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToPDFActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void addExternalVolume() {
        // Registering the external storage directory as a volume lets the screen write under it.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
    }

    private void grantStorage() {
        // With this permission granted, start(false) reaches the picker; without it the screen
        // closes.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** A device with Play services new enough for the scanner and the RAM it needs. */
    @SuppressWarnings("deprecation")
    private void scannerDevice() {
        // 4 GiB of total memory is reported, then the GMS package with that version code is
        // installed and the scan action is resolved to a GMS activity.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 240000000;
        shadowOf(app.getPackageManager()).installPackage(gms);
        ResolveInfo scan = new ResolveInfo();
        scan.activityInfo = new ActivityInfo();
        scan.activityInfo.packageName = "com.google.android.gms";
        scan.activityInfo.name = "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent()
                .setPackage("com.google.android.gms")
                .setAction("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT"), scan);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, in real time for the background work, until done holds. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Work off the main thread runs in real time, so the wait is bounded by a 60 s wall-clock
        // deadline that fails with "timed out".
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
    }

    /** A JPEG of one colour and size in the app's files. */
    private Uri image(String name, int color, int width, int height) throws Exception {
        // An ARGB_8888 bitmap filled with one colour and written as JPEG at quality 95; the
        // returned file Uri's path is later compared with the cover_image extra.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    private ImageToPDFActivity start(boolean scanner) {
        Intent intent = new Intent(app, ImageToPDFActivity.class);
        if (scanner) {
            // Only with this extra does the screen launch the scanner instead of the picker.
            intent.putExtra("extra_open_scanner", true);
        }
        ImageToPDFActivity activity = Robolectric.buildActivity(ImageToPDFActivity.class, intent).setup().get();
        // Work posted during setup runs here, so the launch request is recorded before the caller
        // reads it.
        idle();
        return activity;
    }

    /** The picker's answer as MediaPickerActivity gives it. */
    private static Intent picked(Uri... uris) {
        // Results are sent under the "selected_media" key as a parcelable ArrayList of Uris.
        ArrayList<Uri> list = new ArrayList<>();
        for (Uri uri : uris) {
            list.add(uri);
        }
        return new Intent().putParcelableArrayListExtra("selected_media", list);
    }

    /** Opened without the scanner extra, the screen goes to the picker; its answer is listed. */
    private ImageToPDFActivity startWithPicked(Uri... uris) {
        // Storage is granted first; otherwise no picker request is recorded and the next line has
        // nothing to answer.
        grantStorage();
        ImageToPDFActivity activity = start(false);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked(uris));
        idle();
        return activity;
    }

    private static List<PdfImage> listed(ImageToPDFActivity activity) {
        // The differ's current list is what the adapter shows after a submitted list is applied,
        // so callers idle before reading it.
        return activity.pdfImageAdapter.getDiffer().getCurrentList();
    }

    private static RecyclerView.ViewHolder tile(ImageToPDFActivity activity, int position) {
        RecyclerView list = activity.binding.rvPDFImages;
        // The list is measured and laid out at 1080x1920 on every call so holders exist for the
        // current items; a position with no bound holder gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void withoutTheScannerExtraThePickerOpensAndItsImagesAreListedBeforeTheAddTile() throws Exception {
        grantStorage();
        ImageToPDFActivity activity = start(false);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Answering through picker.intent returns the result under this request code.
        assertEquals(1011, picker.requestCode);

        Uri first = Uri.parse("content://media/external/images/media/1");
        Uri second = Uri.parse("content://media/external/images/media/2");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked(first, second));
        idle();

        List<PdfImage> list = listed(activity);
        // Two picked images plus one trailing tile of type 1 with no Uri, the add tile.
        assertEquals(3, list.size());
        assertEquals(first, list.get(0).uri);
        assertEquals(second, list.get(1).uri);
        assertEquals(1, list.get(2).type);
        assertNull(list.get(2).uri);
        assertTrue(activity.binding.convertToPdfBtn.isEnabled());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void theScannerExtraOpensTheScannerAndItsPageIsListed() throws Exception {
        scannerDevice();
        ImageToPDFActivity activity = start(true);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // The scanner launch goes through ML Kit's delegate activity.
        assertEquals(GmsDocumentScanningDelegateActivity.class.getName(), scan.intent.getComponent().getClassName());

        // Running the delegate with the recorded intent makes it finish at once; its result code
        // and intent are forwarded to the screen as the scan's answer.
        Activity scanner = Robolectric.buildActivity(GmsDocumentScanningDelegateActivity.class, scan.intent).setup().get();
        assertTrue(scanner.isFinishing());
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();

        List<PdfImage> list = listed(activity);
        assertEquals(2, list.size());
        assertEquals(0, list.get(0).type);
        Bitmap page = android.graphics.BitmapFactory.decodeStream(app.getContentResolver().openInputStream(list.get(0).uri));
        // OR-ing 0x0f0f0f sets the low four bits of each channel, so any channel of 0xF0 or more
        // counts as white; 0xFFF3F5F1 | 0x0f0f0f gives 0xFFFFFFFF.
        assertEquals(Color.WHITE, page.getPixel(5, 5) | 0x0f0f0f);
        assertEquals(1, list.get(1).type);
        assertTrue(activity.binding.convertToPdfBtn.isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCancelledScanWithNothingListedClosesTheScreen() {
        scannerDevice();
        ImageToPDFActivity activity = start(true);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // A cancel carries no data intent.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removingReorderingAndAddingChangeTheListAndTheConvertButton() throws Exception {
        Uri a = Uri.parse("content://media/external/images/media/1");
        Uri b = Uri.parse("content://media/external/images/media/2");
        Uri c = Uri.parse("content://media/external/images/media/3");
        ImageToPDFActivity activity = startWithPicked(a, b);

        // Drag the first tile onto the second.
        RecyclerView list = activity.binding.rvPDFImages;
        // The callback wraps the screen's own adapter, so onMove acts on the listed items.
        SelectedItemTouchCallback drag = new SelectedItemTouchCallback(activity.pdfImageAdapter);
        RecyclerView.ViewHolder first = tile(activity, 0);
        assertTrue(drag.onMove(list, first, tile(activity, 1)));
        // The order is checked only after the drag ends and the looper has run.
        drag.clearView(list, first);
        idle();
        assertEquals(b, listed(activity).get(0).uri);
        assertEquals(a, listed(activity).get(1).uri);
        // The add tile stays put.
        assertFalse(drag.onMove(list, tile(activity, 0), tile(activity, 2)));
        assertEquals(1, listed(activity).get(2).type);

        // The add tile opens the picker again; its images go before the add tile.
        tile(activity, 2).itemView.performClick();
        // Clicking the add tile starts the picker again with the same request code.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1011, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked(c));
        idle();
        assertEquals(4, listed(activity).size());
        // The new image is inserted after the reordered b and a, so at index 2, with the add tile
        // moved to 3.
        assertEquals(c, listed(activity).get(2).uri);
        assertEquals(1, listed(activity).get(3).type);

        // Removing every image leaves the add tile and disables Convert.
        for (int i = 0; i < 3; i++) {
            // Each round removes the image at position 0; after rounds 0 and 1 an image is still
            // listed, so Convert stays enabled, and after round 2 none is.
            tile(activity, 0).itemView.findViewById(R.id.removeImageBtn).performClick();
            idle();
            assertEquals(i < 2, activity.binding.convertToPdfBtn.isEnabled());
        }
        assertEquals(1, listed(activity).size());
        assertEquals(1, listed(activity).get(0).type);
    }

    @Test
    public void convertWritesOnePagePerImageInOrderUnderTheNameAndOpensTheNewPdf() throws Exception {
        Uri red = image("red.jpg", Color.RED, 300, 200);
        Uri blue = image("blue.jpg", Color.BLUE, 200, 300);
        ImageToPDFActivity activity = startWithPicked(red, blue);

        // The Convert button opens a dialog fragment tagged "convertPDFFragment", whose view holds
        // the form.
        activity.binding.convertToPdfBtn.performClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("convertPDFFragment");
        assertNotNull(dialog);
        View form = dialog.requireView();

        // Page size A4, chosen in the option list the dialog opens (request 5000).
        form.findViewById(R.id.pageSizeRow).performClick();
        // The page-size row starts the option list with request code 5000.
        ShadowActivity.IntentForResult sizes = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5000, sizes.requestCode);
        PdfOptionActivity options = Robolectric.buildActivity(PdfOptionActivity.class, sizes.intent).setup().get();
        // The option screen's first content child is a ListView whose positions are read as
        // PageOption ordinals, so clicking A4's ordinal picks A4 and finishes the screen.
        ListView rows = (ListView) ((ViewGroup) options.findViewById(android.R.id.content)).getChildAt(0);
        rows.performItemClick(null, PageOption.A4.ordinal(), 0);
        assertTrue(options.isFinishing());
        // Its result is forwarded under request 5000, after which the form's label reads "A4".
        shadowOf(activity).receiveResult(sizes.intent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        idle();
        assertEquals("A4", ((TextView) form.findViewById(R.id.pageSizeTV)).getText().toString());

        ((EditText) form.findViewById(R.id.pdfNameET)).setText("Holiday");
        // The PDF is named from the text field; the screen finishes only after writing it and
        // starting the next screen, so the test waits for that.
        form.findViewById(R.id.convertPdfBtn).performClick();
        waitUntil(activity::isFinishing);

        // The output goes to Documents/PDF Reader/<name>.pdf under external storage.
        File pdf = new File(Environment.getExternalStorageDirectory(), "Documents/PDF Reader/Holiday.pdf");
        try (PDDocument document = Loader.loadPDF(pdf)) {
            assertEquals(2, document.getNumberOfPages());
            PDFRenderer renderer = new PDFRenderer(document);
            int[] colours = {0xFF0000, 0x0000FF};
            for (int i = 0; i < 2; i++) {
                PDRectangle box = document.getPage(i).getMediaBox();
                // Both the 300x200 and the 200x300 image get an A4 media box, which rounds to 595
                // by 842 points.
                assertEquals(595, Math.round(box.getWidth()));
                assertEquals(842, Math.round(box.getHeight()));
                // Rendering at a quarter scale keeps the image small; the centre pixel's low 24
                // bits are compared with the image's colour.
                BufferedImage page = renderer.renderImage(i, 0.25f);
                int centre = page.getRGB(page.getWidth() / 2, page.getHeight() / 2) & 0xFFFFFF;
                // JPEG compression shifts colours, so close allows a tolerance per channel; the
                // hex value is the failure message.
                assertTrue(Integer.toHexString(centre), close(centre, colours[i]));
            }
        }

        Intent next = shadowOf(activity).getNextStartedActivity();
        // Other activities may have been started first, so started intents are skipped until the
        // NewPDFActivity one or none.
        while (next != null && !NewPDFActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        Document document = (Document) next.getSerializableExtra("Document");
        assertEquals("Holiday.pdf", document.getName());
        assertEquals(pdf.getPath(), document.getPath());
        // The cover is the first listed image's file path, and image_count is the number of pages
        // written.
        assertEquals(red.getPath(), next.getStringExtra("cover_image"));
        assertEquals(2, next.getIntExtra("image_count", 0));
        assertTrue(activity.isFinishing());
        // Stored for the home lists as it is made.
        SupportSQLiteDatabase db = ((PdfReaderApp) app).getDatabase().getOpenHelper().getWritableDatabase();
        // The database insert may land after the screen finishes, so the test polls until a
        // Document row with this path has the same id as the passed Document.
        waitUntil(() -> {
            try (Cursor row = db.query("SELECT id FROM Document WHERE path = ?", new Object[]{pdf.getPath()})) {
                return row.moveToFirst() && row.getLong(0) == document.getId();
            }
        });
    }

    /**
     * Compares the blue, green and red bytes (shifts 0, 8, 16) and fails if any differs by more
     * than 40; 0xF01010 against 0xFF0000 differs by 15, 16 and 16, so it passes.
     */
    private static boolean close(int rgb, int expected) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs(((rgb >> shift) & 0xFF) - ((expected >> shift) & 0xFF)) > 40) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void anUnreadableImageLeavesNoPdfAndKeepsTheScreen() throws Exception {
        Uri red = image("red.jpg", Color.RED, 300, 200);
        // This file is never written, so reading it during conversion fails.
        Uri missing = Uri.fromFile(new File(app.getFilesDir(), "gone.jpg"));
        ImageToPDFActivity activity = startWithPicked(red, missing);
        activity.binding.convertToPdfBtn.performClick();
        idle();
        View form = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("convertPDFFragment")).requireView();
        ((EditText) form.findViewById(R.id.pdfNameET)).setText("Broken");
        form.findViewById(R.id.convertPdfBtn).performClick();
        // The progress bar returning to GONE marks the end of the failed conversion.
        waitUntil(() -> activity.binding.progressBar.getVisibility() == View.GONE);

        assertEquals("Could not create the PDF", ShadowToast.getTextOfLatestToast());
        // No partial file is left, the screen stays open, and the two images plus the add tile are
        // still listed.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Documents/PDF Reader/Broken.pdf").exists());
        assertFalse(activity.isFinishing());
        assertEquals(3, listed(activity).size());
    }

    @Test
    public void backAsksBeforeLeavingAndLeavesOnYes() throws Exception {
        ImageToPDFActivity activity = startWithPicked(Uri.parse("content://media/external/images/media/1"));
        activity.onBackPressed();
        // Back shows a confirmation dialog instead of finishing; its positive button leaves.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStoragePermissionTheScreenSaysSoAndCloses() {
        // No permission is granted, and the storage app-op is set to errored, so the screen's
        // check fails.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ImageToPDFActivity activity = start(false);
        // No picker request is started; the screen toasts and finishes instead.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCancelledPickerWithNothingListedClosesTheScreen() {
        grantStorage();
        ImageToPDFActivity activity = start(false);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPlayServicesTheScannerSaysWhyAndTheScreenCloses() {
        // Only the memory is set; no GMS package or scan activity is registered, so the screen
        // starts nothing and its toast mentions Google Play services.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ImageToPDFActivity activity = start(true);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Google Play services"));
        assertTrue(activity.isFinishing());
    }
}
