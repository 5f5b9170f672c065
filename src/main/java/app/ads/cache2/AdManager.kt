/*
 * AdManager is one shared instance that implements ChargeManager by handing each call to the
 * delegate() inherited from BaseImageLoader, whose type comes from createEditor. The convenience
 * loaders build a RequestState from a key and an optional lifecycle owner, wrap an Activity or
 * ViewGroup as the target, and all end in loadAd. loadAd wraps the caller's callback so that every
 * listener from AppConfig also sees each event. The schedule, show and preload helpers build a
 * bare request and call delegate().sendRequest, so the listeners in AppConfig never see their
 * events. Most entry points write a log line through LogUtils and DefaultStore before they forward
 * the call.
 */
package app.ads.cache2

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.codec.builder.text.DecodingBuilder
import app.codec.strings.text.StringDecoder
import app.sdk.core.ads.log.LogUtils
import app.ads.config.DefaultStore
import app.ui.target.AdConfig as AdTarget
import app.ads.sdk.core.config.attach.Attachable
import app.ads.cache2.ClauseItem.RequestHeaders
import app.view.state.BaseStateController as AdResult
import app.view.state.StateEvent
import app.filter.item.RequestState
import app.ui.host.ActivityTarget
import app.ui.host.ViewGroupTarget
import app.core.lib.base.BaseImageLoader
import app.imageloader.resource.Callback2
import app.imageloader.resource.ValueState
import com.natives.codec.strings.NativeStringDecoder

/**
 * Singleton facade that forwards ad requests to a [ChargeManager] delegate
 * and logs most calls before forwarding them.
 */
