package viewer;

import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import dialogs.DeleteDocumentDialog;
import kotlin.Unit;

/** The sheet's delete row: after a confirmation the file is deleted and the viewer closes. */
public final class DeleteClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    private final BottomSheetDialog dialog;

    /** PDFReaderActivity, whose deleteDocument() deletes the document it opened; null on the base's sheet. */
    private final PDFReaderActivity reader;

    public DeleteClickListener(int which, PdfViewActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.reader = null;
    }

    public DeleteClickListener(BottomSheetDialog dialog, PDFReaderActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.reader = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (reader != null) {
            reader.deleteDocument();
            return;
        }
        new DeleteDocumentDialog(activity, activity.filePath, PdfViewActivity.fileId, deleted -> {
            if (deleted) {
                activity.finish();
            }
            return Unit.INSTANCE;
        });
    }
}
