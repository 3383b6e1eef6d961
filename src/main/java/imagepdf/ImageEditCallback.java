/*
 * Opens a chooser of apps that handle ACTION_EDIT for an image tile's URI, granting them read and
 * write access to it. AppState marks that the user left for another app, and the mark is cleared
 * again with a toast when no editor can start.
 */
package imagepdf;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import base.AppState;

import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pdfimages.PdfImage;
import uiutils.ActivityUtils;

/** A tile's edit button: hands the image to an image editor on the device. */
public final class ImageEditCallback implements Function1<PdfImage, Unit> {

    private final ImageToPDFActivity activity;

    public ImageEditCallback(ImageToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(PdfImage image) {
        Intent edit = new Intent(Intent.ACTION_EDIT)
                .setDataAndType(image.uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            // Set before the start, so the mark already holds when this screen goes to the
            // background; the catch resets it when the start throws ActivityNotFoundException.
            AppState.leftForOtherApp = true;
            activity.startActivity(Intent.createChooser(edit, null));
        } catch (ActivityNotFoundException e) {
            AppState.leftForOtherApp = false;
            ActivityUtils.showToast(activity, activity.getString(pdf.pdfreader.pdfviewer.pdfeditor.R.string.itp_no_image_editor));
        }
        return Unit.INSTANCE;
    }
}
