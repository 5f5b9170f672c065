package app.binding.state

import android.util.Log

/**
 * The app's event log: named events with their parameters, and plain messages. Each is
 * written to the log and the latest ones are kept for the app (and its tests) to read.
 */
object AnalyticsTracker {

    /** One recorded event: its name and parameters (a message has no parameters). */
    data class Event(val name: String, val params: Map<String, Any?>)

    private const val MAX_KEPT = 200
    private val events = ArrayDeque<Event>()

    @JvmStatic
    val instance: AnalyticsTracker
        get() = this

    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>) {
        record(name, params)
    }

    @JvmStatic
    fun logEventEH(name: String, params: Map<String, Any?>) {
        record(name, params)
    }

    @JvmStatic
    fun sendEvent(name: String, params: Map<String, Any?>) {
        record(name, HashMap(params))
    }

    @JvmStatic
    fun sendMessage(message: String) {
        record(message, emptyMap())
    }

    /** The events recorded so far, oldest first. */
    @JvmStatic
    fun recentEvents(): List<Event> = synchronized(events) { events.toList() }

    private fun record(name: String, params: Map<String, Any?>) {
        synchronized(events) {
            if (events.size == MAX_KEPT) events.removeFirst()
            events.addLast(Event(name, params))
        }
        Log.i("AnalyticsTracker", if (params.isEmpty()) name else "$name $params")
    }
}
