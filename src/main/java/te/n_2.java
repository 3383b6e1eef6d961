package te;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's EmptyList under the optimised build's name. */
public final class n_2 {
    public static final List a = CollectionsKt.emptyList();

    private n_2() {
    }
}
