package app.intent.launcher

import app.router.RouteProvider

/**
 * Fetches what a route path stands for through the app's router (a provider/service, a
 * fragment or a start-up strategy): `RouteProvider.build(path).navigation()`.
 * Null when no route matches the path.
 */
object RouteHelper {
    @JvmField
    val instance: RouteHelper = this

    /** The object registered under [path] (a service or a page), or null. */
    fun navigate(path: String): Any? =
        if (path.isEmpty()) null // no route has an empty path (the router refuses to build one)
        else RouteProvider.getInstance().build(path).navigation()

    /** Same as [navigate]: callers that hand an event to what the route names. */
    fun jump(path: String): Any? = navigate(path)

    /** The configuration object (e.g. a start-up strategy) registered under [path], or null. */
    fun initConfig(path: String): Any? = navigate(path)
}
