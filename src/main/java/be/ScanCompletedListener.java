package be;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import com.sysafen.pdfreader.ui.docreader.DocReaderActivity;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * Told when the media scan of a PDF made by "Word to PDF" ends: tells the user where the PDF
 * was saved. The scanner calls from its own thread, so the toast goes to the main thread.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    private final DocReaderActivity activity;

    private final String path;

    public ScanCompletedListener(DocReaderActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onScanCompleted(String scannedPath, Uri uri) {
        activity.runOnUiThread(() -> Toast.makeText(activity,
                activity.getString(R.string.pdf_saved_to, path), Toast.LENGTH_LONG).show());
    }
}
