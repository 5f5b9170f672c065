/*
 * Holds a controller's request state and reports its events to an attached listener. init has to
 * run before notifyState, which reads the lateinit request, and attach supplies the view and the
 * listener. notifyState logs each event; on LOAD_COMPLETE or ERROR it hides the view and calls
 * destroy before delivering a StateEvent.
 */
package app.view.state

import android.content.Context
import android.view.View
import app.codec.builders.appendDecoded
import app.codec.strings.decodeString
import app.imageloader.log.LogUtils
import app.imageloader.resource.Callback2
import app.filter.item.EventType
import app.filter.item.RequestParams
import app.filter.item.RequestState
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseStateController(context: Context) {

    lateinit var session: RequestParams
    lateinit var callbacks: TileItem
    lateinit var request: RequestState

    var listener: Callback2<StateEvent<RequestState>>? = null
    private var view: View? = null

    companion object { @JvmField val TAG = decodeString(byteArrayOf(), 251) }

    var destroyed = AtomicBoolean(false)

    /**
     * Only the flag, listener and view are reset; session, callbacks and request keep their
     * values.
     */
    open fun destroy() {
        destroyed.set(true)
        listener = null
        view = null
    }

    fun isDestroyed(): Boolean = destroyed.get()

    fun attach(view: View, listener: Callback2<StateEvent<RequestState>>) {
        this.view = view
        this.listener = listener
    }

    fun init(params: RequestParams, callbacks: TileItem) {
        this.session = params
        this.callbacks = callbacks
        // A repeated init replaces the request with a new RequestState built from the params name.
        this.request = RequestState(params.name)
    }

    abstract fun onRender()

    fun notifyState(type: EventType, msg: String) {
        LogUtils.df(decodeString(byteArrayOf(), 130), appendDecoded(byteArrayOf(), 75, StringBuilder(NativeStringDecoder.decode(byteArrayOf(), 39)).append(type), msg))

        // Terminal states hide the view and release the controller; the listener still hears of them.
        val listener = this.listener
        when (type) {
            EventType.LOAD_COMPLETE,
            EventType.ERROR -> {
                view?.visibility = View.GONE
                destroy()
            }

            else -> Unit
        }

        // The local copy was read before destroy() nulled the field, so terminal events still
        // reach the listener.
        listener?.accept(
            StateEvent(
                value = request,
                state = type,
                message = msg
            )
        )
    }
}
