package viewer;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.artifex.mupdf.mini.PdfViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * The sheet's rename row: asks for a new name, renames the file in its folder and shows the new
 * name. The viewer hears of it through onFileRenamed.
 */
public final class RenameClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    private final BottomSheetDialog dialog;

    public RenameClickListener(int which, PdfViewActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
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
                        activity.documentUri = Uri.fromFile(renamed);
                        activity.title = renamed.getName();
                        activity.fileNameText.setText(activity.title);
                        activity.onFileRenamed(activity.documentUri, activity.title);
                    }
                })
                .show();
    }
}
