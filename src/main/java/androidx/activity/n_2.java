package androidx.activity;

import android.content.Context;

/** The ads switches: c for whether ads are off for this user, f for a placement's remote flag. */
public final class n_2 {

    private n_2() {
    }

    /** Whether ads are off for this user (bought removal): the ads switch of the other screens. */
    public static boolean c(Context context) {
        return androidx.appcompat.widget.n_2.d(context);
    }

    /**
     * The remote on/off flag of an ad placement (such as inter_document_on_off). Remote Config's
     * stand-in fetches nothing and the app sets no default for these keys, so placements are on.
     */
    public static boolean f(String key) {
        return true;
    }
}
