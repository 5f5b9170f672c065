/*
 * Drives one ad request session for a unit. load arms a timeout and hands the session to the event
 * router. setState maps incoming record states to completion or closing. reportResult logs whether
 * a ready ad was found and forwards a completed event to the optional callback.
 */
package app.ads.cache

import ads.dispatch.router.AdEventRouter
import ads.nativead.cache.Record
import app.ads.cache2.AppConfig
import app.ads.config.DefaultStore
import app.ads.session.BaseAdSession
import app.codec.strings.decodeString
import app.filter.item.RequestParams
import app.filter.item.RequestState
import app.imageloader.resource.Callback2
import app.util.helpers.CommonUtils
import app.view.state.StateEvent
import com.natives.codec.strings.NativeStringDecoder

class PushAction(
    private val owner: RequestState,
    private val params: RequestParams,
    private val callback: Callback2<StateEvent<RequestState>>? = null,
) : BaseAdSession(
    owner,
    params
) {
    override fun adType(): Int = config.maxRetries

    override fun getPriority(): Int = Int.MIN_VALUE

    override val config: RequestState
        get() = owner

    override val adUnit: RequestParams
        get() = params

    override fun value(): Int = config.timeout.toInt()

    /**
     * Log tag for this session, ending with the unit name and a closing bracket; it is computed
     * once, at construction.
     */
    private val label: String = decodeString(byteArrayOf(), 95) + adUnit.name + "]"

    override fun load() {
        // A zero timeout on the owner counts as unset, so the per-unit request timeout from the
        // app config is used instead.
        val timeout = config.timeout.takeIf { it != 0L }
            ?: AppConfig.getInstance().getRequestTimeout(adUnit)
        startDelay(timeout)
        // The delay is armed before scheduling, so the timeout is already running by the time the
        // router can act on the session.
        AdEventRouter.getInstance().scheduleAd(this)
    }

    override fun setState(state: Record, message: String) {
        // Ordinal 4 completes the request; ordinals 8 to 11 end the session
        when (state.ordinal) {
            // Completion reports the result and cancels the timeout, then returns early, so the
            // generic callback below is skipped; reportResult sends its own completed event.
            4 -> {
                reportResult()
                cancelDelay()
                return
            }

            // Closing falls through, so these states still reach the callback when they carry an
            // event type.
            8, 9, 10, 11 -> close()

            else -> Unit
        }
        state.eventType?.let { eventType ->
            callback?.accept(StateEvent(config, eventType, message))
        }
    }

    private fun reportResult() {
        var message = ""
        var status = true
        // An ad already attached is kept. Otherwise the cache is asked for a ready ad for this
        // unit, and if there is none the result is logged as failed with a message naming the
        // unit.
        if (adState == null) {
            val stateHolder = AdCache.getInstance()
                .findReadyAd(adUnit)
            if (stateHolder == null) {
                status = false
                message = NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    146
                ) + adUnit.name + "]"
            } else {
                adState = stateHolder
            }
        }
        val logger = DefaultStore.instance
        val builder = StringBuilder()
        CommonUtils.appendDecodedBoolean(byteArrayOf(), 124, builder, status)
        logger.log(label, CommonUtils.appendDecodedStringTwo(byteArrayOf(), 25, builder, message))
        // Without an event type for the completed state no callback is made, though the result has
        // already been logged above.
        val eventType = Record.COMPLETED.eventType ?: return
        callback?.accept(StateEvent(config, eventType, message))
    }

    override fun close() {
        super.close()
    }
}
