/*
 * Click handler that closes the bottom sheet and shows an alert with the document's display name,
 * path, formatted size and formatted date, filled into details_message in that order. The alert
 * has a single OK button that only dismisses it.
 */
package viewer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.data.docsmanager.models.Document;

import formatting.SizeFormatter;
import pdf.pdfreader.pdfviewer.pdfeditor.R;
import support.DateStrings;

/** PDFReaderActivity's details row: the document's name, path, size and date. */
public final class DetailsClickListener implements View.OnClickListener {

    private final BottomSheetDialog dialog;

    private final Activity activity;

    private final Document document;

    public DetailsClickListener(BottomSheetDialog dialog, Activity activity, Document document) {
        this.dialog = dialog;
        this.activity = activity;
        this.document = document;
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed before the alert is built, so only the alert stays on screen.
        dialog.dismiss();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.reader_details)
                .setMessage(activity.getString(R.string.details_message, document.displayName(),
                        document.getPath(), SizeFormatter.format(document.getSize()),
                        DateStrings.format(document.getDate())))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
