package app.binding.state

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The app's debug marker: on when forced by the start-up settings, or when the app is a
 * debuggable build. Logging and network debugging follow it.
 */
object CacheMarker {
    private var contextProvider: (() -> Context)? = null

    @Volatile
    private var forced = false

    @JvmStatic
    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    @JvmStatic
    fun setForced(forced: Boolean) {
        this.forced = forced
    }

    @JvmStatic
    fun isCacheActive(): Boolean {
        if (forced) return true
        val context = contextProvider?.invoke() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
