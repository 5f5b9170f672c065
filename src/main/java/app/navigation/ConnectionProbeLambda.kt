/*
 * Acts as a predicate over an item-filter value state that reports readiness through a Boolean
 * callback. A non-idle state completes the callback with true at once. An idle state logs an event
 * and asks the ad manager to schedule work with the given timeout, and that work's state events
 * complete the callback. The shared ready flag lets only one completion through.
 */
package app.navigation

import app.ads.cache2.AdManager
import app.filter.item.RequestState
import app.codec.events.logEncodedEvent
import app.codec.strings.decodeString
import app.filter.item.ItemFilter
import app.imageloader.resource.Callback2
import app.imageloader.resource.ValueState
import app.view.state.StateEvent
import java.util.concurrent.atomic.AtomicBoolean

class ConnectionProbeLambda(
    private val timeoutMs: Long,
    private val callback: Callback2<Boolean>,
    private val ready: AtomicBoolean,
) : (ValueState<ItemFilter>) -> Boolean {

    override fun invoke(it: ValueState<ItemFilter>): Boolean {
        if (it.isIdle) {
            val value = decodeString(byteArrayOf(), 96)
            val key = decodeString(byteArrayOf(), 156)
            logEncodedEvent(byteArrayOf(), 236, key, value)
            AdManager.holder.get().scheduleAd(decodeString(byteArrayOf(), 179), timeoutMs) { e ->
                notifyOnceIfReady(ready, callback, e)
            }
        } else {
            callback.accept(true)
        }
        // Returns true in both branches, whether or not the callback has fired yet.
        return true
    }

    private fun notifyOnceIfReady(ready: AtomicBoolean, callback: Callback2<Boolean>, event: StateEvent<RequestState>) {
        PermissionHelper.logger.log(decodeString(byteArrayOf(), 123) + event)
        // Completes the callback at most once, for state ordinals 2 and 7
        val ordinal = event.state.ordinal
        if ((ordinal == 2 || ordinal == 7) && ready.compareAndSet(false, true)) {
            callback.accept(true)
        }
    }
}
