package actions;

import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;

/** A tap on the pages shows or hides the action bar and the system bars. */
public final class PageClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    public PageClickListener(PdfViewActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.searchBar.getVisibility() == View.VISIBLE) {
            return;
        }
        boolean hide = activity.actionBar.getVisibility() == View.VISIBLE;
        activity.actionBar.setVisibility(hide ? View.GONE : View.VISIBLE);
        activity.toggleImmersiveMode(hide);
        activity.onToolbarToggled();
    }
}
