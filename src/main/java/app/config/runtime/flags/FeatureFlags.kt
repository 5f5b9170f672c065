package app.config.runtime.flags

import android.content.pm.ApplicationInfo
import app.ui.base3.AppContextHolder

/**
 * Runtime switches read by the activity tracker: the extra checks and the debug behaviour
 * are on only in a debuggable build of the app.
 */
object FeatureFlags {

    private fun debuggable(): Boolean = try {
        (AppContextHolder.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    } catch (e: Exception) {
        false
    }

    /** Whether the tracker's checks are on. */
    @JvmStatic
    fun isEnabled(): Boolean = debuggable()

    /** Whether debug behaviour (extra logging, waits) is on. */
    @JvmStatic
    fun isDebugEnabled(): Boolean = debuggable()
}
