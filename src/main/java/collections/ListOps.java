package collections;

import java.util.ArrayList;
import java.util.Collection;

/** Kotlin's filterNotNull and toMutableList, returning ArrayLists as the callers keep them. */
public final class ListOps {

    private ListOps() {
    }

    public static <T> ArrayList<T> filterNotNull(Iterable<? extends T> items) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    public static <T> ArrayList<T> toMutableList(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
