/*
 * Opens the converted PDF in the app's reader: on each click it builds a Document from the file at
 * the activity's path and passes it to PDFReaderActivity's launcher. PdfViewClickListener reuses
 * this behaviour for the tools-row tile.
 */
package base;

import android.view.View;

import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

import java.io.File;

/** The "View" tile: opens the converted PDF in the app's reader. */
public class ViewPdfClickListener implements View.OnClickListener {

    private final ConvertToPdfActivity activity;

    public ViewPdfClickListener(ConvertToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File file = new File(activity.getFilePath());
        // Both date fields take the file's last-modified time, and the size is the file's current
        // length.
        Document document = new Document(activity.getFileName(), file.getPath(), file.lastModified(),
                file.lastModified(), file.length(), "application/pdf", 0L);
        PDFReaderActivity.Launcher.start(activity, document, false, false);
    }
}
