/*
 * Holds the sheet and the reader given at construction; each click runs the same two steps in
 * order.
 */
package docoptions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.ui.docreader.DocReaderActivity;

/** The options sheet's print row: closes the sheet and prints the document. */
public final class PrintListener implements View.OnClickListener {

    private final BottomSheetDialog dialog;

    private final DocReaderActivity activity;

    public PrintListener(BottomSheetDialog dialog, DocReaderActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the sheet does not stay on screen while the activity prints.
        dialog.dismiss();
        activity.printDocument();
    }
}
