package docoptions;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.ui.docreader.DocReaderActivity;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

import viewer.AddShortcutClickListener;

/**
 * The options sheet's add-to-home row, as the PDF reader's (viewer.AddShortcutClickListener):
 * closes the sheet and pins a home-screen shortcut that opens this document in the reader.
 */
public final class AddHomeListener implements View.OnClickListener {

    private final BottomSheetDialog dialog;

    private final DocReaderActivity activity;

    public AddHomeListener(BottomSheetDialog dialog, DocReaderActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // No VIEW action: the reader then opens the file its extras name.
        Intent open = new Intent(activity, DocReaderActivity.class)
                .setAction(Intent.ACTION_MAIN)
                .putExtra("KEY_SELECTED_FILE_URI", activity.filePath)
                .putExtra("KEY_SELECTED_FILE_NAME", activity.fileName)
                .putExtra("EXTRA_EXTERNAL_URI", false);
        AddShortcutClickListener.pin(activity, activity.filePath,
                activity.fileName != null ? activity.fileName : activity.filePath, R.drawable.ic_docx, open);
    }
}
