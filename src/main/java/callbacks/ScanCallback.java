package callbacks;

import android.media.MediaScannerConnection;

/** Told when DocxViewerActivity.scanFile's media scan of a file has ended. */
public interface ScanCallback extends MediaScannerConnection.OnScanCompletedListener {
}
