/*
 * Tests MainMenuProvider against a running MainActivity. Sort items reorder the document list
 * loaded from the Room database, the folder item starts the system document picker, and the search
 * item starts SearchActivity. setUp registers the external storage directory and grants
 * MANAGE_EXTERNAL_STORAGE to the application before any test builds the activity. Each menu action
 * goes through a freshly inflated menu from menuOf, and the list is polled because it changes
 * asynchronously.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sysafen.pdfreader.PdfReaderApp;
import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.ui.MainActivity;
import com.sysafen.pdfreader.ui.search.SearchActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import documents.DocumentListFragmentTest;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

@RunWith(RobolectricTestRunner.class)
public class MainMenuProviderTest {

    private PdfReaderApp app;

    @Before
    public void setUp() {
        app = (PdfReaderApp) RuntimeEnvironment.getApplication();
        // Registers the path with Robolectric's environment so code that uses external storage
        // finds it.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * PopupMenu supplies a real Menu without needing an action bar. Inflating the provider's own
     * items lets findItem return items whose ids onMenuItemSelected recognises.
     */
    private Menu menuOf(MainActivity activity, MainMenuProvider provider) {
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        provider.onCreateMenu(menu, activity.getMenuInflater());
        return menu;
    }

    @Test
    public void sortByNameReordersAllFiles() throws Exception {
        // The three rows are inserted before the activity is built, so its first load already
        // contains them.
        DocumentListFragmentTest.inBackground(() -> app.getDatabase().documentDao().insertDocuments(Arrays.asList(
                new Document("beta.pdf", "/sdcard/beta.pdf", 3_000L, 3L, 10L, "application/pdf", 1L),
                new Document("Alpha.docx", "/sdcard/Alpha.docx", 1_000L, 1L, 30L, "application/msword", 2L),
                new Document("gamma.pdf", "/sdcard/gamma.pdf", 2_000L, 2L, 20L, "application/pdf", 3L))));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.documentList);
        // Waits until all three rows are bound before reading the starting order.
        DocumentListFragmentTest.idleUntil(() -> list.getChildCount() == 3);
        // The starting order is not alphabetical, so the effect of the name sort can be seen.
        assertEquals(Arrays.asList("beta.pdf", "gamma.pdf", "Alpha.docx"), DocumentListFragmentTest.names(list));

        MainMenuProvider provider = new MainMenuProvider(activity);
        provider.onMenuItemSelected(menuOf(activity, provider).findItem(R.id.appbarSort));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item position passed is the view model's sort constant, so the dialog's rows are in
        // the same order as those constants.
        dialog.getListView().performItemClick(null, MainViewModel.SORT_NAME, MainViewModel.SORT_NAME);
        // The sort changes the list later, so the test polls until the names appear in order.
        DocumentListFragmentTest.idleUntil(() ->
                DocumentListFragmentTest.names(list).equals(Arrays.asList("Alpha.docx", "beta.pdf", "gamma.pdf")));

        // The menu is rebuilt and the sort dialog reopened for the second choice.
        provider.onMenuItemSelected(menuOf(activity, provider).findItem(R.id.appbarSort));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The size sort puts Alpha.docx, gamma.pdf and beta.pdf in that order, which differs from
        // both the name order and the starting order.
        dialog.getListView().performItemClick(null, MainViewModel.SORT_SIZE, MainViewModel.SORT_SIZE);
        DocumentListFragmentTest.idleUntil(() ->
                DocumentListFragmentTest.names(list).equals(Arrays.asList("Alpha.docx", "gamma.pdf", "beta.pdf")));
    }

    @Test
    public void folderOpensTheSystemPickerForResult96AndSearchOpensSearch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainMenuProvider provider = new MainMenuProvider(activity);
        provider.onMenuItemSelected(menuOf(activity, provider).findItem(R.id.appbarFolder));
        // The folder item starts the picker for a result, so it is read from the for-result queue
        // together with its request code.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals(96, picker.requestCode);

        provider.onMenuItemSelected(menuOf(activity, provider).findItem(R.id.appbarSearch));
        // Search is a plain start, read from the ordinary started-activity queue.
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
