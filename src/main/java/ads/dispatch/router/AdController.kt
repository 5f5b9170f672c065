package ads.dispatch.router

import ad.overlay.AdBridge
import app.ads.cache.AdCache
import app.ads.cache.PushAction
import app.ads.cache2.AppConfig
import app.ads.config.DefaultStore
import app.imageloader.log.LogUtils.TaggedLogger
import app.ads.session.AdSession
import app.ads.session.AdRequest
import app.codec.strings.decodeString
import app.session.log.SessionLogger
import app.ui.lifecycle.ObjectQueue
import app.util.helpers.CommonUtils
import ads.nativead.cache.NativeAdPresenter
import ads.nativead.cache.Record
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

// Handles loading and showing native ads for one placement.
// Keeps one ad loading at a time and queues the rest.
class AdController(private val placementId: String) {

    /**
     * Built once per controller from a decoded prefix, the placement id and a closing bracket, and
     * every log call in this class tags its message with it.
     */
    private val logTag = NativeStringDecoder.decode(byteArrayOf(), 241) + placementId + "]"
    /**
     * Shared by enqueueAd, requeueAd, removeAd and requestNext, which takes one ad per call with
     * poll and may push a session ad back while a load is running.
     */
    private val pendingAds = ObjectQueue<AdRequest>()
    /**
     * Set to true only in loadAd, just before the bridge call, and set back to false only by
     * AdListener on an ordinal-4 event; while it is true, requestNext starts no other load.
     */
    private var busyFlag = AtomicBoolean(false)

    private fun currentAd(): AdRequest? {
        // Removes the head of the queue, so the caller now holds the ad and it stays out of the
        // queue unless something pushes it back.
        return pendingAds.poll()
    }

    private fun hasPending(): Boolean {
        return pendingAds.hasItems()
    }

    // Attaches a presenter to the ad and sends it its events.
    private fun bindAd(ad: AdRequest, presenter: NativeAdPresenter) {
        TaggedLogger.log(DefaultStore.instance, logTag, decodeString(byteArrayOf(), 33) + presenter.getAdIdValue() + decodeString(byteArrayOf(), 105) + presenter.slot)
        // Sets the presenter on the ad before sending the LOADED and FINISHED events.
        ad.setAdState(presenter)
        ad.onEvent(Record.LOADED)
        ad.onEvent(Record.FINISHED)
        // The only caller reaches this with an AdSession, so this passes true and the next round
        // may fall back to a cached ad.
        logStatus(ad is AdSession)
    }

