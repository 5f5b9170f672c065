/*
 * Adapts an AdController-based ad layer to the AdDelegate interface. Each bind or observe method
 * builds a fresh AdController.Builder tied to the given lifecycle owner, forwards every controller
 * event to an ItemCallback method, and only then starts a load. The methods differ in renderer and
 * load source: a supplied or default renderer with a config, a fixed NativeAdAdapter with a
 * config, auto-load from cache by key, or auto-load by id. Several events reach differently named
 * callbacks: paused goes to onRefresh, dismissed to onPause, opened to onEmpty and closed to
 * onDestroy. The class keeps no state between calls; isSupported reads the shared AdCacheManager
 * singleton.
 */
package app.ads.binding.mapper

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import ads.controller.ActivityLauncher
import ads.controller.AdController
import app.ads.nativead.view.NativeAdAdapter
import app.ads.cache2.AdManager as AdCacheManager
import app.ads.cache2.config.AdConfig
import app.filter.item.RequestState
import app.ads.cache2.render.AdViewRenderer
import app.binding.base.AdDelegate
import app.binding.base.ItemCallback
import app.binding.state.AppBootstrap
import app.codec.strings.core.impl.StringDecoder
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder

class ControllerAdDelegate : AdDelegate {

    /**
     * Support rests only on the shared cache count for the key, so a key with one cached entry
     * returns true and a key with zero returns false. No load is started here.
     */
    override fun isSupported(key: String): Boolean {
        return AdCacheManager.Companion.instance().getCount(key) > 0
    }

    /**
     * All listeners are registered before loadAd runs, so events raised during the load reach the
     * callback. A null factory falls back to a new DefaultNativeRender.
     */
    override fun bindObserver(
        owner: LifecycleOwner,
        key: String,
        node: AdConfig,
        factory: AdViewRenderer?,
        callback: ItemCallback
    ) {
        val builder = AdController.Builder(owner)
            .setRenderer(factory ?: DefaultNativeRender())
            .onAdPaused { cb -> callback.onRefresh(cb) }
            .onAdDismissed { cb -> callback.onPause(cb) }
            .onAdRewarded { cb -> callback.onReward(cb) }
            .onAdClicked { cb -> callback.onClick(cb) }
            .onAdStarted { cb -> callback.onStart(cb) }
            .onAdOpened { cb -> callback.onEmpty(cb) }
            .onAdError { cb -> callback.onError(cb) }
            .onAdImpression { cb -> callback.onImpression(cb) }
            .onAdExpired { cb -> callback.onExpired(cb) }
            .onAdClosed { cb -> callback.onDestroy(cb) }
            .onAdResumed { cb -> callback.onResume(cb) }
            .onAdFirstLoad { cb -> callback.onFirstLoad(cb) }
            .onAdFailed { cb -> callback.onFailed(cb) }
            .onAdLoaded { cb -> callback.onLoaded(cb) }
        builder.loadAd(key, node)
    }

    /**
     * The vararg names are spread unchanged into ActivityLauncher, so a call with no names passes
     * an empty array.
     */
    override fun requestPermissions(context: Context, vararg names: String) {
        ActivityLauncher.startActivities(context, *names)
    }

    /**
     * Unlike bindObserver, this sets no renderer and passes no config. Auto-load is switched on
     * and the ad is taken from the cache under key, the same count that isSupported checks.
     */
    override fun observeState(lifecycleOwner: LifecycleOwner, key: String, callback: ItemCallback) {
        val builder = AdController.Builder(lifecycleOwner)
            .onAdPaused { cb -> callback.onRefresh(cb) }
            .onAdDismissed { cb -> callback.onPause(cb) }
            .onAdRewarded { cb -> callback.onReward(cb) }
            .onAdClicked { cb -> callback.onClick(cb) }
            .onAdStarted { cb -> callback.onStart(cb) }
            .onAdOpened { cb -> callback.onEmpty(cb) }
            .onAdError { cb -> callback.onError(cb) }
            .onAdImpression { cb -> callback.onImpression(cb) }
            .onAdExpired { cb -> callback.onExpired(cb) }
            .onAdClosed { cb -> callback.onDestroy(cb) }
            .onAdResumed { cb -> callback.onResume(cb) }
            .onAdFirstLoad { cb -> callback.onFirstLoad(cb) }
            .onAdFailed { cb -> callback.onFailed(cb) }
            .onAdLoaded { cb -> callback.onLoaded(cb) }
            .setAutoLoad(true)
        builder.loadAdFromCache(key)
    }

