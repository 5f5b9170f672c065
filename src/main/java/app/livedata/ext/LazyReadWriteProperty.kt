package app.livedata.ext

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Creates a lazy [ReadWriteProperty] implementation.
 * Value initialization is cached; a null result of the first initializer is answered by the other one.
 *
 * @param initializer Used when [fallbackInitializer] yields null
 * @param fallbackInitializer Tried first
 */
open class LazyReadWriteProperty<T>(
        private val initializer: Callable<T>,
        private val fallbackInitializer: Callable<T>
) : ReadWriteProperty<Any?, T> {

    private var cachedValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (cachedValue == null) {
            cachedValue = fallbackInitializer.call()
        }
        if (cachedValue == null) {
            cachedValue = initializer.call()
        }
        return cachedValue!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value
    }

}
