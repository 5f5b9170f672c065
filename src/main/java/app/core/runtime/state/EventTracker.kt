package app.core.runtime.state

import app.binding.state.AnalyticsTracker

/** Screen events (page views, tab choices) go to the app's event log. */
object EventTracker {
    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>) = AnalyticsTracker.logEvent(name, params)
}
