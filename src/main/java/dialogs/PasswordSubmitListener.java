package dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.artifex.mupdf.mini.PdfViewActivity;

import databinding.DialogInputBinding;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * The password dialog's OK (which 1): the right password unlocks the document, closes the
 * dialog and loads the pages; a wrong one shows a message under the title.
 */
public final class PasswordSubmitListener implements View.OnClickListener {

    private final DialogInputBinding binding;

    private final PdfViewActivity activity;

    private final AlertDialog dialog;

    public PasswordSubmitListener(int which, DialogInputBinding binding, PdfViewActivity activity,
            AlertDialog dialog) {
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String password = binding.editTextView.getText().toString();
        if (activity.doc.authenticatePassword(password)) {
            dialog.dismiss();
            activity.loadDocument();
        } else {
            binding.message.setText(R.string.wrong_password);
            binding.message.setVisibility(View.VISIBLE);
        }
    }
}
