package imagepdf;

import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;

import kotlin.Unit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pdfimages.PdfImage;

/**
 * A tile click. The "add" tile adds more images from where the first came: the scanner when the
 * screen was opened for scanning, else the media picker. An image tile does nothing.
 */
public final class ImageClickCallback implements Function1<PdfImage, Unit> {

    private final ImageToPDFActivity activity;

    public ImageClickCallback(ImageToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(PdfImage image) {
        if (image.type != 1) {
            return Unit.INSTANCE;
        }
        if ((Boolean) activity.openScannerFlag.getValue()) {
            activity.startScanner(() -> Unit.INSTANCE);
        } else {
            activity.requestStoragePermission();
        }
        return Unit.INSTANCE;
    }
}
