package androidx.activity;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The app's helpers merged under this name: k is Kotlin's getOrNull, c and f the ads switches. */
public final class n_2 {

    private n_2() {
    }

    /** The element at index, or null when the list has none there. */
    public static <T> T k(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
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
