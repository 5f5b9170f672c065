package app.config.runtime.flags

/**
 * Run-time switches read by the activity tracker: whether its check is on, and the debug
 * mode (which waits a little after finishing activities).
 */
object FeatureFlags {
    @Volatile
    @JvmStatic
    var enabled: Boolean = true

    @Volatile
    @JvmStatic
    var debugEnabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun isDebugEnabled(): Boolean = debugEnabled
}
