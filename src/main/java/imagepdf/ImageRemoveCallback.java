/*
 * Removes a tile's image by copying the adapter's shown list, dropping the image and handing the
 * copy to the view model, whose images LiveData updates the screen.
 */
package imagepdf;

import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pdfimages.PdfImage;

/** A tile's remove button: the list without that image. */
public final class ImageRemoveCallback implements Function1<PdfImage, Unit> {

    private final ImageToPDFActivity activity;

    public ImageRemoveCallback(ImageToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(PdfImage image) {
        // A new list, since the differ's current list is read-only; remove drops the first entry
        // equal to the image.
        List<PdfImage> list = new ArrayList<>(activity.pdfImageAdapter.getDiffer().getCurrentList());
        list.remove(image);
        activity.getViewModel().setImages(list);
        return Unit.INSTANCE;
    }
}
