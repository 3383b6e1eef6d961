package androidx.activity;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The app's helpers merged under this name: k is Kotlin's getOrNull, c the ads-off check.
 */
public final class n_2 {

    private n_2() {
    }

    /** The element at index, or null when the list has none there. */
    public static <T> T k(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * Whether ads are off ("either user is premium or disabled remotely"): the same check as
     * androidx.appcompat.widget.n_2.d, which answers "not premium".
     */
    public static boolean c(Context context) {
        return androidx.appcompat.widget.n_2.d(context);
    }
}
