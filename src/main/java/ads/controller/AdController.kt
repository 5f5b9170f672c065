/*
 * Wraps ad loading behind a builder that binds an ad unit to a lifecycle owner, collects per-event
 * callbacks and then starts one of three load paths. The builder fills two event-keyed listener
 * maps and hands them to a single controller it creates; each load call then sets adUnitId, and
 * config for the renderer path, before running. Outcomes from AdManager, ActivityLauncher or the
 * cache fallback come back through an EventDispatcher wrapping dispatchEvent, which logs the event
 * and runs the matching callbacks on the owner's lifecycle scope. The owner is held weakly, so
 * callbacks for a collected owner are skipped.
 */
package ads.controller

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.ads.cache2.AdManager
import app.ads.cache2.AppConfig
import app.ads.cache2.config.AdConfig
import app.ads.cache2.render.AdViewRenderer
import app.ads.cache2.render.CloseableAdRenderer
import app.codec.builder.appendDecoded
import app.codec.strings.decodeString
import app.filter.item.RequestState
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A high-level Facade for Ad management.
 * This class serves as the primary entry point for initializing and loading ads.
 * It provides a fluent API via its [Builder] to manage lifecycle-aware callbacks
 * and orchestrate ad requests through the [AdManager].
 */
class AdController private constructor() {

    /**
     * Weak so the controller never keeps an Activity or Fragment alive; once cleared, getContext
     * falls back to AppHolder.context and dispatchEvent runs no callbacks.
     */
    private lateinit var ownerRef: WeakReference<LifecycleOwner>
    private lateinit var config: AdConfig
    private var renderer: AdViewRenderer? = null
    private var isReady = false
    private var isLoading = false
    private lateinit var adUnitId: String

    /**
     * Each map holds at most one callback per event type, so a second registration for the same
     * type replaces the first; both start null and are filled from the builder at load time.
     */
    private var onceListeners: EnumMap<AdEventType, suspend (RequestState) -> Unit>? = null
    private var listeners: EnumMap<AdEventType, suspend (RequestState) -> Unit>? = null

    /**
     * An Activity is its own Context; a Fragment's requireContext throws if the Fragment is not
     * attached, so this must not run for a detached Fragment owner.
     */
    private fun getContext(): Context {
        return when (val owner = ownerRef.get()) {
            is Activity -> owner
            is Fragment -> owner.requireContext()
            else -> AppHolder.context
        }
    }

    /**
     * Creates the map on first use so dispatchEvent can look up a type without a null check; later
     * calls return the same instance.
     */
    private fun getListenerMap() :EnumMap<AdEventType, suspend (RequestState) -> Unit>{
         if (listeners === null)
        {
            listeners = EnumMap(AdEventType::class.java)
        }
        return listeners!!
    }
    private fun getOnceListenerMap() :EnumMap<AdEventType, suspend (RequestState) -> Unit>{
        if (onceListeners === null)
        {
            onceListeners = EnumMap(AdEventType::class.java)
        }
        return onceListeners!!
    }

