package com.bumptech.glide.manager;

import android.view.View;

/** The app's view helpers. */
public final class g {

    private g() {
    }

    /** Shows the view. */
    public static void l(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the view and frees its space. */
    public static void e(View view) {
        view.setVisibility(View.GONE);
    }
}
