package app.reflection

/**
 * Chained reflection over one object or class: `Reflector.on(obj).call(name, args).get()`.
 * Calls with the arguments' own classes hand on to [app.reflect2.Reflector]; calls with
 * declared parameter types look the method up by those types.
 */
class Reflector private constructor(
    private val type: Class<*>,
    private val target: Any?,
) {

    /** Calls [methodName] with [args], matched by the arguments' own classes; wraps the result. */
    fun call(methodName: String, args: Array<out Any?>): Reflector =
        wrap(app.reflect2.Reflector.forClass(type).call<Any>(target, methodName, args))

    /** Calls [methodName] declared with [paramTypes] on the wrapped object or class. */
    fun call(methodName: String, paramTypes: Array<Class<*>>, args: Array<out Any?>): Reflector {
        val method = try {
            type.getDeclaredMethod(methodName, *paramTypes)
        } catch (e: NoSuchMethodException) {
            type.getMethod(methodName, *paramTypes)
        }
        method.isAccessible = true
        return wrap(method.invoke(target, *args))
    }

    /** The wrapped value. */
    fun get(): Any? = target

    companion object {
        /** Wraps an object: calls go to its instance methods. */
        @JvmStatic
        fun on(target: Any): Reflector = Reflector(target.javaClass, target)

        /** Wraps a class by name: calls go to its static methods. */
        @JvmStatic
        fun onClass(className: String): Reflector = Reflector(Class.forName(className), null)

        private fun wrap(value: Any?): Reflector =
            Reflector(value?.javaClass ?: Any::class.java, value)
    }
}
