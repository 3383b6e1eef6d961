package i7;

import kotlin.Lazy;
import kotlin.LazyKt;

import s7.a_2;

/** kotlin.LazyKt under its short name. */
public final class h_2 {

    private h_2() {
    }

    /** lazy: the value is made by initializer on first use, once. */
    public static <T> g_2<T> a(a_2<T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new g_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
