package app.intent.launcher

/** The settings object that a route provider (navigation.RouteProvider.getSettings) hands out; nothing in the tree reads members of it. */
interface LifecycleCallback2
