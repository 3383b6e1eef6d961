/*
 * Click handler that opens the viewer's options sheet by calling the activity's morePdfOption on
 * each click.
 */
package viewer;

import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;

/** Opens the viewer's options sheet. */
public final class MoreClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    public MoreClickListener(PdfViewActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.morePdfOption();
    }
}
