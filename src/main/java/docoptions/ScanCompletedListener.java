package docoptions;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.sysafen.pdfreader.ui.docreader.DocReaderActivity;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

import java.io.File;

/**
 * Told when the media scan of a PDF made by "Word to PDF" ends: opens the "conversion finished"
 * screen with the PDF's name and path. The scanner calls from its own thread, so the screen is
 * started on the main thread.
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
        activity.runOnUiThread(() -> activity.startActivity(new Intent(activity, ConvertToPdfActivity.class)
                .putExtra("SHARE_FILE_NAME", new File(path).getName())
                .putExtra("SHARE_FILE_PATH", path)));
    }
}
