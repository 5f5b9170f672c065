package app.ads.cache2

import app.filter.item.RequestState
import app.imageloader.resource.Callback2
import app.view.state.StateEvent
import java.util.concurrent.CopyOnWriteArrayList

/** Listeners that [AdManager.loadAd] tells of every ad event, after the caller's own callback. */
class CallbackRegistry private constructor() {

    val callbacks: MutableList<Callback2<StateEvent<RequestState>>> = CopyOnWriteArrayList()

    companion object {
        private val shared by lazy { CallbackRegistry() }

        @JvmStatic
        fun getInstance(): CallbackRegistry = shared
    }
}
