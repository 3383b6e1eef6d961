/*
 * Click handler that flips the activity's isHorizontal flag and saves it through the given editor.
 * It then updates the button icon and the page view's swipe direction. When a document is open, it
 * recomputes the page layout and returns to the page that was showing.
 */
package viewer;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Size;
import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;

import layout.PageLayout;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * Switches between vertical scrolling (isHorizontal: the pages lie one under another) and
 * horizontal swiping, saves the choice and lays the pages out again at the same page.
 */
public final class OrientationClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    private final SharedPreferences.Editor editor;

    public OrientationClickListener(PdfViewActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        activity.isHorizontal = !activity.isHorizontal;
        editor.putBoolean(activity.getString(R.string.is_horizontal_key), activity.isHorizontal).apply();
        activity.orientationButton.setImageResource(activity.isHorizontal ? R.drawable.ic_page_horizontal : R.drawable.ic_page_vertical);
        activity.useHorizontalSize = activity.isHorizontal;
        // Captured before the swipe direction and layout change, so the view can return to this
        // page afterwards.
        int page = activity.pageView.pageNumber;
        activity.pageView.setSwipeVertical(activity.isHorizontal);
        // Without an open document there are no pages to lay out, so only the flag, icon and swipe
        // direction change.
        if (activity.doc != null) {
            boolean portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            // The layout is computed for the page view's current size; the last argument is 3 in
            // portrait and 1 otherwise.
            PageLayout.compute(activity, new Size(activity.pageView.getWidth(), activity.pageView.getHeight()), portrait ? 3 : 1);
            activity.pageView.refreshLayout();
            activity.pageView.scrollToPage(page);
            activity.pageView.loadPage(page);
        }
    }
}
