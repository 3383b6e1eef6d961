package androidx.activity;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The app's helpers merged under this name: k is Kotlin's getOrNull. */
public final class n_2 {

    private n_2() {
    }

    /** The element at index, or null when the list has none there. */
    public static <T> T k(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }
}
