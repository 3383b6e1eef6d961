package util;

import android.content.res.Resources;

/** Sizes in pixels, from the screen's density; usable before any activity exists. */
public final class Dimensions {

    private Dimensions() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
