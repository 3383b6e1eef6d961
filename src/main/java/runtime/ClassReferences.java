package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin class references (X::class) under the name the screens use. */
public final class ClassReferences {

    private ClassReferences() {
    }

    public static <T> KClass<T> classOf(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
