package app.binding.config

import app.info.AppInfo

/** Holds the application info that the start-up facade registers. */
object ConfigRegistry {
    @Volatile
    var current: AppInfo? = null
        private set

    @JvmStatic
    fun register(config: AppInfo) {
        current = config
    }
}
