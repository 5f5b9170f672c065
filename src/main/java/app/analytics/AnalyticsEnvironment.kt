package app.analytics

/** Where the analytics events say they come from when no other source is set. */
object AnalyticsEnvironment {
    @JvmStatic
    fun defaultSourceKey(): String = "app"
}
