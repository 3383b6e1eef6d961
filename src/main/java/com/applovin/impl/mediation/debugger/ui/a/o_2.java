package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;

import com.artifex.mupdf.mini.PdfViewActivity;

/** The search bar's backward button: searches for the previous hit. */
public final class o_2 implements View.OnClickListener {

    private final PdfViewActivity activity;

    public o_2(PdfViewActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchProgressBar.setVisibility(View.VISIBLE);
        activity.search(-1, false);
    }
}
