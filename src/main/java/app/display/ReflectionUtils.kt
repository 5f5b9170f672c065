/*
 * Calls a static method or reads a field by name through reflection, making private members
 * accessible and returning null on any failure.
 */
package app.display

object ReflectionUtils {

    fun <T> invokeStatic(clazz: Class<*>, methodName: String, parameterTypes: Array<Class<*>?>, vararg args: Any?): T? {
        try {
            // getDeclaredMethod finds only methods declared on clazz itself, not inherited ones.
            val method = clazz.getDeclaredMethod(methodName, *parameterTypes)
            method.isAccessible = true
            return method.invoke(null, *args) as T
        } catch (_: Exception) {
            return null
        }
    }

    fun <T> getField(instance: Any?, clazz: Class<*>, fieldName: String): T? {
        try {
            val field = clazz.getDeclaredField(fieldName)
            field.isAccessible = true
            return field[instance] as T?
        } catch (_: Exception) {
            return null
        }
    }
}
