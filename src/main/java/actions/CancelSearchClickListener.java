package actions;

import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;

/** Clears the search text; the text watcher then resets the search and hides its navigation. */
public final class CancelSearchClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    public CancelSearchClickListener(PdfViewActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
        activity.searchNavigation.setVisibility(View.GONE);
    }
}
