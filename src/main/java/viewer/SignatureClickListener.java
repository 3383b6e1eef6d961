package viewer;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import prompts.SignatureSourceDialog;

/** The options sheet's signature row: the sheet closes and the signature source is asked for. */
public final class SignatureClickListener implements View.OnClickListener {

    private final BottomSheetDialog dialog;

    private final PDFReaderActivity activity;

    public SignatureClickListener(BottomSheetDialog dialog, PDFReaderActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new SignatureSourceDialog(activity, new SignatureChosenHandler(activity));
    }
}
