/*
 * Offers the saved PDF to other apps: on each click, the activity's current file path becomes a
 * file uri that is passed to DocumentIntents.openWith with the chooser title.
 */
package base;

import android.net.Uri;
import android.view.View;

import actions.DocumentIntents;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

import java.io.File;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The "Open with" tile: offers the apps that view PDFs. */
public final class OpenFileClickListener implements View.OnClickListener {

    private final ConvertToPdfActivity activity;

    public OpenFileClickListener(ConvertToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DocumentIntents.openWith(activity, Uri.fromFile(new File(activity.getFilePath())),
                activity.getString(R.string.convert_open_file));
    }
}