    // Logs the outcome and moves on to the next ad.
    private fun logStatus(useCached: Boolean) {
        TaggedLogger.log(DefaultStore.instance, logTag, CommonUtils.appendStringChar(StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 232)).append(useCached).append('['), placementId, ']'))
        // This calls requestNext again, so binding, skipping or finishing an ad leads straight to
        // the next one. The chain stops when nothing is queued or cached, a load starts, or the
        // controller is busy.
        requestNext(useCached)
    }

    // Takes the next queued (or cached) ad and binds it, puts it back while busy, or loads it.
    fun requestNext(useCached: Boolean = false) {
        val builder = StringBuilder()
        CommonUtils.appendDecodedBoolean(byteArrayOf(), 63, builder, useCached)
        TaggedLogger.log(DefaultStore.instance, logTag, CommonUtils.appendStringChar(builder.append(decodeString(byteArrayOf(), 40)).append(pendingAds.size()).append(decodeString(byteArrayOf(), 14)), placementId, ']'))
        // Queued ads come first; the cache is asked only when the queue is empty and useCached is
        // true. For example, with an empty queue and useCached false, ad is null and the method
        // returns.
        val ad = currentAd() ?: pickAd(useCached)
        if (ad == null) {
            TaggedLogger.log(DefaultStore.instance, logTag, NativeStringDecoder.decode(byteArrayOf(), 119))
            return
        }
        // Stays true unless this is a session ad and the cache already holds a ready presenter for
        // its data.
        var needsLoad = true
        val isSession = ad is AdSession
        if (!isSession) {
            TaggedLogger.log(DefaultStore.instance, logTag, NativeStringDecoder.decode(byteArrayOf(), 179))
        } else {
            val presenter = AdCache.getInstance().findReadyAd(ad.adData)
            if (presenter == null) {
                TaggedLogger.log(DefaultStore.instance, logTag, NativeStringDecoder.decode(byteArrayOf(), 67))
            } else {
                bindAd(ad, presenter)
                needsLoad = false
            }
        }
        val statusBuilder = StringBuilder()
        CommonUtils.appendDecodedBoolean(byteArrayOf(), 139, statusBuilder, needsLoad)
        TaggedLogger.log(DefaultStore.instance, logTag, statusBuilder.append(NativeStringDecoder.decode(byteArrayOf(), 201)).append(busyFlag.get()).toString())
        if (needsLoad) {
            // While busy, a session ad goes back into the queue for a later round, but any other
            // ad gets a REJECTED event and is dropped.
            if (busyFlag.get()) {
                TaggedLogger.log(DefaultStore.instance, logTag, NativeStringDecoder.decode(byteArrayOf(), 206))
                if (isSession) {
                    pendingAds.push(ad)
                    return
                } else {
                    ad.onEvent(Record.REJECTED, decodeString(byteArrayOf(), 218))
                    return
                }
            }
            loadAd(ad)
        }
    }

    // Takes a cached ad for this placement when asked to; otherwise none.
    private fun pickAd(useCached: Boolean): AdRequest? = if (useCached) AdCache.getInstance().checkDebug(placementId) else null

    private fun loadAd(ad: AdRequest) {
        val adData = ad.adData
        TaggedLogger.log(DefaultStore.instance, logTag, NativeStringDecoder.decode(byteArrayOf(), 178) + adData)
        // A PushAction whose data matches the configured profile and is already cached finishes at
        // once. No load runs, busyFlag is not touched, and the queue moves on with useCached
        // false.
        if (ad is PushAction) {
            val filter = AppConfig.getInstance().getProfile()
            if (filter != null && filter.matches(adData) && AdCache.getInstance().isCached(adData)) {
                TaggedLogger.log(DefaultStore.instance, logTag, decodeString(byteArrayOf(), 242))
                ad.onEvent(Record.SKIPPED, NativeStringDecoder.decode(byteArrayOf(), 169))
                ad.onEvent(Record.FINISHED)
                logStatus(false)
                return
            }
        }
        // Set before the bridge call, so a requestNext that runs during the load sees the
        // controller as busy.
        busyFlag.set(true)
        val width = ad.width
        val height = ad.height
        val builder = StringBuilder()
        CommonUtils.appendDecodedInt(byteArrayOf(), 98, builder, width)
        TaggedLogger.log(DefaultStore.instance, logTag, CommonUtils.buildWithDecodedInt(byteArrayOf(), 179, builder, height))
        // The plain load is used only when both sizes are at most zero. For example, 0×0 uses it,
        // but 320×0 goes to the sized load.
        if (width <= 0 && height <= 0) {
            AdBridge.getBridge().loadAdWithListener(adData.name, AdListener(ad))
        } else {
            AdBridge.getBridge().loadAdWithSize(adData.name, AdListener(ad), width, height)
        }
    }

    fun enqueueAd(ad: AdRequest) {
        // Starts dispatch at once. If a load is running, a session ad is queued again and any
        // other ad is rejected.
        pendingAds.push(ad)
        requestNext()
    }

    fun removeAd(ad: AdRequest) {
        // Removes the ad only from the queue; an ad whose load has already started keeps going.
        pendingAds.remove(ad)
    }

    fun requeueAd(ad: AdRequest) {
        pendingAds.offer(ad)
        requestNext()
    }

    fun containsAd(ad: AdRequest): Boolean = pendingAds.contains(ad)

    // Listens to one SDK ad's load result and reports it back to this controller.
    inner class AdListener(private val boundAd: AdRequest) : SessionLogger(boundAd.adData) {

        override fun setState(event: Record, arg: String) {
            // Runs the SessionLogger handling first, then passes the same event and argument to
            // the bound ad.
            super.setState(event, arg)
            boundAd.onEvent(event, arg)
            val ordinal = event.ordinal
            if (ordinal != 3) {
                if (ordinal == 4) {
                    // Clears the busy flag and unregisters this ad's listener before logStatus, so
                    // the requestNext that follows can start a new load.
                    busyFlag.set(false)
                    AdBridge.getBridge().registerAdListener(boundAd.adData.name, null)
                    // The next round uses the cache only if hasError is set and the bound ad is a
                    // session.
                    logStatus(hasError && boundAd is AdSession)
                    return
                }
                return
            }
            // On an ordinal-3 event, only a PushAction moves the queue forward. busyFlag stays set
            // here, so a next ad that still needs a load is held back or rejected.
            if (boundAd is PushAction) {
                logStatus(false)
            }
        }
    }
}
