package sdk.core.ads.cache

import com.natives.codec.strings.NativeStringDecoder
import ads.nativead.cache.Record
import app.ads.session.AdSession
import app.ads.session.BaseAdSession
import sdk.core.base.common.BiCallback
import sdk.core.base.common.Callback
import sdk.core.base.infra.logging.log
import app.view.state.StateEvent
import sdk.core.base.infra.model.event.request.AppOutManager
import app.filter.item.RequestParams
import app.ads.config.DefaultStore
import app.codec.strings.StringDecodeKt

class ClauseItem(
    private val appOutManager: AppOutManager,
    private val params: RequestParams,
    private val callback: Callback<StateEvent<AppOutManager>>
) : LifecycleController(appOutManager.initialize()) {

    private val tag = StringDecodeKt.decode(byteArrayOf(), 91) + params.name + "]"

    // Created on first use; session state changes are routed back through handleState.
    private val lazySession: BaseAdSession by lazy {
        AdSession(appOutManager, params, BiCallback { record, s ->
            handleState(record, s)
        })
    }

    override fun getSession() = lazySession

    override fun doStart() {
        DefaultStore.instance.log(tag, StringDecodeKt.decode(byteArrayOf(), 29))
        getSession().start()
    }

    override fun initialize(): Boolean {
        DefaultStore.instance.log(tag, StringDecodeKt.decode(byteArrayOf(), 41))
        val provider = getSession().presenter
        if (provider == null) {
            DefaultStore.instance.log(tag, NativeStringDecoder.decode(byteArrayOf(), 31))
            return false
        }

        val validator = dispatcher.validator
        if (validator == null) {
            DefaultStore.instance.log(tag, NativeStringDecoder.decode(byteArrayOf(), 142))
            return false
        }

        if (!validator.check(toString())) {
            DefaultStore.instance.log(tag, StringDecodeKt.decode(byteArrayOf(), 221))
            return false
        }
        if (getSession().isReleased()) {
            throw Exception(StringDecodeKt.decode(byteArrayOf(), 83))
        }
        return provider.show(appOutManager, dispatcher, getSession())
    }

    override fun handleState(record: Record, s: String) {
        super.handleState(record, s)
        val type = record.eventType
        if (type != null) {
            callback.accept(StateEvent(appOutManager, type, s))
        }
    }

    override fun close() {
        super.close()
        getSession().close()
    }
}
