/*
 * Robolectric tests for the screen ConvertToPdfActivity shows once a conversion has finished. Each
 * test writes a one-page PDF with PDFBox, starts the activity with that file's name and path as
 * extras, clicks its views, and then checks the intents it starts, the dialogs it opens, or the
 * file left on disk. openFinishedScreen sets the shared pdf field that later assertions compare
 * against, so it has to run before pdf is read. The rating card is checked on two fresh
 * activities, and the password is checked by reopening the saved file with and without it.
 */
package elvibex.filereader.office.pdf.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import java.io.File;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

@RunWith(RobolectricTestRunner.class)
public class ConvertToPdfActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set by openFinishedScreen; each call rewrites report.pdf at the same path in the app's files
     * directory.
     */
    private File pdf;

    /**
     * Creates a real PDF on disk and returns a resumed activity whose extras point at it.
     */
    private ConvertToPdfActivity openFinishedScreen() throws Exception {
        pdf = new File(app.getFilesDir(), "report.pdf");
        // The try-with-resources block closes the document after save. One blank page is enough
        // for PDFBox to load the file again later.
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        // The activity reads the name and the path from these two extra keys, so both must match
        // the saved file.
        Intent finished = new Intent(app, ConvertToPdfActivity.class)
                .putExtra("SHARE_FILE_NAME", pdf.getName())
                .putExtra("SHARE_FILE_PATH", pdf.getPath());
        // setup() runs create, start and resume, so the views exist and respond to performClick.
        return Robolectric.buildActivity(ConvertToPdfActivity.class, finished).setup().get();
    }

    /**
     * Email and open are wrapped in a chooser, so the real intent is in EXTRA_INTENT.
     * getNextStartedActivity removes the intent it returns, so each call consumes one started
     * activity.
     */
    private static Intent chosen(ConvertToPdfActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void theTilesViewMailOpenAndShowThePdf() throws Exception {
        ConvertToPdfActivity activity = openFinishedScreen();
        // The title view shows only the file name, not its full path.
        assertEquals("report.pdf", ((TextView) activity.findViewById(R.id.idTextViewPdfConvertImage)).getText().toString());

        activity.findViewById(R.id.idConstraintViewPdf).performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), reader.getComponent().getClassName());
        // The reader gets the plain file path under this key, not a URI.
        assertEquals(pdf.getPath(), reader.getStringExtra("KEY_SELECTED_FILE_URI"));

        activity.findViewById(R.id.idConstraintEmail).performClick();
        Intent email = chosen(activity);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The mailto selector narrows the choice to mail apps, while the outer ACTION_SEND carries
        // the PDF as a content URI attachment.
        assertEquals("mailto", email.getSelector().getData().getScheme());
        assertEquals("content", ((Uri) email.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        activity.findViewById(R.id.idConstraint01OpenFile).performClick();
        Intent view = chosen(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());

        activity.findViewById(R.id.idConstraintPath).performClick();
        // The path tile opens a dialog instead of starting an activity, so the latest shown dialog
        // is inspected.
        Dialog path = ShadowDialog.getLatestDialog();
        assertEquals(pdf.getPath(), ((TextView) path.findViewById(R.id.idNotesText)).getText().toString());
    }

    @Test
    public void theRatingCardHidesOnEitherButtonAndLoveItOpensTheStorePage() throws Exception {
        ConvertToPdfActivity activity = openFinishedScreen();
        activity.findViewById(R.id.idLinearLayoutNotReally).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.idLinearLayoutRateCard).getVisibility());

        // A second activity is needed because the first one's card is already gone after the Not
        // Really click.
        activity = openFinishedScreen();
        activity.findViewById(R.id.idLinearLayoutLoveIt).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.idLinearLayoutRateCard).getVisibility());
        // The store intent is read from the application's shadow, not the activity's, which means
        // it was started through the application context.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getData().toString());
    }

    @Test
    public void setPasswordEncryptsThePdf() throws Exception {
        ConvertToPdfActivity activity = openFinishedScreen();
        activity.findViewById(R.id.idConstraint01SetPass).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // AlertDialog places a view set with setView inside the androidx custom panel, and the
        // password field is its first child.
        ViewGroup content = ask.findViewById(androidx.appcompat.R.id.custom);
        EditText input = (EditText) content.getChildAt(0);
        input.setText("secret");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper finishes the work posted after the OK click, so the file is
        // encrypted before it is reopened.
        shadowOf(Looper.getMainLooper()).idle();
        // Loading without a password has to throw InvalidPasswordException. Reaching the body
        // means the file opened unprotected.
        try (PDDocument locked = Loader.loadPDF(pdf)) {
            throw new AssertionError("opened without the password");
        } catch (InvalidPasswordException expected) {
            // asks for the password
        }
        // With the password the file opens and still reports itself as encrypted.
        try (PDDocument unlocked = Loader.loadPDF(pdf, "secret")) {
            assertTrue(unlocked.isEncrypted());
        }
    }
}
