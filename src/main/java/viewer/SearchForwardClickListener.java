/*
 * Shows the search progress bar and then runs the same search(1, false) call as the keyboard
 * action.
 */
package viewer;

import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;

/** The search bar's forward button: searches for the next hit. */
public final class SearchForwardClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    public SearchForwardClickListener(PdfViewActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchProgressBar.setVisibility(View.VISIBLE);
        activity.search(1, false);
    }
}
