package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks (Intrinsics) under the names the screens use. */
public final class NullChecks {

    private NullChecks() {
    }

    /** Throws Kotlin's "lateinit property has not been initialized" error. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
