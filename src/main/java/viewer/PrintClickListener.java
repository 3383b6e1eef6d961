/*
 * Click handler that passes the activity and the bottom sheet to PdfViewActivity.printFromDialog;
 * unlike the other sheet rows, it does not dismiss the sheet itself.
 */
package viewer;

import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The sheet's print row. */
public final class PrintClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    private final BottomSheetDialog dialog;

    public PrintClickListener(int which, PdfViewActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PdfViewActivity.printFromDialog(activity, dialog);
    }
}
