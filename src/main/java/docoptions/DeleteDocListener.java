package docoptions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.ui.docreader.DocReaderActivity;

import dialogs.DeleteDocumentDialog;
import dialogs.DocumentRecords;

/**
 * The options sheet's delete row: closes the sheet and asks before deleting the document
 * (DeleteDocumentDialog); once the file is gone its record goes (found by its path: the reader
 * knows no record id) and the reader closes.
 */
public final class DeleteDocListener implements View.OnClickListener {

    private final BottomSheetDialog dialog;

    private final DocReaderActivity activity;

    public DeleteDocListener(BottomSheetDialog dialog, DocReaderActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new DeleteDocumentDialog(activity, activity.filePath, -1L, deleted -> {
            if (deleted) {
                DocumentRecords.follow(activity, activity.filePath, null);
                activity.finish();
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
