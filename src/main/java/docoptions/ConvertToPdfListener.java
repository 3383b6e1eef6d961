package docoptions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.ui.docreader.DocReaderActivity;

/** The options sheet's "Word to PDF" row: closes the sheet and converts the document. */
public final class ConvertToPdfListener implements View.OnClickListener {

    private final BottomSheetDialog dialog;

    private final DocReaderActivity activity;

    public ConvertToPdfListener(BottomSheetDialog dialog, DocReaderActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.wordToPdfConverter();
    }
}
