/*
 * Collects class-to-initializer pairs in insertion order and passes them together to a
 * ClassInitializerFactory.
 */
package app.registry

import androidx.lifecycle.i0_2
import kotlin.reflect.KClass

class ClassInitializerRegistry {
    private val initializers = mutableListOf<ClassInitializer<*>>()

    fun <T : Any> addInitializer(clazz: KClass<T>, initializer: (Any?) -> T) {
        initializers.add(ClassInitializer(clazz.java, initializer))
    }

    fun build(): i0_2.b_2 {
        // The list is copied into a fresh array, so later additions don't reach this factory.
        return ClassInitializerFactory(*initializers.toTypedArray())
    }
}
