/*
 * A Kotlin no-argument callback that the image-to-PDF screen runs once leaving is confirmed; it
 * finishes that screen and returns Unit.
 */
package imagepdf;

import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Leaving confirmed: closes the screen. */
public final class ExitCallback implements Function0<Unit> {

    private final ImageToPDFActivity activity;

    public ExitCallback(ImageToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
