/*
 * Loads and shows an ad through a lazily created AdSession tied to the request owner's lifecycle.
 * State changes from the session are sent to the caller's callback as StateEvent values. doStart
 * starts the session load. initialize then checks the session's ad state, the dispatcher's host
 * and the host's token before it hands rendering to the ad state. close shuts down the base loader
 * and then the session.
 */
package sdk.core.ads.cache

import com.natives.codec.strings.NativeStringDecoder
import ads.nativead.cache.Record
import app.ads.session.AdSession
import app.ads.session.BaseAdSession
import app.ads.lifecycle.base.LifecycleAdLoader
import app.imageloader.resource.ViewGroupBinder as BiCallback
import app.imageloader.resource.Callback2 as Callback
import app.view.state.StateEvent
import app.filter.item.RequestState
import app.filter.item.RequestParams
import app.ads.config.DefaultStore
import app.codec.strings.StringDecodeKt

class SessionAdLoader(
    private val request: RequestState,
    private val params: RequestParams,
    private val callback: Callback<StateEvent<RequestState>>
) : LifecycleAdLoader(request.owner) {

    /**
     * Prefix for every log line from this loader, built once from a decoded string, params.name
     * and a closing bracket.
     */
    private val tag = StringDecodeKt.decode(byteArrayOf(), 91) + params.name + "]"

    // Created on first use; session state changes are routed back through handleState.
    private val lazySession: BaseAdSession by lazy {
        AdSession(request, params, BiCallback { record, s ->
            handleState(record, s)
        })
    }

    override val session: BaseAdSession get() = lazySession

    override fun doStart() {
        DefaultStore.instance.log(tag, StringDecodeKt.decode(byteArrayOf(), 29))
        session.load()
    }

    /**
     * Each failed check logs and returns false; a destroyed session throws instead.
     */
    override fun initialize(): Boolean {
        DefaultStore.instance.log(tag, StringDecodeKt.decode(byteArrayOf(), 41))
        val provider = session.adState
        if (provider == null) {
            DefaultStore.instance.log(tag, NativeStringDecoder.decode(byteArrayOf(), 31))
            return false
        }

        val validator = dispatcher.getHost()
        if (validator == null) {
            DefaultStore.instance.log(tag, NativeStringDecoder.decode(byteArrayOf(), 142))
            return false
        }

        // The host must accept this loader's own toString() as its token, or rendering stops here.
        if (!validator.matchesToken(toString())) {
            DefaultStore.instance.log(tag, StringDecodeKt.decode(byteArrayOf(), 221))
            return false
        }
        if (session.isDestroyed) {
            throw Exception(StringDecodeKt.decode(byteArrayOf(), 83))
        }
        // The result is whatever renderAd on the session's ad state reports.
        return provider.renderAd(request, dispatcher, session)
    }

    override fun handleState(record: Record, s: String) {
        super.handleState(record, s)
        val type = record.eventType
        // Records without an event type still reach the base handler but are not forwarded to the
        // callback.
        if (type != null) {
            callback.accept(StateEvent(request, type, s))
        }
    }

    /**
     * The base close runs before the session is closed.
     */
    override fun close() {
        super.close()
        session.close()
    }
}