    /**
     * Logs the unit and event type first, even when the owner is gone and no callback will run.
     */
    private fun dispatchEvent( unitId: String, type: AdEventType, state: RequestState) {
        val tag = decodeString(byteArrayOf(), 45)
        val builder = StringBuilder()
        appendDecoded(byteArrayOf(), 41, builder, unitId)
        LogManager.logWarning(
            tag,
            builder.append(decodeString(byteArrayOf(), 240)).append(type).append(']').toString()
        )

        val owner = ownerRef.get()
        if (owner != null) {
            // Main.immediate runs the block at once when already on the main thread instead of
            // posting it, so the first lookup happens before dispatchEvent returns in that case.
            owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                getOnceListenerMap()[type]?.invoke(state)
                // whenResumed suspends until the owner is at least RESUMED; lifecycleScope is
                // cancelled when the owner is destroyed, so a callback still waiting here is
                // dropped.
                owner.whenResumed { getListenerMap()[type]?.invoke(state) }
            }
        }
    }

    /**
     * Dispatches the events directly when allowed, otherwise starts the activity for the unit.
     */
    private fun loadAdNow() {
        // In the other branch the unit is handed to ActivityLauncher with an EventDispatcher, so
        // whatever it reports later comes back through dispatchEvent.
        if (canLoad()) {
            dispatchEvent(adUnitId, AdEventType.OPENED, RequestState(adUnitId))
            dispatchEvent(adUnitId, AdEventType.IMPRESSION, RequestState(adUnitId))
            dispatchEvent(adUnitId, AdEventType.FAILED, RequestState(adUnitId))
        } else ActivityLauncher.startUrlActivityChecked(
            getContext(), adUnitId, true, EventDispatcher(adUnitId, ::dispatchEvent)
        )
    }

    /**
     * Checks validity or the cache. If either allows it, dispatches the events; otherwise, updates subscription status.
     */
    private fun loadAdWithFallback() {
        if (canLoad()) {
            dispatchEvent(adUnitId, AdEventType.DISMISSED, RequestState(adUnitId))
            dispatchEvent(adUnitId, AdEventType.CLICKED, RequestState(adUnitId))
            return
        }

        // When AdManager already holds entries for the unit, it fires the same DISMISSED then
        // CLICKED pair as the branch above; a count of 1 dispatches both events, while 0 falls
        // through to updateSubscription.
        if (AdManager.instance().getCount(adUnitId) > 0) {
            LogManager.logWarning(decodeString(byteArrayOf(), 194), decodeString(byteArrayOf(), 190))
            dispatchEvent(adUnitId, AdEventType.DISMISSED, RequestState(adUnitId))
            dispatchEvent(adUnitId, AdEventType.CLICKED, RequestState(adUnitId))
            return
        }

        // Results of the subscription update arrive later through the EventDispatcher rather than
        // being dispatched here.
        ActivityLauncher.updateSubscription(
            adUnitId, EventDispatcher(adUnitId, ::dispatchEvent)
        )
    }

    /**
     * Entry point for the Ad loading logic.
     */
    private fun prepareAndLoad() {
        
        // Without setRenderer, a DefaultNativeRender is created and kept, so later loads on the
        // same controller reuse it.
        if (this.renderer === null)
        {
            LogManager.logInfo(NativeStringDecoder.decode(byteArrayOf(), 116), NativeStringDecoder.decode(byteArrayOf(), 37))
            this.renderer = DefaultNativeRender()
        }

        // Closes whatever the renderer currently shows before the new request, so a reused
        // renderer does not keep the previous ad open.
        if (renderer is CloseableAdRenderer)
        {
            (renderer as CloseableAdRenderer).closeAd()
        }

        LogManager.logWarning(
            NativeStringDecoder.decode(byteArrayOf(), 123),
            NativeStringDecoder.decode(byteArrayOf(), 60) + adUnitId + "]"
        )

        // The owner passed here is null if it was collected; the unit id is passed as the url, and
        // results return through dispatchEvent.
        AdManager.instance().loadDefault(
            url = adUnitId,
            config = config,
            activity = ownerRef.get(),
            renderer = renderer,
            callback = EventDispatcher(adUnitId, ::dispatchEvent)
        )
    }

    /**
     * Reads the profile type for the unit; the ad is currently never requested directly.
     */
    private fun canLoad(): Boolean {
        val profileItem = AppConfig.getInstance().getProfileItem(adUnitId)
        val isActive = profileItem?.type

        LogManager.logWarning(decodeString(byteArrayOf(), 43), NativeStringDecoder.decode(byteArrayOf(), 242) + "false]")

        return false
    }

    /**
     * Builder class to provide a fluent API for setting up the controller.
     * Uses Kotlin Lazy to avoid unnecessary map allocations.
     */
    class Builder(owner: LifecycleOwner) {
        /**
         * One controller per builder; every load call on this builder reuses it, sharing its
         * renderer and listener maps.
         */
        private val controller = AdController()

        init {
            // Only the owner is stored here; the renderer, unit id, config and listener maps are
            // set later by the setters and load methods.
            controller.ownerRef = WeakReference(owner)
        }

        private val listenersLazy = lazy { EnumMap<AdEventType, suspend (RequestState) -> Unit>(AdEventType::class.java) }
        private val onceListenersLazy = lazy { EnumMap<AdEventType, suspend (RequestState) -> Unit>(AdEventType::class.java) }

        private val listeners by listenersLazy
        private val onceListeners by onceListenersLazy


        fun onAdLoaded(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.LOADED, true, listener)
        fun onAdFailed(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.LOADED, false, listener)
        fun onAdStarted(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.OPENED, false, listener)
        fun onAdPaused(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.DISMISSED, false, listener)
        fun onAdResumed(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.FAILED, false, listener)
        fun onAdExpired(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.CLOSED, false, listener)
        fun onAdFirstLoad(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.FAILED, true, listener)
        /**
         * Registers the same lambda under two types in the same map, each replacing any earlier
         * callback for that type.
         */
        fun onAdLoadedOrFailed(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.FAILED, false, listener).addListener(AdEventType.LOADED, false, listener)
        fun onAdLoadedAndFailed(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.FAILED, true, listener).addListener(AdEventType.LOADED, true, listener)
        fun onAdClicked(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.CLICKED, true, listener)
        fun onAdRewarded(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.CLICKED, false, listener)
        fun onAdOpened(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.OPENED, true, listener)
        fun onAdClosed(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.CLOSED, true, listener)

        fun onAdImpression(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.IMPRESSION, true, listener)
        fun onAdError(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.IMPRESSION, false, listener)
        fun onAdDismissed(listener: suspend (RequestState) -> Unit) = addListener(AdEventType.DISMISSED, true, listener)

        /**
         * Must be called before loadAd, because prepareAndLoad reads the renderer once and
         * installs a default when none is set.
         */
        fun setRenderer(listener: AdViewRenderer) = apply { controller.renderer = listener }
        fun setAutoLoad(isReady: Boolean) = apply { controller.isReady = isReady }

        /**
         * The flag picks which builder map receives the callback; a later registration for the
         * same type overwrites the earlier one, and apply returns this builder so calls can be
         * chained.
         */
        private fun addListener(type: AdEventType, reset: Boolean, listener: suspend (RequestState) -> Unit) = apply {
            if (reset) onceListeners[type] = listener else listeners.set(type, listener)
        }

        /**
         * adUnitId and config are lateinit and read by prepareAndLoad, so both are set before it
         * runs; reaching it without them would throw UninitializedPropertyAccessException.
         */
        fun loadAd(url: String, config: AdConfig) {
            controller.adUnitId = url
            controller.config = config

            controller.onceListeners = listeners
            controller.listeners = onceListeners

            controller.prepareAndLoad()
        }
        /**
         * Leaves config unset, which this path allows because loadAdWithFallback and canLoad read
         * only adUnitId.
         */
        fun loadAdFromCache(url: String) {
            controller.adUnitId = url

            controller.onceListeners = listeners
            controller.listeners = onceListeners
            controller.loadAdWithFallback()
        }

        /**
         * Follows the same setup as loadAdFromCache but takes the direct path, which may start an
         * activity using the context from getContext.
         */
        fun loadAdWithId(url: String) {
            controller.adUnitId = url

            controller.onceListeners = listeners
            controller.listeners = onceListeners
            controller.loadAdNow()
        }
    }
    companion object {
        private val TAG = NativeStringDecoder.decode(byteArrayOf(), 13)
    }
}
