/*
 * Routes ad requests to one controller per placement id. Each request is logged and queued, then
 * the queue is drained at once under the router's lock. Requests that match no configured result
 * filter go to a controller created on demand, and the rest are logged as dropped. The handler map
 * and queue are shared state that the query and removal calls also read or clear.
 */
package ads.dispatch.router

import ads.nativead.cache.Record
import app.ads.cache2.AppConfig
import app.ads.config.DefaultStore
import app.ads.session.AdRequest
import app.codec.strings.decodeString
import app.imageloader.log.LogUtils
import app.ui.lifecycle.ObjectQueue
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Ad event dispatcher.
 *
 * Lifecycle:
 *   requestAd() / scheduleAd() → [queue] → drainQueue() → dispatchToHandler()
 *       → handler.requeueAd()
 */
class AdEventRouter private constructor() {

    private val handlers = ConcurrentHashMap<String, AdController>()
    private val queue    = ObjectQueue<AdRequest>()
    /**
     * Guards against a nested drain: the monitor is reentrant, so a requestAd from a handler on
     * the same thread would otherwise start a second loop; instead the outer loop polls the new
     * item.
     */
    private var processing = AtomicBoolean(false)

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decode(byteArrayOf(), 51)

        // Kotlin's default lazy is synchronized, so concurrent first calls get the same single
        // instance.
        private val instanceLazy: Lazy<AdEventRouter> = lazy(::AdEventRouter)

        fun getInstance(): AdEventRouter {
            return instanceLazy.value
        }
    }

    // ── Dispatch ─────────────────────────────────────────────────────────────

    private fun dispatchToHandler(ad: AdRequest) {
        val handler = getOrCreateHandler(ad) ?: return
        handler.requeueAd(ad)
    }

    private fun getOrCreateHandler(ad: AdRequest): AdController? {
        val placementId = ad.adData.value
        // An empty placement id yields null, so the request is not dispatched, and hasPendingAd
        // and handleAd only touch the queue.
        if (placementId.isEmpty()) return null
        // Shares the monitor with drainQueue and makes check-and-insert atomic, so one placement
        // never gets two controllers.
        return synchronized(this) {
            handlers[placementId]
                ?: AdController(placementId).also { handlers[placementId] = it }
        }
    }

    // ── Queue processing ─────────────────────────────────────────────────────

    // True when no result filter matches the ad; a matching filter is logged and the ad is dropped.
    private fun isUnhandled(ad: AdRequest): Boolean {
        // firstOrNull stops at the first match, so a dropped ad is logged once, and a null from
        // apply counts as no match; for filters returning false, null, true, the third matches and
        // the result is false.
        return AppConfig.getInstance().getResultFilters().firstOrNull { filter ->
            (filter.apply(ad.adData) == true).also { matched ->
                if (matched) {
                    LogUtils.log(
                        DefaultStore.instance,
                        byteArrayOf().decodeString(236),
                        byteArrayOf().decodeString(117) + ad.adData + "]"
                    )
                }
            }
        } == null
    }

    @Synchronized
    private fun drainQueue() {
        if (processing.get()) return
        processing.set(true)
        var ad = queue.poll()
        while (ad != null) {
            if (isUnhandled(ad)) {
                dispatchToHandler(ad)
            } else {
                AdRequest.log(ad, Record.DROPPED)
            }
            ad = queue.poll()
        }
        processing.set(false)
    }

    // ── Public API ───────────────────────────────────────────────────────────

    fun requestAd(ad: AdRequest) {
        // Differs from scheduleAd only in calling push instead of offer.
        AdRequest.log(ad, Record.ENQUEUED)
        queue.push(ad)
        drainQueue()
    }

    fun scheduleAd(ad: AdRequest) {
        AdRequest.log(ad, Record.ENQUEUED)
        queue.offer(ad)
        drainQueue()
    }

    fun hasPendingAd(ad: AdRequest): Boolean {
        // Even this query creates and registers a controller for an unseen non-empty placement id.
        return queue.contains(ad) || (getOrCreateHandler(ad)?.containsAd(ad) == true)
    }

    fun handleAd(ad: AdRequest) {
        queue.remove(ad)
        getOrCreateHandler(ad)?.removeAd(ad)
    }
}
