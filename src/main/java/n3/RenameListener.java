package n3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.ui.docreader.DocReaderActivity;

import java.io.File;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * The options sheet's rename row, as the PDF reader's (viewer.RenameClickListener): asks for a
 * new name, renames the file in its folder and keeps the extension; the reader and its launching
 * intent take the new name and path.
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
        File file = new File(activity.filePath);
        String name = file.getName();
        String extension = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "";
        EditText input = new EditText(activity);
        input.setText(name.substring(0, name.length() - extension.length()));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rename_file_title)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String newName = input.getText().toString().trim();
                    if (newName.isEmpty()) {
                        return;
                    }
                    File renamed = new File(file.getParentFile(), newName + extension);
                    if (!renamed.exists() && file.renameTo(renamed)) {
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
                    }
                })
                .show();
    }
}
