/*
 * Robolectric tests for MainActivity: its four tabs, the toolbar, the create menu, storage access,
 * and routing of incoming intents and results. setUp registers an external storage directory and
 * OutsideProvider, which types URIs by their extension. Each test first sets storage access
 * through the MANAGE_EXTERNAL_STORAGE app-op, then starts the activity with an intent and runs the
 * main looper. It then inspects views, the pager adapter's fragments, or the next activity started
 * through the shadow.
 */
package com.sysafen.pdfreader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sysafen.pdfreader.PdfReaderApp;
import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;
import com.sysafen.pdfreader.ui.search.SearchActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import adapters.MainPagerAdapter;
import documents.DocumentListFragment;
import pdf.pdfreader.pdfviewer.pdfeditor.R;
import permission.PermissionFragment;
import settings.SettingsFragment;
import testing.PlainProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String AUTHORITY = "home.test.files";
    private static final String DOCX =
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document";

    /** A file provider from outside: the type comes from the name's extension. */
    public static final class OutsideProvider extends PlainProvider {
        @Override
        public String getType(Uri uri) {
            // Only the path's ending counts. /shared/letter.docx gets the Word type, while
            // /shared/report.pdf and /file/42 both get application/pdf.
            String path = uri.getPath();
            if (path.endsWith(".docx")) {
                return DOCX;
            }
            return "application/pdf";
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registers the external storage directory with Robolectric's environment shadow.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        Robolectric.setupContentProvider(OutsideProvider.class, AUTHORITY);
    }

    private void grantStorage() {
        // Granting needs both the runtime permission grant and the app-op set to MODE_ALLOWED.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        setStorageMode(AppOpsManager.MODE_ALLOWED);
    }

    private void denyStorage() {
        // Denial changes only the app-op, to MODE_ERRORED.
        setStorageMode(AppOpsManager.MODE_ERRORED);
    }

    private void setStorageMode(int mode) {
        // The mode is set for this process's uid and the app's package, which is the pair the
        // app's own check would use.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), mode);
    }

    private MainActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume to visible. The idle call
        // that follows runs the tasks it posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Fragment page(MainActivity activity, int index) {
        ViewPager2 pager = activity.findViewById(R.id.navViewpager);
        // Asks the adapter to build a new fragment for the index rather than finding the one on
        // screen. The result shows what the adapter would create at this point.
        return ((MainPagerAdapter) pager.getAdapter()).createFragment(index);
    }

    private static void select(MainActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavView)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForAnimations() {
        // Advances the looper 500 ms so that collapse animations can run to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void homeHasFourTabsThatTheBottomBarSelects() {
        grantStorage();
        MainActivity activity = start(new Intent(app, MainActivity.class));
        ViewPager2 pager = activity.findViewById(R.id.navViewpager);

        assertEquals(4, pager.getAdapter().getItemCount());
        // Pages 0 to 2 are list fragments, and each one's document_list_type argument equals its
        // page index.
        for (int type = 0; type < 3; type++) {
            Fragment fragment = page(activity, type);
            assertEquals(DocumentListFragment.class.getName(), fragment.getClass().getName());
            assertEquals(type, fragment.requireArguments().getInt("document_list_type"));
        }
        assertEquals(SettingsFragment.class.getName(), page(activity, 3).getClass().getName());

        int[] items = {R.id.bmRecent, R.id.bmBookmark, R.id.bmSettings, R.id.bmAllFiles};
        // The bottom-bar items map to pages as Recent to 1, Bookmark to 2, Settings to 3 and All
        // Files to 0. The loop ends on All Files, where the create button shows.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < items.length; i++) {
            select(activity, items[i]);
            assertEquals(pages[i], pager.getCurrentItem());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.createPdfFAB).getVisibility());
    }

    @Test
    public void toolbarShowsEachTabsItemsAndColoursTheNamesLastWord() {
        grantStorage();
        MainActivity activity = start(new Intent(app, MainActivity.class));
        com.google.android.material.appbar.MaterialToolbar toolbar = activity.findViewById(R.id.readerAppBar);
        Menu menu = toolbar.getMenu();

        // On the first tab, All Files, the folder and sort actions are visible.
        assertTrue(menu.findItem(R.id.appbarFolder).isVisible());
        assertTrue(menu.findItem(R.id.appbarSort).isVisible());
        Spanned title = (Spanned) toolbar.getTitle();
        String name = app.getString(R.string.app_name);
        // Takes the text after the name's last space. A name with no space gives lastIndexOf of
        // -1, so the whole name would count as the last word.
        String lastWord = name.substring(name.lastIndexOf(' ') + 1);
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        // Exactly one coloured span must exist. It is in the accent colour and covers the last
        // word to the end of the name: for "A B C" that is 4 to 5.
        assertEquals(1, spans.length);
        assertEquals(ContextCompat.getColor(app, R.color.accent), spans[0].getForegroundColor());
        assertEquals(name.length() - lastWord.length(), title.getSpanStart(spans[0]));
        assertEquals(name.length(), title.getSpanEnd(spans[0]));

        select(activity, R.id.bmRecent);
        // The Recent tab hides the folder action and shows search.
        assertFalse(menu.findItem(R.id.appbarFolder).isVisible());
        assertTrue(menu.findItem(R.id.appbarSearch).isVisible());

        select(activity, R.id.bmSettings);
        assertFalse(menu.findItem(R.id.appbarSearch).isVisible());
        // The Settings tab drops the coloured title for the plain settings string and hides the
        // create button.
        assertEquals(app.getString(R.string.settings), toolbar.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.createPdfFAB).getVisibility());
    }

    @Test
    public void withoutStorageAccessTheListTabsAskForIt() {
        denyStorage();
        MainActivity activity = start(new Intent(app, MainActivity.class));

        for (int i = 0; i < 3; i++) {
            // Without storage access, the three list pages become permission requests. Settings
            // still builds and the create button is hidden.
            assertEquals(PermissionFragment.class.getName(), page(activity, i).getClass().getName());
        }
        assertEquals(SettingsFragment.class.getName(), page(activity, 3).getClass().getName());
        assertEquals(View.GONE, activity.findViewById(R.id.createPdfFAB).getVisibility());
    }

    @Test
    public void accessGrantedFromSettingsRebuildsTheListsOnTheSameTab() {
        denyStorage();
        MainActivity activity = start(new Intent(app, MainActivity.class));
        assertEquals(PermissionFragment.class.getName(), page(activity, 2).getClass().getName());
        // The Bookmark tab is page 2, which is checked again after the rebuild.
        select(activity, R.id.bmBookmark);

        grantStorage();
        // Once access has been granted, even a cancelled result with no data rebuilds the lists.
        activity.onActivityResult(0, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment bookmarks = page(activity, 2);
        assertEquals(DocumentListFragment.class.getName(), bookmarks.getClass().getName());
        assertEquals(2, bookmarks.requireArguments().getInt("document_list_type"));
        // The pager stays on the tab the user was on, and the create button comes back.
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.navViewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.createPdfFAB).getVisibility());
    }

    @Test
    public void createButtonOpensGalleryAndScanAndBackCollapsesIt() {
        grantStorage();
        MainActivity activity = start(new Intent(app, MainActivity.class));
        View group = activity.findViewById(R.id.fabExtendedGroup);
        // The create menu starts hidden.
        assertEquals(View.GONE, group.getVisibility());

        activity.findViewById(R.id.createPdfFAB).performClick();
        assertEquals(View.VISIBLE, group.getVisibility());

        activity.findViewById(R.id.galleryBtn).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageToPDFActivity.class.getName(), gallery.getComponent().getClassName());
        // hasExtra is checked first because the false default passed to the next call would hide a
        // missing extra.
        assertTrue(gallery.hasExtra("extra_open_scanner"));
        assertFalse(gallery.getBooleanExtra("extra_open_scanner", true));

        activity.findViewById(R.id.scanBtn).performClick();
        // getNextStartedActivity returns started intents in order, so this one comes from the scan
        // button.
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageToPDFActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("extra_open_scanner", false));

        // The first back press, while the menu is open, only collapses the menu and does not
        // finish the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForAnimations();
        assertEquals(View.GONE, group.getVisibility());
        assertFalse(activity.isFinishing());

        // With the menu closed, back finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOutsideTheCreateMenuCollapsesIt() {
        grantStorage();
        MainActivity activity = start(new Intent(app, MainActivity.class));
        View group = activity.findViewById(R.id.fabExtendedGroup);

        activity.findViewById(R.id.createPdfFAB).performClick();
        // Tapping the dimmed background collapses the menu without starting any activity.
        activity.findViewById(R.id.fabExtendedBackground).performClick();
        waitForAnimations();

        assertEquals(View.GONE, group.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openWithPdfOpensTheReaderOnTheUri() {
        grantStorage();
        Uri uri = Uri.parse("content://" + AUTHORITY + "/shared/report.pdf");
        // The PDF type is set explicitly here. The reader must get the same action and data, with
        // external_intent true and signature false.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                .setClass(app, MainActivity.class);

        MainActivity activity = start(view);

        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, reader.getAction());
        assertEquals(uri, reader.getData());
        assertTrue(reader.getBooleanExtra("external_intent", false));
        // The default of true means a missing extra would fail this check.
        assertFalse(reader.getBooleanExtra("signature", true));
    }

    @Test
    public void openWithPdfThatNamesARecordOpensTheRecord() {
        grantStorage();
        ((PdfReaderApp) app).getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO Document (id, name, path, dateCreated, dataModified, size, docType)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{42L, "report.pdf", "/storage/report.pdf", 1L, 1L, 10L, "application/pdf"});
        // No type is set here, so OutsideProvider answers application/pdf for /file/42. The last
        // segment, 42, is the id of the inserted row.
        Uri uri = Uri.parse("content://" + AUTHORITY + "/file/42");
        Intent view = new Intent(Intent.ACTION_VIEW, uri).setClass(app, MainActivity.class)
                .putExtra("EXTRA_SIGN_ALIAS", true);

        MainActivity activity = start(view);

        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), reader.getComponent().getClassName());
        Document document = (Document) reader.getSerializableExtra("Document");
        assertNotNull(document);
        assertEquals(42L, document.getId());
        // The reader receives the record itself. Its stored path is passed as
        // KEY_SELECTED_FILE_URI, and EXTRA_SIGN_ALIAS turns signature on.
        assertEquals("/storage/report.pdf", reader.getStringExtra("KEY_SELECTED_FILE_URI"));
        assertTrue(reader.getBooleanExtra("signature", false));
    }

    @Test
    public void openWithAnotherDocumentDoesNotOpenThePdfReader() {
        grantStorage();
        Uri uri = Uri.parse("content://" + AUTHORITY + "/shared/letter.docx");
        Intent view = new Intent(Intent.ACTION_VIEW, uri).setClass(app, MainActivity.class);

        MainActivity activity = start(view);

        // A document that OutsideProvider types as Word starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fileChosenFromTheFolderPickerOpensInTheReader() {
        grantStorage();
        MainActivity activity = start(new Intent(app, MainActivity.class));
        Uri uri = Uri.parse("content://" + AUTHORITY + "/picked/notes.pdf");

        // Request code 96 carries the folder picker's chosen URI. The reader opens it with
        // external_intent false.
        activity.onActivityResult(96, Activity.RESULT_OK, new Intent().setData(uri));

        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(uri, reader.getData());
        assertFalse(reader.getBooleanExtra("external_intent", true));
    }

    @Test
    public void searchShortcutOpensSearch() {
        grantStorage();
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("shortcut_dynamic_id", "search_dynamic");

        MainActivity activity = start(intent);

        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    }
}
