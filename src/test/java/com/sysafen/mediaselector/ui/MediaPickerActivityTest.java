/*
 * Robolectric tests that run MediaPickerActivity against a fake media store. setUp writes one
 * solid-colour 64×64 PNG for each IMAGES row and registers MediaStoreProvider under the "media"
 * authority. That provider's query returns the rows and its openFile serves those PNGs. Each test
 * builds the activity, waits for the grid to fill, then taps grid items, album rows or strip
 * controls. It checks the grid's marks, the selected strip's order, the import button's label and
 * enabled state, and the "selected_media" URIs in the result intent. waitUntil repeats idle, which
 * advances the main looper and sleeps, until its condition holds. save draws screenshots under
 * target/.
 */
package com.sysafen.mediaselector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import callback.SelectedItemTouchCallback;
import model.MediaItem;
import pdf.pdfreader.pdfviewer.pdfeditor.R;
import testing.PlainProvider;

/**
 * NATIVE graphics mode makes bitmaps and view drawing produce real pixels for the PNG files and
 * screenshots. The qualifiers fix a 360×720 dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class MediaPickerActivityTest {

    /** Rows of the media store, newest first: id, album, colour of the image. */
    private static final Object[][] IMAGES = {
            {11L, "Camera", Color.RED},
            {12L, "Download", Color.BLUE},
            {13L, "Camera", Color.GREEN},
    };

    /**
     * This list is static because Robolectric instantiates the nested provider, which reads it.
     * Entry i is the PNG for IMAGES row i.
     */
    private static final List<File> FILES = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Clearing the list before refilling keeps it aligned with IMAGES in every test: three
        // entries, in row order.
        FILES.clear();
        for (Object[] row : IMAGES) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            // Column 2 holds the row's colour as a boxed Integer.
            bitmap.eraseColor((Integer) row[2]);
            // The file is named after the row's id, for example IMG_11.png for id 11.
            File file = new File(dir, "IMG_" + row[0] + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            FILES.add(file);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Test
    public void picksTwoImagesAndImportsThemInTheOrderPicked() throws Exception {
        ActivityController<MediaPickerActivity> controller = Robolectric.buildActivity(MediaPickerActivity.class).setup();
        MediaPickerActivity activity = controller.get();
        RecyclerView grid = activity.binding.rvMediaList;
        // Three grid children means every provider row has been bound.
        waitUntil(() -> grid.getChildCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.mediaLoaderPB).getVisibility());

        activity.binding.selectedAlbumTV.performClick();
        List<String> albums = albumRows();
        // Each album row reads as name, a space, then count. "All images" counts all three rows,
        // Camera has ids 11 and 13, and Download has id 12.
        assertEquals(Arrays.asList("All images 3", "Camera 2", "Download 1"), albums);
        save(albumList(), "target/picker-albums.png");
        // The album popup is closed before the grid items are tapped.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // The grid follows the provider's row order, so position 2 is id 13 and position 0 is id
        // 11. Tapping 13 first sets the order that the strip must keep.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView strip = activity.binding.rvSelectedMediaList;
        waitUntil(() -> strip.getChildCount() == 2);
        // The strip holds picks in tap order (13, 11), not in grid order.
        assertEquals(Arrays.asList(13L, 11L), ids(activity.selectedMediaAdapter.differ.getCurrentList()));
        assertEquals("Import (2)", activity.binding.importMediaBtn.getText().toString());
        assertTrue(activity.binding.importMediaBtn.isEnabled());
        // Only picked grid items show the mark: position 0 (id 11) has it, position 1 (id 12) does
        // not.
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mediaSelectedMark).getVisibility());
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mediaSelectedMark).getVisibility());
        save(activity, "target/picker-selected.png");

        activity.binding.importMediaBtn.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        ArrayList<Uri> uris = result.getParcelableArrayListExtra("selected_media");
        assertEquals(Arrays.asList(Uri.parse("content://media/external/file/13"), Uri.parse("content://media/external/file/11")), uris);
    }

    @Test
    public void albumChooserShowsOnlyThatAlbumsImages() throws Exception {
        MediaPickerActivity activity = Robolectric.buildActivity(MediaPickerActivity.class).setup().get();
        RecyclerView grid = activity.binding.rvMediaList;
        waitUntil(() -> grid.getChildCount() == 3);

        // Album positions follow the popup's row order: 0 is All images, 1 is Camera, 2 is
        // Download.
        chooseAlbum(activity, 1);
        waitUntil(() -> grid.getChildCount() == 2);
        assertEquals("Camera", activity.binding.selectedAlbumTV.getText().toString());
        // Camera's grid keeps the provider's row order, so it shows 11 and then 13.
        assertEquals(Arrays.asList(11L, 13L), ids(activity.mediaAdapter.differ.getCurrentList()));

        chooseAlbum(activity, 2);
        waitUntil(() -> grid.getChildCount() == 1);
        assertEquals("Download", activity.binding.selectedAlbumTV.getText().toString());
        assertEquals(Arrays.asList(12L), ids(activity.mediaAdapter.differ.getCurrentList()));
        save(activity, "target/picker-album.png");

        // Choosing All images brings back all three rows and the "All images" label.
        chooseAlbum(activity, 0);
        waitUntil(() -> grid.getChildCount() == 3);
        assertEquals("All images", activity.binding.selectedAlbumTV.getText().toString());
    }

    @Test
    public void stripRemoveAndReorderChangeWhatIsImported() throws Exception {
        MediaPickerActivity activity = Robolectric.buildActivity(MediaPickerActivity.class).setup().get();
        RecyclerView grid = activity.binding.rvMediaList;
        waitUntil(() -> grid.getChildCount() == 3);
        // Tapping positions 0, 1 and 2 in turn picks 11, 12 and 13, in that order.
        for (int position = 0; position < 3; position++) {
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        RecyclerView strip = activity.binding.rvSelectedMediaList;
        waitUntil(() -> strip.getChildCount() == 3);
        assertEquals("Import (3)", activity.binding.importMediaBtn.getText().toString());

        // The remove button of the first picked image (11).
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.removeSelectedIV).performClick();
        // Removing from the strip lowers the count on the import label.
        waitUntil(() -> strip.getChildCount() == 2);
        assertEquals("Import (2)", activity.binding.importMediaBtn.getText().toString());
        // Removing from the strip also clears the grid mark on id 11 at position 0.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mediaSelectedMark).getVisibility() == View.GONE);

        // Dragging the first picked image (12) onto the second (13).
        SelectedItemTouchCallback drag = new SelectedItemTouchCallback(activity.selectedMediaAdapter);
        // Moving strip position 0 (id 12) onto position 1 (id 13) swaps them, giving 13 and then
        // 12.
        drag.onMove(strip, strip.findViewHolderForAdapterPosition(0), strip.findViewHolderForAdapterPosition(1));
        waitUntil(() -> ids(activity.selectedMediaAdapter.differ.getCurrentList()).equals(Arrays.asList(13L, 12L)));

        // Swiping a picked image off the strip removes it as well.
        drag.onSwiped(strip.findViewHolderForAdapterPosition(1), ItemTouchHelper.UP);
        // The swipe removed position 1 (id 12), which leaves only 13.
        waitUntil(() -> strip.getChildCount() == 1);
        assertEquals("Import (1)", activity.binding.importMediaBtn.getText().toString());

        activity.binding.importMediaBtn.performClick();
        ArrayList<Uri> uris = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("selected_media");
        // Only the remaining pick, 13, is returned.
        assertEquals(Arrays.asList(Uri.parse("content://media/external/file/13")), uris);
    }

    @Test
    public void importIsOffWhileNothingIsPicked() throws Exception {
        MediaPickerActivity activity = Robolectric.buildActivity(MediaPickerActivity.class).setup().get();
        RecyclerView grid = activity.binding.rvMediaList;
        waitUntil(() -> grid.getChildCount() == 3);
        // Position 1 is id 12.
        View item = grid.findViewHolderForAdapterPosition(1).itemView;
        item.performClick();
        // One pick is enough to enable import.
        waitUntil(() -> activity.binding.importMediaBtn.isEnabled());
        // A second tap unpicks it.
        item.performClick();
        waitUntil(() -> activity.binding.rvSelectedMediaList.getChildCount() == 0);
        // With nothing picked, the label has no count and the button is disabled.
        assertEquals("Import", activity.binding.importMediaBtn.getText().toString());
        assertFalse(activity.binding.importMediaBtn.isEnabled());
    }

    /**
     * Opens the album list, waits for its three rows and taps one. It then checks that the choice
     * closed the popup.
     */
    private static void chooseAlbum(MediaPickerActivity activity, int position) throws Exception {
        activity.binding.selectedAlbumTV.performClick();
        RecyclerView albums = albumList();
        waitUntil(() -> albums.getChildCount() == 3);
        albums.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /**
     * Reads the most recently created popup from the application's shadow. The assertion makes
     * sure it is showing before albumListRV is looked up in it.
     */
    private static RecyclerView albumList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.albumListRV);
    }

    /**
     * Joins each row's name and count with one space, for example "Camera" and "2" become "Camera
     * 2". Rows are read in child order once all three are bound.
     */
    private static List<String> albumRows() throws Exception {
        RecyclerView albums = albumList();
        waitUntil(() -> albums.getChildCount() == 3);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.albumNameTV)).getText() + " "
                    + ((TextView) row.findViewById(R.id.albumCountTV)).getText());
        }
        return rows;
    }

    /**
     * Maps each item to its id, keeping list order.
     */
    private static List<Long> ids(List<MediaItem> items) {
        List<Long> ids = new ArrayList<>();
        for (MediaItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    /**
     * Advances the main looper's clock by 50 ms, running every task due in that time, then sleeps
     * 20 ms of real time.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    /**
     * Makes at most 250 rounds, which is up to 5 s of real sleep. If the condition still fails
     * after that, the test fails with "timed out".
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void save(Activity activity, String path) throws Exception {
        // The decor view covers the whole window, including the toolbar and the strip.
        save(activity.getWindow().getDecorView(), path);
    }

    /** Saves what the view shows, once the thumbnails are in. */
    private static void save(View root, String path) throws Exception {
        // Twenty idle rounds run before drawing, which is 1 s of looper time and 400 ms of real
        // sleep.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        // The bitmap takes the view's laid-out size, so the view must already be measured:
        // createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, for example target/picker-albums.png.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The media store as the picker's loader asks it: the rows above, and each file's bytes. */
    public static final class MediaStoreProvider extends PlainProvider {
        /**
         * Ignores the URI, projection, selection and sort order. It returns all three rows in
         * IMAGES order, with _data set to each PNG's path and bucket_display_name set to the album
         * name.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "bucket_display_name"});
            for (int i = 0; i < IMAGES.length; i++) {
                cursor.addRow(new Object[] {IMAGES[i][0], FILES.get(i).getPath(), IMAGES[i][1]});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            long id = Long.parseLong(uri.getLastPathSegment());
            for (int i = 0; i < IMAGES.length; i++) {
                // The cast unboxes the stored Long, so the ids compare by value.
                if ((Long) IMAGES[i][0] == id) {
                    return ParcelFileDescriptor.open(FILES.get(i), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
            // An id with no matching row ends in FileNotFoundException. A non-numeric last segment
            // has already thrown NumberFormatException from parseLong.
            throw new FileNotFoundException(uri.toString());
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/png.
            return "image/png";
        }
    }
}
