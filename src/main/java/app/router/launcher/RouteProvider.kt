package app.router.launcher

/** The app's router under the name this package's callers import: the one facade [app.router.RouteProvider]. */
typealias RouteProvider = app.router.RouteProvider
