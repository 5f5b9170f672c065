/*
 * Reflector gives reflective access to the members of one class, which Factory.forClass records in
 * targetClass. call and readField look a member up by name and make it accessible, then invoke or
 * read it on the supplied target, which may be null for static members. Lookup tries declared
 * members of the class itself first, then public members including inherited ones. Every failure
 * path ends in null rather than an exception.
 */
package app.reflect2

import app.codec.strings.decodeString
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Wraps Java reflection behind a simpler API.
 */
class Reflector {
    /**
     * Null until forClass sets it; the lookups dereference it with !!, so using a Reflector made
     * without the factory throws inside the caller's try.
     */
    private var targetClass: Class<*>? = null

    /**
     * Finds a method by name and parameter types.
     */
    private fun findMethod(name: String, paramTypes: Array<Class<*>>): Method? {
        return try {
            targetClass!!.getDeclaredMethod(name, *paramTypes).apply { isAccessible = true }
        } catch (e: Exception) {
            try {
                // Fallback reaches public methods inherited from superclasses, which
                // getDeclaredMethod does not see.
                targetClass!!.getMethod(name, *paramTypes).apply { isAccessible = true }
            } catch (nsm: Exception) {
                nsm.printStackTrace()
                // Null tells call to skip invocation and return null.
                null
            }
        }
    }

    /**
     * Extracts the runtime classes for the provided arguments.
     */
    private fun classesOf(args: Array<out Any?>): Array<Class<*>> =
        args.map { it!!::class.java }.toTypedArray()

    /**
     * Finds a field by name.
     */
    private fun findField(fieldName: String): Field? {
        return try {
            targetClass!!.getDeclaredField(fieldName).apply { isAccessible = true }
        } catch (_: Exception) {
            try {
                targetClass!!.getField(fieldName).apply { isAccessible = true }
            } catch (nsf: Exception) {
                nsf.printStackTrace()
                null
            }
        }
    }

    /**
     * Invokes a method with the given arguments and returns the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> call(target: Any? = null, methodName: String, args: Array<out Any?>): T? {
        return try {
            // Parameter types come from the arguments' runtime classes, so a null argument throws
            // here and is caught below.
            val argTypes = classesOf(args)
            val method = findMethod(methodName, argTypes)
            method?.invoke(target, *args) as? T
        } catch (e: Exception) {
            // Invocation or lookup errors are logged with the exception message and reported as
            // null.
            LogManager.logWarn(
                decodeString(byteArrayOf(), 59),
                NativeStringDecoder.decode(byteArrayOf(), 25) + e.message
            )
            null
        }
    }

    /**
     * Reads a field value from the target object.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> readField(target: Any? = null, fieldName: String): T? {
        return try {
            val field = findField(fieldName)
            // A missing field yields null without reading.
            field?.get(target) as? T
        } catch (e: Exception) {
            LogManager.logWarn(
                NativeStringDecoder.decode(byteArrayOf(), 138),
                NativeStringDecoder.decode(byteArrayOf(), 59) + e.message
            )
            null
        }
    }

    companion object Factory {
        private val label = decodeString(byteArrayOf(), 108)
        fun forClass(cls: Class<*>): Reflector {
            val reflector = Reflector()
            // This assignment is the only place targetClass is set.
            reflector.targetClass = cls
            return reflector
        }
    }
}
