package collections;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Kotlin's sortWith: a stable in-place sort. */
public final class SortOps {

    private SortOps() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
