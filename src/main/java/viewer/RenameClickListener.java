package viewer;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import com.artifex.mupdf.mini.PdfViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import java.io.File;

import dialogs.DocumentRecords;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * The sheet's rename row: asks for a new name, renames the file in its folder and shows the new
 * name. On PdfViewActivity's sheet the viewer hears of it through onFileRenamed; on
 * PDFReaderActivity's the document's record and the launching intent take the new name and path.
 */
public final class RenameClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    private final BottomSheetDialog dialog;

    /** PDFReaderActivity, whose document follows the file; null on PdfViewActivity's sheet. */
    private final PDFReaderActivity reader;

    public RenameClickListener(int which, PdfViewActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.reader = null;
    }

    public RenameClickListener(BottomSheetDialog dialog, PDFReaderActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.reader = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ask(activity, new File(activity.filePath), renamed -> {
            activity.filePath = renamed.getPath();
            activity.documentUri = Uri.fromFile(renamed);
            activity.title = renamed.getName();
            activity.fileNameText.setText(activity.title);
            if (reader == null) {
                activity.onFileRenamed(activity.documentUri, activity.title);
            } else {
                Document document = reader.getDocumentRecord();
                document.setName(renamed.getName());
                document.setPath(renamed.getPath());
                DocumentRecords.update(reader, document);
                // A recreated viewer reopens what the intent names.
                reader.getIntent()
                        .putExtra("KEY_SELECTED_FILE_URI", renamed.getPath())
                        .putExtra("KEY_SELECTED_FILE_NAME", renamed.getName())
                        .putExtra("Document", document);
            }
        });
    }

    /**
     * Asks for a new name for the file, keeping its extension, and renames it in its folder;
     * onRenamed gets the renamed file. An empty name or one already taken changes nothing.
     */
    public static void ask(Activity activity, File file, Consumer<File> onRenamed) {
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
                        onRenamed.accept(renamed);
                    }
                })
                .show();
    }
}
