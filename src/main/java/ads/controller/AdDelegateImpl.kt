package ads.controller

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.cache2.AdManager
import app.ads.cache2.config.AdConfig
import app.ads.cache2.render.AdViewRenderer
import app.ads.internal.LoggingAdDelegate
import app.binding.base.AdDelegate
import app.binding.base.ItemCallback
import app.filter.item.EventType
import app.filter.item.RequestState
import app.imageloader.resource.Callback2
import app.view.state.StateEvent

/**
 * The app's ad delegate, set on app.ads.internal.AdManager by SetupInitializer: each call goes
 * to the ad layer (app.ads.cache2.AdManager) and its events come back through the [ItemCallback].
 */
class AdDelegateImpl : AdDelegate {

    private val ads: AdManager get() = AdManager.holder.getInstance()

    override fun isSupported(key: String): Boolean = ads.isAvailable(key)

    override fun bindObserver(
        owner: LifecycleOwner,
        key: String,
        ctx: AdConfig,
        adListener: AdViewRenderer?,
        callback: ItemCallback
    ) {
        ads.sendRequest(RequestState(key, owner), forward(callback))
    }

    /** The host-screen launcher is not part of the ad layer: the default delegate's answer. */
    override fun requestPermissions(context: Context, vararg tag: String) {
        LoggingAdDelegate().requestPermissions(context, *tag)
    }

    override fun observeState(owner: LifecycleOwner, key: String, callback: ItemCallback) {
        ads.showAd(key, forward(callback))
    }

    override fun observeLifecycle(owner: LifecycleOwner, key: String, ad: AdConfig, callback: ItemCallback) {
        ads.sendRequest(RequestState(key, owner), forward(callback))
    }

    override fun observeOnce(owner: LifecycleOwner, key: String, callback: ItemCallback) {
        ads.sendRequest(RequestState(key, owner), forward(callback))
    }

    private fun forward(callback: ItemCallback) = Callback2<StateEvent<RequestState>> { event ->
        val state = event.value
        when (event.state) {
            EventType.LOADED, EventType.LOAD_COMPLETE -> callback.onLoad(state)
            EventType.FAILED, EventType.UNAVAILABLE, EventType.BLOCKED -> callback.onError(state)
            EventType.SHOWN -> callback.onStart(state)
            EventType.CLICKED -> callback.onClick(state)
            EventType.DISMISSED -> callback.onPause(state)
            EventType.CLOSED -> callback.onDestroy(state)
            EventType.REWARDED -> callback.onComplete(state)
            EventType.CANCELLED, EventType.SKIPPED -> callback.onCancel(state)
            else -> callback.onChange(state)
        }
    }
}
