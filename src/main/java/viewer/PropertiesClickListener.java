/*
 * Shows an information dialog for the document open in a PdfViewActivity, after closing the
 * options sheet that holds the row. Name, path or URI, size, modification date and page count are
 * read from the activity's fields and from the file on disk.
 */
package viewer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.artifex.mupdf.mini.PdfViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The sheet's properties row: the document's name, path, size, date and page count. */
public final class PropertiesClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    private final BottomSheetDialog dialog;

    public PropertiesClickListener(PdfViewActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The sheet is closed first, so the properties dialog is the only one left on screen.
        dialog.dismiss();
        File file = new File(activity.filePath);
        // A local document shows its file path. Any other document shows its URI as a string.
        String path = activity.isLocalFile ? activity.filePath : String.valueOf(activity.documentUri);
        // Size and date are read from disk only for local files. Other documents show "-" for
        // both, although the File object is still built.
        String size = activity.isLocalFile ? FileInfo.getSizeText(file) : "-";
        String date = activity.isLocalFile ? DateFormat.getDateTimeInstance().format(new Date(file.lastModified())) : "-";
        // The format arguments go in this order: title, path, size, date, page count. The page
        // count is read from the static field on PdfViewActivity, not from the instance.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.properties_title)
                .setMessage(activity.getString(R.string.properties_message, activity.title, path, size, date,
                        PdfViewActivity.pageCount))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
