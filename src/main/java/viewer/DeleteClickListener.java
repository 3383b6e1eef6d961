package viewer;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.artifex.mupdf.mini.PdfViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The sheet's delete row: after a confirmation the file is deleted and the viewer closes. */
public final class DeleteClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    private final BottomSheetDialog dialog;

    public DeleteClickListener(int which, PdfViewActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.delete_file_title)
                .setMessage(activity.getString(R.string.delete_file_message, activity.title))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (new File(activity.filePath).delete()) {
                        Toast.makeText(activity, R.string.file_deleted, Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                })
                .show();
    }
}
