/*
 * Runs a search in PdfViewActivity when the keyboard's editor action fires on the search field.
 */
package viewer;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.artifex.mupdf.mini.PdfViewActivity;

/** The keyboard's search action starts a forward search from the shown page. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final PdfViewActivity activity;

    public SearchEditorActionListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An empty query returns false, which leaves the action unconsumed and starts no search.
        if (v.getText().length() == 0) {
            return false;
        }
        activity.searchProgressBar.setVisibility(View.VISIBLE);
        activity.search(1, false);
        // Returning true consumes the action, so the keyboard's default handling does not run.
        return true;
    }
}
