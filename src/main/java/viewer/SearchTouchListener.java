package viewer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;

/** A touch on the search field gives it the focus; the field handles the touch itself. */
public final class SearchTouchListener implements View.OnTouchListener {

    private final PdfViewActivity activity;

    public SearchTouchListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        activity.searchInput.requestFocus();
        return false;
    }
}
