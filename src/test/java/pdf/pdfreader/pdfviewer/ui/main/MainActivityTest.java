/*
 * Robolectric tests for MainActivity's list of PDFs and for the splash screen that leads to it.
 * setUp fills a test MediaStore provider with three PDFs written to external storage, a text file,
 * and a PDF row whose file does not exist. The tests then check the list's order and sizes, the
 * search filter, the bottom-sheet actions (browse, delete, share), row taps, back-press counting,
 * and building a PDF from images picked through the create button or shared in. Much of this
 * finishes on later looper turns or on other threads, so the helpers lay out views by hand and
 * poll the main looper while moving its clock forward.
 */
package pdf.pdfreader.pdfviewer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import pdf.pdfreader.pdfviewer.ui.adapter.FileAdapter;
import pdf.pdfreader.pdfviewer.ui.splash.SplashAdActivity;
import pdf.pdfreader.pdfviewer.ui.viewer.PDFViewActivity;
import pdf.pdfreader.pdfviewer.util.PdfFile;
import documents.DocumentListFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so tests can check a file on disk after a delete or compare its path with what the
     * viewer receives.
     */
    private File older;
    private File newest;
    private File middle;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        // Granting all-files access up front lets the activity read external storage during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The pdf mapping is added only when Robolectric's table does not already have it.
        if (MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf") == null) {
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        }
        // Registers the test's MediaStore provider under the media authority, so MediaStore.Files
        // URIs resolve to it.
        Robolectric.setupContentProvider(DocumentListFragmentTest.MediaStoreProvider.class, "media");
        // Dates give the order older 1000, middle 2000, newest 3000, while sizes are 2048, 3 and
        // 1536 bytes, so the date order differs from the size order.
        older = addPdf("Older report", 2048, 1000);
        newest = addPdf("Newest invoice", 3, 3000);
        middle = addPdf("Middle report", 1536, 2000);
        // Not a PDF, and a PDF whose file is gone: neither is listed.
        add(deviceFile("notes.txt", 10), "notes", "text/plain", 4000);
        // gone.pdf is never written, so add stores a size of 100 for it.
        add(new File(Environment.getExternalStorageDirectory(), "Download/gone.pdf"), "gone", "application/pdf", 5000);
    }

    /**
     * Writes size zero bytes into Download under external storage; mkdirs does nothing when the
     * folder already exists.
     */
    private File deviceFile(String name, int size) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Inserts one MediaStore row using the raw column names, with the given title, MIME type and
     * modified date.
     */
    private void add(File file, String title, String mime, long modified) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("title", title);
        values.put("mime_type", mime);
        values.put("_size", file.exists() ? file.length() : 100);
        values.put("date_modified", modified);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
    }

    private File addPdf(String title, int size, long modified) throws Exception {
        // Spaces become underscores, so "Older report" is stored as Older_report.pdf, which the
        // share test checks.
        File file = deviceFile(title.replace(' ', '_') + ".pdf", size);
        add(file, title, "application/pdf", modified);
        return file;
    }

    /**
     * Polls for at most 300 × 20 ms = 6 s. The sleep gives other threads (timers, background
     * loads) real time to run, and the final idle runs whatever the last of them posted before the
     * check.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The looper's clock moves with the wait, as delayed posts (the created dialog's 200 ms) need.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * RecyclerView creates no child rows until it is measured and laid out. A fixed 1080×1920 size
     * gives room for all three rows, and the text of view id is read from each visible child in
     * order.
     */
    private static List<String> column(Activity activity, int id) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * The list loads after setup, so this waits until the adapter has at least one item.
     */
    private MainActivity startMain() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idleUntil(() -> list(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Taps a row of the bottom sheet that is showing and waits for its action (posted 100 ms later). */
    private static void tapSheetRow(String label) {
        // The sheet's content view holds a ListView as its first child. Measuring with an AT_MOST
        // height makes it tall enough that every row becomes a child view.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView listView = (ListView) ((android.view.ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        listView.layout(0, 0, 1080, listView.getMeasuredHeight());
        View row = null;
        // Each row's label is compared with the text asked for; if two rows match, the later one
        // is tapped.
        for (int i = 0; i < listView.getChildCount(); i++) {
            TextView text = listView.getChildAt(i).findViewById(R.id.tvMenuItem);
            if (text.getText().toString().equals(label)) {
                row = listView.getChildAt(i);
            }
        }
        assertNotNull("no sheet row " + label, row);
        row.performClick();
        // 150 ms of looper time covers the 100 ms delay, and the sheet must be dismissed by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void splashForwardsToTheMainList() {
        // Started with no intent extras, the splash forwards at once.
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listsTheMediaStorePdfsNewestFirst() throws Exception {
        MainActivity activity = startMain();

        // Newest first by date_modified: 3000, 2000, 1000. notes.txt (4000) and gone.pdf (5000)
        // are newer but not shown.
        assertEquals(Arrays.asList("Newest invoice", "Middle report", "Older report"), column(activity, R.id.tvName));
        // 3 bytes shows as 3 B; 1536 / 1024 = 1.5 KB; 2048 / 1024 = 2.0 KB, always with one
        // decimal for KB.
        assertEquals(Arrays.asList("3 B", "1.5 KB", "2.0 KB"), column(activity, R.id.tvSize));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void theSearchViewFiltersByName() throws Exception {
        MainActivity activity = startMain();
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search_menu).getActionView();

        // An upper-case query matches the lower-case titles, so the filter ignores case; clearing
        // the query brings back all three rows.
        search.setQuery("REPORT", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Middle report", "Older report"), column(activity, R.id.tvName));

        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, column(activity, R.id.tvName).size());
    }

    @Test
    public void browseFilesPicksAPdfAndOpensTheViewer() throws Exception {
        MainActivity activity = startMain();
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        // Opening the more menu shows the bottom sheet that tapSheetRow then reads.
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.menu_more));
        tapSheetRow("Browse files");

        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent pick = request.intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("application/pdf", pick.getType());
        // The pick result must come back with request code 42 for the activity to handle it.
        assertEquals(42, request.requestCode);

        Uri picked = Uri.fromFile(older);
        // Delivers the picker's result as if the user had chosen the older file.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent[] viewer = new Intent[1];
        // The viewer starts 100 ms later from a Timer thread.
        idleUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                viewer[0] = next;
            }
            return viewer[0] != null;
        });
        assertEquals(PDFViewActivity.class.getName(), viewer[0].getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals(picked, viewer[0].getData());
        // The default passed is the opposite of the expected value, so a missing extra fails; a
        // row tap sends true instead.
        assertFalse(viewer[0].getBooleanExtra("is_within_ap", true));
    }

    @Test
    public void aRowTapOpensTheViewerWithTheFile() throws Exception {
        MainActivity activity = startMain();
        // Lays out the list so getChildAt returns rows.
        column(activity, R.id.tvName);

        // In newest-first order, child 1 is Middle report.
        list(activity).getChildAt(1).findViewById(R.id.main_Layout).performClick();

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        PdfFile file = (PdfFile) viewer.getSerializableExtra("pdf_file_key");
        assertEquals("Middle report", file.getName());
        assertEquals(middle.getPath(), file.getPath());
        assertTrue(viewer.getBooleanExtra("is_within_ap", false));
    }

    @Test
    public void deleteAfterConfirmRemovesTheFileAndTheRow() throws Exception {
        MainActivity activity = startMain();
        column(activity, R.id.tvName);

        // Child 0 is Newest invoice; its more button opens the action sheet.
        list(activity).getChildAt(0).findViewById(R.id.ivMore).performClick();
        tapSheetRow("Delete");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete this file?",
                ((TextView) confirm.findViewById(R.id.tvAlertMessage)).getText().toString());
        // Only the positive button deletes; after it the looper is run so the deletion and the
        // list update finish.
        confirm.findViewById(R.id.btnAlertPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The file itself is gone from disk, not just its row.
        assertFalse(newest.exists());
        assertEquals(Arrays.asList("Middle report", "Older report"), column(activity, R.id.tvName));
    }

    @Test
    public void removingTheLastRowsShowsTheEmptyText() throws Exception {
        MainActivity activity = startMain();
        // Removing all three items through the adapter is enough for the activity to swap the list
        // for the empty text.
        FileAdapter adapter = (FileAdapter) list(activity).getAdapter();
        for (int i = 0; i < 3; i++) {
            adapter.removeAt(0);
        }

        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
    }

    @Test
    public void cancelOnTheConfirmKeepsTheFile() throws Exception {
        MainActivity activity = startMain();
        column(activity, R.id.tvName);

        list(activity).getChildAt(0).findViewById(R.id.ivMore).performClick();
        tapSheetRow("Delete");
        // Cancelling leaves both the file and all three rows in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAlertNegative).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(newest.exists());
        assertEquals(3, column(activity, R.id.tvName).size());
    }

    @Test
    public void shareSendsTheFileAsAContentUri() throws Exception {
        MainActivity activity = startMain();
        column(activity, R.id.tvName);

        // Child 2 is Older report, so the stream path ends with its file name.
        list(activity).getChildAt(2).findViewById(R.id.ivMore).performClick();
        tapSheetRow("Share");

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The content URI's authority is the package name, so it comes from the app's
        // FileProvider.
        assertEquals(activity.getPackageName(), stream.getAuthority());
        assertTrue(stream.getPath().endsWith("Older_report.pdf"));
    }

    @Test
    public void backCountsThePressAndFinishesWhileARatingCanShow() throws Exception {
        MainActivity activity = startMain();
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        // Preset to 4 so that one back press makes it 5.
        prefs.edit().putInt("exit_count_for_dialog", 4).commit();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The fifth press would bring the exit dialog, but canShowRating holds it back.
        assertEquals(5, prefs.getInt("exit_count_for_dialog", 0));
        // The activity finishes even though the count reached 5.
        assertTrue(activity.isFinishing());
    }

    /** Two images as another app hands them over: content URIs in the clip data. */
    private static android.content.ClipData images() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.ClipData clip = null;
        for (String name : new String[] {"one.png", "two.png"}) {
            File file = new File(app.getFilesDir(), name);
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
            Uri uri = androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName(), file);
            if (clip == null) {
                clip = android.content.ClipData.newRawUri(null, uri);
            } else {
                clip.addItem(new android.content.ClipData.Item(uri));
            }
        }
        return clip;
    }

    @Test
    public void theCreateButtonPicksImagesForTheNameDialog() throws Exception {
        MainActivity activity = startMain();

        activity.findViewById(R.id.fab).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The create button starts a chooser for a result with code 21; the image request inside
        // it asks for several images at once.
        assertEquals(21, request.requestCode);
        Intent pick = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        Intent chosen = new Intent();
        chosen.setClipData(images());
        // The result is matched against the outer chooser intent that was started, and its clip
        // data carries both images.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, chosen);
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.etFileName);
        // The name dialog opens already filled with a name that starts with PDF_.
        assertTrue(name.getText().toString().startsWith("PDF_"));
    }

    @Test
    public void sharedImagesGoThroughTheNameDialogToACreatedPdf() throws Exception {
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*");
        share.setClipData(images());
        // The share intent is given at build time, so the activity handles it during setup and the
        // name dialog is already showing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, share).setup().get();

        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.etFileName)).setText("Album");
        name.findViewById(R.id.btnSaveConvert).performClick();
        // The progress shows until the media scan reports the file; then the created dialog opens it.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnCreatedOpen) != null);

        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Album.pdf");
        Dialog created = ShadowDialog.getLatestDialog();
        // By the time the created dialog is showing, the progress dialog has closed.
        assertFalse(activity.getProgressDialog().isShowing());
        // The created dialog shows the typed name with .pdf added, and the saved file has one page
        // per shared image.
        assertEquals("Album.pdf", ((TextView) created.findViewById(R.id.tvFileName)).getText().toString());
        try (org.apache.pdfbox.pdmodel.PDDocument document = org.apache.pdfbox.Loader.loadPDF(pdf)) {
            assertEquals(2, document.getNumberOfPages());
        }
        created.findViewById(R.id.btnCreatedOpen).performClick();
        // The viewer is started through the application context, so it is read from the
        // application's shadow.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets a file URI for the new PDF in the public Documents directory.
        assertEquals(Uri.fromFile(pdf), viewer.getData());
    }
}
