/*
 * Adapts state events into calls on a three-argument function, tagging each with a fixed tag and
 * translating EventType to AdEventType.
 */
package ads.controller

import app.filter.item.EventType
import app.filter.item.RequestState
import app.imageloader.resource.Callback2
import app.view.state.StateEvent

/**
 * The tag goes unchanged with every call, so one shared callback can tell dispatchers apart.
 */
class EventDispatcher(
    private val tag: String,
    private val callback: (String, AdEventType, RequestState) -> Unit
) : Callback2<StateEvent<RequestState>> {

    override fun accept(event: StateEvent<RequestState>) {
        if (event == null) return
        // Seven states map one-to-one by name, and any other state is dropped without calling
        // callback.
        when (event.state) {
            EventType.LOADED -> callback(tag, AdEventType.LOADED, event.value)
            EventType.SHOWN -> callback(tag, AdEventType.SHOWN, event.value)
            EventType.CLICKED -> callback(tag, AdEventType.CLICKED, event.value)
            EventType.CLOSED -> callback(tag, AdEventType.CLOSED, event.value)
            EventType.REWARDED -> callback(tag, AdEventType.REWARDED, event.value)
            EventType.SKIPPED -> callback(tag, AdEventType.SKIPPED, event.value)
            EventType.FAILED -> callback(tag, AdEventType.FAILED, event.value)
            else -> { /* ignore */ }
        }
    }
}
