/*
 * Click handler that ends a search: it clears the query, swaps the search bar and its navigation
 * back for the action bar, resets the search state and hides the keyboard.
 */
package viewer;

import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;

/** Closes the search bar and brings back the action bar. */
public final class HomeCloseClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    public HomeCloseClickListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
        activity.actionBar.setVisibility(View.VISIBLE);
        activity.searchBar.setVisibility(View.GONE);
        activity.searchNavigation.setVisibility(View.GONE);
        activity.resetSearch();
        activity.hideKeyboard();
    }
}
