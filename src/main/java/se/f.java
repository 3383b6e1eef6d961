package se;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { } under the optimised build's name: b() computes the value once and keeps it. */
public final class f<T> {
    private final Lazy<T> lazy;

    public f(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public T b() {
        return lazy.getValue();
    }
}
