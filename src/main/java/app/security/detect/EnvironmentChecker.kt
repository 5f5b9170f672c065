package app.security.detect

import android.os.Debug

/**
 * Whether the app runs in an environment that cannot be trusted: a debugger is attached or a
 * method-hooking framework is loaded into the process. The root checks refuse their features then.
 */
object EnvironmentChecker {

    private val hookClassNames = listOf(
        "de.robv.android.xposed.XposedBridge",
        "com.saurik.substrate.MS",
    )

    val isEnvironmentUnsafe: Boolean
        get() = Debug.isDebuggerConnected() || hookClassNames.any { isClassLoaded(it) }

    private fun isClassLoaded(name: String): Boolean = try {
        Class.forName(name, false, EnvironmentChecker::class.java.classLoader)
        true
    } catch (e: ClassNotFoundException) {
        false
    } catch (e: LinkageError) {
        false
    }
}
