/*
 * Holds the sheet and reader given at construction; a click closes the sheet, then hands the
 * reader's file to the share helper.
 */
package docoptions;

import android.view.View;

import com.sysafen.pdfreader.core.view.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.ui.docreader.DocReaderActivity;

/** The options sheet's share row: closes the sheet and shares the document's file. */
public final class ShareListener implements View.OnClickListener {

    private final BottomSheetDialog dialog;

    private final DocReaderActivity activity;

    public ShareListener(BottomSheetDialog dialog, DocReaderActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Read at click time, so a file renamed in the reader is shared under its new name and
        // path.
        ViewUtils.shareFile(activity, activity.fileName, activity.filePath);
    }
}
