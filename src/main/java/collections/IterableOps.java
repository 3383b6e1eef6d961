package collections;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault(10): the size of a collection, else 10. */
public final class IterableOps {

    private IterableOps() {
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