class AdManager private constructor()
    : BaseImageLoader<ChargeManager>(), ChargeManager
{
    // region Factory / delegate

    override fun createEditor(): ChargeManager = AnalyticsTracker()

    companion object {
        // Kotlin's default lazy is synchronized, so the first getInstance call from any thread
        // creates the only AdManager.
        private val instanceLazy = lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = instanceLazy.value

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 39)

        /** The callers' other names for [getInstance]. */
        @JvmStatic
        fun instance(): AdManager = getInstance()

        // Java callers can use this static field to reach the Holder accessors as
        // AdManager.holder.
        @JvmField
        val holder = Holder
    }

    // All three accessors resolve to the same lazily created instance.
    object Holder {
        fun get(): AdManager = getInstance()
        fun getInstance(): AdManager = AdManager.getInstance()
        /**
         * The getter is renamed to instanceValue because its default JVM name, getInstance, would
         * clash with the function above.
         */
        val instance: AdManager @JvmName("instanceValue") get() = getInstance()
    }

    // endregion

    // region Convenience loaders

    fun loadWithActivity(
        key: String,
        target: Activity,
        lifecycleOwner: LifecycleOwner,
        callback: Callback2<StateEvent<RequestState>>,
    ): Attachable? {
        // Going through loadAd rather than the delegate keeps the log line and the AppConfig
        // listener fan-out.
        return loadAd(RequestState(key, lifecycleOwner), ActivityTarget(target), callback)
    }

    fun loadIntoView(
        key: String,
        viewGroup: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        callback: Callback2<StateEvent<RequestState>>,
    ): Attachable? {
        return loadAd(RequestState(key, lifecycleOwner), ViewGroupTarget(viewGroup), callback)
    }

    /** Runs [configure] on a freshly built [RequestState] before loading it. */
    fun loadWithCallback(
        key: String,
        target: AdTarget,
        lifecycleOwner: LifecycleOwner,
        configure: Callback2<RequestState>,
        callback: Callback2<StateEvent<RequestState>>,
    ): Attachable? {
        val request = RequestState(key, lifecycleOwner)
        // configure runs before loadAd, so whatever it changes on the request is what the delegate
        // receives.
        configure.accept(request)
        return loadAd(request, target, callback)
    }

    // Defaults: no lifecycle owner, no headers, width 320 and height 0, so a call with only key,
    // target and callback asks for 320 by 0.
    fun loadInternal(
        key: String,
        target: AdTarget,
        lifecycleOwner: LifecycleOwner? = null,
        config: RequestHeaders? = null,
        width: Int = 320,
        height: Int = 0,
        callback: Callback2<StateEvent<RequestState>>,
    ): Attachable? {
        val request = RequestState(key, lifecycleOwner, config)
        // These values are set after construction, so they replace any size the constructor chose.
        request.width = width
        request.height = height
        return loadAd(request, target, callback)
    }

    // endregion

    // region Logging

    private object LogConsumer : Callback2<StateEvent<RequestState>> {
        /**
         * Each event is logged by appending its string form to a fixed prefix. showDefault uses
         * this object as its callback, so those events go only to the log.
         */
        override fun accept(value: StateEvent<RequestState>) {
            LogUtils.logWithStore(
                DefaultStore.instance,
                NativeStringDecoder.decode(byteArrayOf(), 10),
                NativeStringDecoder.decode(byteArrayOf(), 252) + value,
            )
        }
    }

    // endregion

    // region Lifecycle delegation

    override fun onStart() = delegate().onStart()
    // Lifecycle calls reach the delegate unlogged.
    override fun onResume() = delegate().onResume()
    override fun onDestroy() = delegate().onDestroy()
    override fun onStop() = delegate().onStop()
    override fun onPause() = delegate().onPause()

    // endregion

    // region State helpers

    override fun getCount(key: String): Int {
        LogUtils.logWithStore(
            DefaultStore.instance,
            NativeStringDecoder.decode(byteArrayOf(), 29),
            DecodingBuilder.buildWithString(byteArrayOf(), 90, StringBuilder(), key),
        )
        // The log line only records the key. The count itself comes entirely from the delegate.
        return delegate().getCount(key)
    }

    override fun fetchAd(
        context: Context,
        key: String,
    ): ValueState<AdResult> {
        LogUtils.logWithStore(
            DefaultStore.instance,
            StringDecoder.decode(byteArrayOf(), 114),
            DecodingBuilder.buildWithString(byteArrayOf(), 146, StringBuilder(), key),
        )
        return delegate().fetchAd(context, key)
    }

    // Unlike getCount, this check writes no log line.
    override fun hasAd(key: String) = delegate().hasAd(key)

    // The result is true only for a positive count, so 0 or a negative count gives false. Because
    // it goes through getCount, each check is also logged.
    fun isAvailable(key: String): Boolean = getCount(key) > 0

    override fun cancelRequest(key: String) = delegate().cancelRequest(key)

    // endregion

    // region Ad loading

    override fun sendRequest(
        request: RequestState,
        callback: Callback2<StateEvent<RequestState>>,
    ): Boolean {
        LogUtils.logWithStore(
            DefaultStore.instance,
            StringDecoder.decode(byteArrayOf(), 16),
            NativeStringDecoder.decode(byteArrayOf(), 180) + request.url,
        )
        // This log line records the request's url. It is written only when callers use this method
        // and not delegate().sendRequest.
        return delegate().sendRequest(request, callback)
    }

    /**
     * The caller's [callback] sees each event first; every callback registered
     * in [AppConfig] is notified after it.
     */
    override fun loadAd(
        request: RequestState,
        target: AdTarget,
        callback: Callback2<StateEvent<RequestState>>,
    ): Attachable? {
        LogUtils.logWithStore(
            DefaultStore.instance,
            NativeStringDecoder.decode(byteArrayOf(), 112),
            StringDecoder.decode(byteArrayOf(), 82) + request,
        )
        return delegate().loadAd(request, target, object : Callback2<StateEvent<RequestState>> {
            override fun accept(value: StateEvent<RequestState>) {
                // The caller's callback runs first. If it throws, the AppConfig listeners miss
                // that event.
                callback.accept(value)
                // The callback list is fetched again for every event, so listeners added after the
                // load started still receive later events.
                for (listener in AppConfig.getInstance().getCallbacks()) {
                    listener.accept(value)
                }
            }
        })
    }

    // endregion

    // region Machinery

    fun scheduleAd(key: String, delay: Long, callback: Callback2<StateEvent<RequestState>>): Boolean {
        val builder = StringBuilder()
        // The same builder goes into both DecodingBuilder calls, so one message carries both the
        // key and the delay.
        DecodingBuilder.appendString(byteArrayOf(), 27, builder, key)
        LogUtils.logWithStore(
            DefaultStore.instance,
            NativeStringDecoder.decode(byteArrayOf(), 142),
            DecodingBuilder.buildWithLong(byteArrayOf(), 239, builder, delay),
        )
        // The delay becomes the request's timeout. Going straight to the delegate skips
        // sendRequest's log line.
        return delegate().sendRequest(RequestState(key).apply { timeout = delay }, callback)
    }

    fun showAd(key: String, callback: Callback2<StateEvent<RequestState>>): Boolean {
        LogUtils.logWithStore(
            DefaultStore.instance,
            StringDecoder.decode(byteArrayOf(), 117),
            DecodingBuilder.buildWithString(byteArrayOf(), 104, StringBuilder(), key),
        )
        // The request carries only the key, and like scheduleAd it bypasses this class's
        // sendRequest.
        return delegate().sendRequest(RequestState(key), callback)
    }

    /** AdController's request for [url]: [renderer] draws the ad into [activity]'s screen, the events go to [callback]. */
    fun loadDefault(
        url: String,
        config: app.ads.cache2.config.AdConfig?,
        activity: LifecycleOwner?,
        renderer: app.ads.cache2.render.AdViewRenderer?,
        callback: Callback2<StateEvent<RequestState>>,
    ): Boolean {
        val request = RequestState(url, activity)
        // The renderer travels with the request, so the delegate can use it for drawing.
        request.setRender(renderer)
        // Unlike showAd and scheduleAd, this calls this class's sendRequest, so the url is logged
        // first.
        return sendRequest(request, callback)
    }

    fun showDefault(key: String): Boolean {
        return showAd(key, LogConsumer)
    }

    /** The callers' names for [hasAd] and for a request whose events are only logged ([showDefault]). */
    fun isReady(key: String): Boolean = hasAd(key)

    // preload is the same as showDefault: a key-only request whose events only reach the log.
    fun preload(key: String): Boolean = showDefault(key)

    // endregion
}
