/*
 * Routes the create-PDF buttons by the which value fixed at construction. Only which == 1 on an
 * ImageToPDFActivity acts, by invoking a ShowFragmentAction; any other value or activity leaves
 * the click with no effect.
 */
package clicks;

import android.app.Activity;
import android.view.View;

import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ImageToPDFActivity;
import com.sysafen.pdfreader.ui.createpdf.imagetopdf.ShowFragmentAction;

/** Create-PDF buttons; which = 1 is the image-to-PDF screen's convert button: the convert dialog. */
public final class ConvertClickListener implements View.OnClickListener {

    private final Activity activity;

    private final int which;

    public ConvertClickListener(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (which == 1 && activity instanceof ImageToPDFActivity) {
            new ShowFragmentAction((ImageToPDFActivity) activity).invoke();
        }
    }
}
