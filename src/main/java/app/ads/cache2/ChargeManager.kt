package app.ads.cache2

import android.content.Context
import app.filter.item.RequestState
import app.imageloader.resource.Callback2
import app.imageloader.resource.ValueState
import app.ui.target.AdConfig
import app.ads.sdk.core.config.attach.Attachable
import app.view.state.BaseStateController
import app.view.state.StateEvent

/**
 * What [AdManager] hands its calls to: the host's lifecycle, the count and cache of loaded ads
 * per key, and the requests (a plain one, or one drawn into a target).
 * [AnalyticsTracker] is the default one (answers every request with a failure).
 */
interface ChargeManager {
    fun onStart()
    fun onResume()
    fun onDestroy()
    fun onStop()
    fun onPause()

    /** How many loaded ads are kept for [key]. */
    fun getCount(key: String): Int

    /** Takes a loaded ad for [key] out of the cache. */
    fun fetchAd(context: Context, key: String): ValueState<BaseStateController>

    fun hasAd(key: String): Boolean

    fun cancelRequest(key: String)

    /** Loads an ad for [request]; [callback] receives its events. */
    fun sendRequest(request: RequestState, callback: Callback2<StateEvent<RequestState>>): Boolean

    /** Loads an ad for [request] and draws it into [target]; null when nothing was attached. */
    fun loadAd(
        request: RequestState,
        target: AdConfig,
        callback: Callback2<StateEvent<RequestState>>,
    ): Attachable?
}
