package app.base.core.launch.cache

import app.ui.base3.AppStartup

/**
 * A start-up strategy that a route (RouteHelper) may supply: it takes over the start and
 * tells the given start-up when the application may be used.
 */
interface CacheStrategy {
    fun setListener(startup: AppStartup)
}
