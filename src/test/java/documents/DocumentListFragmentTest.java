/*
 * Exercises the document list fragment in its three list types, passed as document_list_type 0, 1
 * and 2: documents synced from the device, recently opened ones and bookmarked ones. An in-memory
 * SQLite table registered under the media authority answers media store queries; the tests fill it
 * or the app's Room database, attach the fragment to a bare activity and wait for rows to appear.
 * idleUntil, inBackground and names are public static helpers that the search screen test also
 * uses to wait for rows and read their names.
 */
package documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sysafen.pdfreader.PdfReaderApp;
import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.ui.docreader.DocReaderActivity;
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import main.MainViewModel;
import pdf.pdfreader.pdfviewer.pdfeditor.R;
import testing.PlainProvider;

@RunWith(RobolectricTestRunner.class)
public class DocumentListFragmentTest {

    /**
     * The media store as the device answers it: a files table queried with the caller's SQL (the
     * other version's list, pdfviewer's MainActivityTest, reads it too).
     */
    public static class MediaStoreProvider extends PlainProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens an in-memory database, so each provider instance
            // starts with an empty files table.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " mime_type TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI is ignored and the caller's projection, selection, arguments and sort order
            // go straight into SQL, so they must name this table's columns.
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the given URI; a failed insert returns -1, which would
            // be appended as is.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }
    }

    private PdfReaderApp app;

    @Before
    public void setUp() {
        app = (PdfReaderApp) RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // MediaStore.Files URIs use the media authority, so resolver calls for them reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of draining the main looper and sleeping 20 ms give background loads
        // about 10 s of real time to post results.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last drain runs even when the condition already holds, flushing anything posted just
        // before the final check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs database work off the main thread, as Room demands, and waits for it. */
    public static void inBackground(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // getChildCount counts the rows laid out, not adapter items, so this reads only the
        // attached rows in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.documentName)).getText().toString());
        }
        return names;
    }

    private File deviceFile(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        // mkdirs does no harm when Download already exists; its result is not needed.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes give the file a nonzero length for the _size column.
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    private void addToMediaStore(File file, String mimeType, long addedSeconds) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        values.put("mime_type", mimeType);
        values.put("_size", file.length());
        // Both dates get the same value in seconds; the sync test passes 1000, 2000 and 3000 to
        // set the order.
        values.put("date_added", addedSeconds);
        values.put("date_modified", addedSeconds);
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
    }

    private RecyclerView showList(int type) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DocumentListFragment fragment = new DocumentListFragment();
        Bundle args = new Bundle();
        args.putInt("document_list_type", type);
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its list view can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.findViewById(R.id.documentList);
    }

    @Test
    public void syncListsDeviceDocumentsAndTapOpensTheirReaders() throws Exception {
        File pdf = deviceFile("report.pdf");
        File docx = deviceFile("letter.docx");
        addToMediaStore(pdf, "application/pdf", 2_000);
        addToMediaStore(docx, "application/vnd.openxmlformats-officedocument.wordprocessingml.document", 1_000);
        addToMediaStore(deviceFile("photo.jpg"), "image/jpeg", 3_000);
        // The sync runs off the main thread and completes before the fragment is shown.
        inBackground(() -> new MainViewModel().syncDocuments(app));

        RecyclerView list = showList(0);
        idleUntil(() -> list.getChildCount() == 2);
        // Newest first by default; the photo is no document.
        assertEquals(Arrays.asList("report.pdf", "letter.docx"), names(list));

        list.getChildAt(0).performClick();
        Intent pdfIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), pdfIntent.getComponent().getClassName());
        // A PDF is handed over by its file path under KEY_SELECTED_FILE_URI.
        assertEquals(pdf.getPath(), pdfIntent.getStringExtra("KEY_SELECTED_FILE_URI"));

        list.getChildAt(1).performClick();
        Intent docIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(DocReaderActivity.class.getName(), docIntent.getComponent().getClassName());
        assertEquals(docx.getPath(), docIntent.getStringExtra("KEY_SELECTED_FILE_URI"));
        assertEquals("letter.docx", docIntent.getStringExtra("KEY_SELECTED_FILE_NAME"));
        // The default of true makes a missing EXTRA_EXTERNAL_URI extra fail, so the docx row must
        // set it to false.
        assertFalse(docIntent.getBooleanExtra("EXTRA_EXTERNAL_URI", true));
    }

    @Test
    public void recentListsOpenedDocumentsNewestFirst() throws Exception {
        inBackground(() -> app.getDatabase().documentDao().insertDocuments(Arrays.asList(
                new Document("a.pdf", "/sdcard/a.pdf", 1L, 1L, 10L, "application/pdf", 1L),
                new Document("b.docx", "/sdcard/b.docx", 2L, 2L, 20L, "application/msword", 2L),
                new Document("c.pdf", "/sdcard/c.pdf", 3L, 3L, 30L, "application/pdf", 3L))));
        RecyclerView all = showList(0);
        idleUntil(() -> all.getChildCount() == 3);
        // Opens b, then a (sorted newest first: c, b, a).
        all.getChildAt(1).performClick();
        // The pause separates the two taps in time; the recent list then expects a, opened last,
        // before b.
        Thread.sleep(5);
        all.getChildAt(2).performClick();

        // Only rows tapped in the full list appear here; c was never opened and is left out.
        RecyclerView recent = showList(1);
        idleUntil(() -> recent.getChildCount() == 2);
        assertEquals(Arrays.asList("a.pdf", "b.docx"), names(recent));
    }

    @Test
    public void bookmarksListOnlyBookmarkedDocuments() throws Exception {
        inBackground(() -> {
            app.getDatabase().documentDao().insertDocuments(Arrays.asList(
                    new Document("kept.pdf", "/sdcard/kept.pdf", 1L, 1L, 10L, "application/pdf", 1L),
                    new Document("dropped.pdf", "/sdcard/dropped.pdf", 2L, 2L, 20L, "application/pdf", 2L)));
            // Bookmark rows are written with raw SQL through Room's open helper, each carrying the
            // path of one inserted document: kept.pdf flagged 1 and dropped.pdf flagged 0.
            app.getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO BookmarkDocument (id, date, path, isBookmarked) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
                    new Object[]{1L, 5L, "/sdcard/kept.pdf", 1, 2L, 6L, "/sdcard/dropped.pdf", 0});
        });
        RecyclerView list = showList(2);
        // Only the row flagged 1 is expected, even though both paths have a bookmark row.
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("kept.pdf"), names(list));
    }
}
