package com.artifex.mupdf.mini;

import android.view.View;

/** The search bar's backward button: searches for the previous hit. */
public final class SearchBackwardClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    public SearchBackwardClickListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchProgressBar.setVisibility(View.VISIBLE);
        activity.search(-1, false);
    }
}
