package app.databinding.util

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * The gate of the app's secondary processes (named `<package>:<name>`): such a process skips
 * the main start-up work (router, start-up modules, background jobs, work scheduling).
 */
object ConfigGate {

    @JvmStatic
    fun getKey(): String = ":"

    @JvmStatic
    fun defaultKey(): String = getKey()

    @JvmStatic
    fun configKey(): String = getKey()

    /** True when this process is a gated one: its name is the package name, [key], then more. */
    @JvmStatic
    fun matchesKey(context: Context, key: String): Boolean {
        if (key.isEmpty()) return false
        return processName(context).startsWith(context.packageName + key)
    }

    @JvmStatic
    fun isAllowed(context: Context, key: String): Boolean = matchesKey(context, key)

    @JvmStatic
    fun isBlocked(context: Context, key: String): Boolean = matchesKey(context, key)

    private fun processName(context: Context): String {
        if (Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName() ?: context.packageName
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val pid = Process.myPid()
        return am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: context.packageName
    }
}