    override fun observeLifecycle(
        lifecycleOwner: LifecycleOwner,
        key: String,
        node: AdConfig,
        callback: ItemCallback
    ) {
        // Always renders through a new NativeAdAdapter, whatever renderer a caller might prefer.
        // Otherwise it follows the same wiring and load-by-config path as bindObserver.
        val builder = AdController.Builder(lifecycleOwner)
            .setRenderer(NativeAdAdapter())
            .onAdPaused { cb -> callback.onRefresh(cb) }
            .onAdDismissed { cb -> callback.onPause(cb) }
            .onAdRewarded { cb -> callback.onReward(cb) }
            .onAdClicked { cb -> callback.onClick(cb) }
            .onAdStarted { cb -> callback.onStart(cb) }
            .onAdOpened { cb -> callback.onEmpty(cb) }
            .onAdError { cb -> callback.onError(cb) }
            .onAdImpression { cb -> callback.onImpression(cb) }
            .onAdExpired { cb -> callback.onExpired(cb) }
            .onAdClosed { cb -> callback.onDestroy(cb) }
            .onAdResumed { cb -> callback.onResume(cb) }
            .onAdFirstLoad { cb -> callback.onFirstLoad(cb) }
            .onAdFailed { cb -> callback.onFailed(cb) }
            .onAdLoaded { cb -> callback.onLoaded(cb) }
        builder.loadAd(key, node)
    }

    /**
     * On the blocked path the caller gets onDestroy and then onError, and the method returns
     * before any builder exists. No load-related events such as onLoaded or onFailed can fire for
     * that id.
     */
    override fun observeOnce(owner: LifecycleOwner, id: String, callback: ItemCallback) {
        // While the switch is on, every id except the two exempt ones is answered at once without loading
        if (id != StringDecoder.decodeString(byteArrayOf(), 0x90) && id != StringDecoder.decodeString(byteArrayOf(), 13)
            && AppBootstrap.isAdSwitchOn()
        ) {
            // The warning is written before either callback fires.
            LogManager.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 95), NativeStringDecoder.decodeString(byteArrayOf(), 0x76))
            // Two separate RequestState objects carry the id as url, so callbacks cannot rely on
            // receiving the same instance twice.
            val destroyed = RequestState(url = id)
            callback.onDestroy(destroyed)
            callback.onError(RequestState(url = id))
            return
        }
        // For exempt ids, or when the switch is off, the wiring and auto-load match observeState.
        // The ad is loaded by id rather than taken from the cache.
        val b = AdController.Builder(owner)
            .onAdPaused { cb -> callback.onRefresh(cb) }
            .onAdDismissed { cb -> callback.onPause(cb) }
            .onAdRewarded { cb -> callback.onReward(cb) }
            .onAdClicked { cb -> callback.onClick(cb) }
            .onAdStarted { cb -> callback.onStart(cb) }
            .onAdOpened { cb -> callback.onEmpty(cb) }
            .onAdError { cb -> callback.onError(cb) }
            .onAdImpression { cb -> callback.onImpression(cb) }
            .onAdExpired { cb -> callback.onExpired(cb) }
            .onAdClosed { cb -> callback.onDestroy(cb) }
            .onAdResumed { cb -> callback.onResume(cb) }
            .onAdFirstLoad { cb -> callback.onFirstLoad(cb) }
            .onAdFailed { cb -> callback.onFailed(cb) }
            .onAdLoaded { cb -> callback.onLoaded(cb) }
            .setAutoLoad(true)
        b.loadAdWithId(id)
    }

    companion object {
        private val defaultValue = NativeStringDecoder.decodeString(byteArrayOf(), 210)
    }
}
