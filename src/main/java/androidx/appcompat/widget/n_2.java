package androidx.appcompat.widget;

import android.content.Context;

/**
 * The ads switch, for the sysafen screens.
 */
public final class n_2 {

    private n_2() {
    }

    /**
     * Whether ads are hidden because the user has bought their removal. The app sells nothing,
     * so this is always false and the ad containers show until a load fails.
     */
    public static boolean d(Context context) {
        return false;
    }
}
