package app.framework.base.ui

/** Marks the app's own screens that host a main fragment (the launcher's main activity). */
interface MainFragmentHost
