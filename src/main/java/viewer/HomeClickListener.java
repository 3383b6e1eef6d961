/*
 * Click handler that leaves the viewer by calling the activity's closeViewer; it keeps no state of
 * its own.
 */
package viewer;

import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;

/** The home button leaves the viewer. */
public final class HomeClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    public HomeClickListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeViewer();
    }
}
