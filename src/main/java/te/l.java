package te;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under the optimised build's names. */
public final class l {

    private l() {
    }

    /** toSet */
    public static <T> Set<T> H(Collection<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}
