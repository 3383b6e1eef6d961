package j7;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under its short name. */
public final class i_2 {

    private i_2() {
    }

    /** arrayListOf. */
    public static <T> ArrayList<T> c(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** toList. */
    public static <T> List<T> q(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
