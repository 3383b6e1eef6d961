/*
 * Shares the open document from either viewer's options sheet, after closing the sheet. The
 * constructor that was used decides the route through the name field.
 */
package viewer;

import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import actions.DocumentIntents;

/** The sheet's share row: offers the document to other apps. */
public final class ShareClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    private final BottomSheetDialog dialog;

    /** The name PDFReaderActivity's sheet shares under; null on PdfViewActivity's sheet. */
    private final String name;

    /**
     * With a null name, onClick goes down the PdfViewActivity branches.
     */
    public ShareClickListener(int which, PdfViewActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.name = null;
    }

    /** PDFReaderActivity's sheet: its onFileSelected shares the document. */
    public ShareClickListener(BottomSheetDialog dialog, PDFReaderActivity activity, String name) {
        this.activity = activity;
        this.dialog = dialog;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A set name marks PDFReaderActivity's sheet. The URI, the name and the activity's
        // fileSize are passed on together.
        if (name != null) {
            activity.onFileSelected(activity.documentUri, name, activity.fileSize);
        } else if (activity.isLocalFile) {
            DocumentIntents.shareFile(activity, activity.title, activity.filePath);
        } else {
            DocumentIntents.shareUri(activity, activity.documentUri, activity.title);
        }
    }
}
