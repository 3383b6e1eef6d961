/*
 * Handles a click on an edit-bar button chosen by its index. Only index 2 acts: it builds a
 * SignatureSourceDialog, and the choice made there goes to a SignatureChosenHandler for the same
 * activity.
 */
package clicks;

import android.view.View;

import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import prompts.SignatureSourceDialog;
import viewer.SignatureChosenHandler;

/** The edit bar's buttons; which = 2 (the signature button) adds another signature. */
public final class EditBarClick implements View.OnClickListener {

    private final PDFReaderActivity activity;

    private final int which;

    public EditBarClick(PDFReaderActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        // Any other index does nothing.
        if (which == 2) {
            new SignatureSourceDialog(activity, new SignatureChosenHandler(activity));
        }
    }
}
