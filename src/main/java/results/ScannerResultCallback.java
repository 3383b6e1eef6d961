/*
 * Appends the scanner's pages to the image-to-PDF list and hands the new list to the view model,
 * keeping the "add" tile last. A cancelled or empty scan changes nothing, and it finishes the
 * activity when the list is still empty.
 */
package results;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;

import java.util.ArrayList;
import java.util.List;

import pdfimages.PdfImage;

/**
 * The scanner's result: its pages are added after the images already listed, with the "add" tile
 * kept last. A cancelled or empty scan closes the screen when the list is empty.
 */
public final class ScannerResultCallback implements ActivityResultCallback<ActivityResult> {

    private final ImageToPDFActivity activity;

    public ScannerResultCallback(ImageToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The differ's current list is read-only, so a new list is built below.
        List<PdfImage> current = activity.pdfImageAdapter.getDiffer().getCurrentList();
        // A result code other than RESULT_OK, such as a cancel, gives null without the intent
        // being parsed.
        GmsDocumentScanningResult scan = result.getResultCode() == Activity.RESULT_OK
                ? GmsDocumentScanningResult.fromActivityResultIntent(result.getData()) : null;
        if (scan == null || scan.getPages().isEmpty()) {
            if (current.isEmpty()) {
                activity.finish();
            }
            return;
        }
        List<PdfImage> list = new ArrayList<>();
        // Keeping only type 0 drops the old "add" tile so it can be added again at the end.
        for (PdfImage image : current) {
            if (image.type == 0) {
                list.add(image);
            }
        }
        for (GmsDocumentScanningResult.Page page : scan.getPages()) {
            Uri uri = page.getImageUri();
            // Pages without an image uri are skipped.
            if (uri != null) {
                list.add(new PdfImage(uri, 0, 5));
            }
        }
        // For example, [A, B, add] plus two pages P1 and P2 becomes [A, B, P1, P2, add].
        list.add(new PdfImage(null, 1, 3));
        activity.getViewModel().setImages(list);
    }
}
