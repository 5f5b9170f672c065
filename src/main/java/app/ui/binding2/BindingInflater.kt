package app.ui.binding2

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Finds a binding class's static factory by its form, (LayoutInflater, ViewGroup, boolean)
 * returning the binding, for when the factory isn't found under the name the screen asks for.
 */
object BindingInflater {
    @JvmStatic
    fun factoryOf(bindingClass: Class<*>): Method? = bindingClass.declaredMethods.firstOrNull { m ->
        Modifier.isStatic(m.modifiers) &&
            bindingClass.isAssignableFrom(m.returnType) &&
            m.parameterTypes.contentEquals(
                arrayOf(LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE)
            )
    }
}
