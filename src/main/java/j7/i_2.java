package j7;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under its short name. */
public final class i_2 {

    private i_2() {
    }

    /** arrayListOf. */
    public static <T> ArrayList<T> c(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
