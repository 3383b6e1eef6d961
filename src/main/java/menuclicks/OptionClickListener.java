/*
 * Routes a tap on a bottom-sheet row to PdfViewActivity.printFromDialog, passing the activity and
 * dialog it was built with; the row index passed to the constructor plays no part, so every row
 * given this listener does the same.
 */
package menuclicks;

import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** PDFReaderActivity's sheet rows; which 3 (the only one used) is print. */
public final class OptionClickListener implements View.OnClickListener {

    private final BottomSheetDialog dialog;

    private final PdfViewActivity activity;

    public OptionClickListener(int which, BottomSheetDialog dialog, PdfViewActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PdfViewActivity.printFromDialog(activity, dialog);
    }
}
