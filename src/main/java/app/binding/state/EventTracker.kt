package app.binding.state

/**
 * The name under which the prompts, the root check and the out-of-app worker report their events:
 * hands each one on to [AnalyticsTracker], this package's event recorder.
 */
object EventTracker {
    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>) = AnalyticsTracker.logEvent(name, params)

    @JvmStatic
    fun sendEvent(name: String, params: Map<String, Any?>) = AnalyticsTracker.sendEvent(name, params)

    @JvmStatic
    fun track(name: String, params: Map<String, Any?>) = AnalyticsTracker.logEvent(name, params)
}
