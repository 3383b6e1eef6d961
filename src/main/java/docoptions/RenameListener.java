package docoptions;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.ui.docreader.DocReaderActivity;

import java.io.File;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

import dialogs.DocumentRecords;
import viewer.RenameClickListener;

/**
 * The options sheet's rename row, as the PDF reader's (viewer.RenameClickListener): asks for a
 * new name, renames the file in its folder and keeps the extension; the reader and its launching
 * intent and its record take the new name and path.
 */
public final class RenameListener implements View.OnClickListener {

    private final BottomSheetDialog dialog;

    private final DocReaderActivity activity;

    public RenameListener(BottomSheetDialog dialog, DocReaderActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        RenameClickListener.ask(activity, new File(activity.filePath), renamed -> {
            DocumentRecords.follow(activity, activity.filePath, renamed);
            activity.filePath = renamed.getPath();
            activity.fileName = renamed.getName();
            TextView title = activity.findViewById(R.id.idTextViewFileName);
            if (title != null) {
                title.setText(renamed.getName());
            }
            // A recreated reader reopens what the intent names.
            activity.getIntent()
                    .putExtra("KEY_SELECTED_FILE_URI", renamed.getPath())
                    .putExtra("KEY_SELECTED_FILE_NAME", renamed.getName());
        });
    }
}
