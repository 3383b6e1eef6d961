package dialogs;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * Asks before deleting a document; on OK deletes the file at path and the document's record
 * (id), then reports to onResult whether the file went. Made only to show the dialog.
 */
public final class DeleteDocumentDialog {

    public DeleteDocumentDialog(Activity activity, String path, long id,
            Function1<Boolean, Unit> onResult) {
        File file = new File(path);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.delete_file_title)
                .setMessage(activity.getString(R.string.delete_file_message, file.getName()))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    boolean deleted = file.delete();
                    if (deleted) {
                        DocumentRecords.remove(activity, id);
                        Toast.makeText(activity, R.string.file_deleted, Toast.LENGTH_SHORT).show();
                    }
                    onResult.invoke(deleted);
                })
                .show();
    }
}
