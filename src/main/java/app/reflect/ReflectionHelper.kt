package app.reflect

import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reflection helper: looks up methods and fields on the configured target class,
 * trying declared members first and public (inherited) members second.
 */
object ReflectionHelper {
    private var targetClass: Class<*>? = null

    /**
     * Set the class whose members are looked up.
     */
    fun setTargetClass(clazz: Class<*>): ReflectionHelper {
        targetClass = clazz
        return this
    }

    /** The same as [setTargetClass]: `ReflectionHelper.on(X::class.java).getFieldValue(...)`. */
    fun on(clazz: Class<*>): ReflectionHelper = setTargetClass(clazz)

    private fun findMethod(methodName: String, paramClasses: Array<Class<*>>): Method? {
        return try {
            val method = targetClass!!.getDeclaredMethod(methodName, *paramClasses)
            method.isAccessible = true

            method
        } catch (e1: Exception) {
            try {
                val method = targetClass!!.getMethod(methodName, *paramClasses)
                method.isAccessible = true

                method
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Invoke a method on the target class; obj is null for static methods.
     * Parameter types are taken from the runtime classes of the arguments.
     */
    fun <T> call(obj: Any? = null, methodName: String, args: Array<Any?>): T? {
        var result: Any? = null
        try {
            val method = findMethod(methodName, args.map { it!!.javaClass }.toTypedArray())
            result = method?.invoke(obj, *args)
        } catch (e: Exception) {
            LogManager.logWarn(
                NativeStringDecoder.decodeString(byteArrayOf(), 5),
                NativeStringDecoder.decodeString(byteArrayOf(), 184) + e.message
            )
        }
        @Suppress("UNCHECKED_CAST")
        return result as T?
    }

    private fun findField(fieldName: String): Field? {
        return try {
            val field = targetClass!!.getDeclaredField(fieldName)
            field.isAccessible = true

            field
        } catch (e1: Exception) {
            try {
                val field = targetClass!!.getField(fieldName)
                field.isAccessible = true

                field
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Read a field of the target class; obj is null for static fields.
     */
    fun <T> getFieldValue(obj: Any? = null, fieldName: String): T? {
        var result: Any? = null
        try {
            val field = findField(fieldName)
            result = field?.get(obj)
        } catch (e: Exception) {
            LogManager.logWarn(
                NativeStringDecoder.decodeString(byteArrayOf(), 65),
                NativeStringDecoder.decodeString(byteArrayOf(), 4) + e.message
            )
        }
        @Suppress("UNCHECKED_CAST")
        return result as T?
    }

    private val LABEL: String = NativeStringDecoder.decodeString(byteArrayOf(), 217)
}
