package j7;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under its short name. */
public final class i_2 {

    private i_2() {
    }

    /** toList. */
    public static <T> List<T> q(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
