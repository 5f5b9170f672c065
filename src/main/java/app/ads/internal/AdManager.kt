/*
 * Sends every ad request to one replaceable AdDelegate, which starts as a LoggingAdDelegate. Each
 * ad method passes its arguments through unchanged and returns whatever the delegate returns. The
 * companion creates one shared instance on first use, and the module-internal setDelegate changes
 * the target for every later call.
 */
package app.ads.internal

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.cache2.config.AdConfig
import app.ads.cache2.render.AdViewRenderer
import app.binding.base.AdDelegate
import app.binding.base.ItemCallback

/**
 * Facade that proxies ad actions to the active delegate
 */
class AdManager internal constructor() {

    /**
     * Read again on each call, so replacing it affects only calls made after the swap.
     */
    private var delegate: AdDelegate = LoggingAdDelegate()

    /**
     * The varargs are spread back out, so the delegate receives the same strings in the same
     * order.
     */
    fun initialize(context: Context, vararg args: String) =
        delegate.requestPermissions(context, *args)

    fun loadAd(
        owner: LifecycleOwner,
        key: String,
        config: AdConfig,
        listener: AdViewRenderer? = null,
        callback: ItemCallback
    ) = delegate.bindObserver(owner, key, config, listener, callback)

    fun showAd(owner: LifecycleOwner, key: String, callback: ItemCallback) =
        delegate.observeState(owner, key, callback)

    fun showBanner(
        owner: LifecycleOwner,
        key: String,
        config: AdConfig,
        callback: ItemCallback
    ) = delegate.observeLifecycle(owner, key, config, callback)

    /**
     * The answer comes entirely from the delegate; the default delegate answers true for any key.
     */
    fun isReady(key: String): Boolean = delegate.isSupported(key)

    fun destroy(owner: LifecycleOwner, key: String, callback: ItemCallback) =
        delegate.observeOnce(owner, key, callback)

    /** The callers' name for [destroy]: the one-time request for [key] (AdDelegate.observeOnce). */
    fun dismissAd(owner: LifecycleOwner, key: String, callback: ItemCallback) = destroy(owner, key, callback)

    companion object {
        // The SYNCHRONIZED lazy builds the manager once, even when several threads ask for it
        // first at the same moment.
        val instance: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdManager() }

        /** The callers' name for [instance]. */
        @JvmStatic
        fun getInstanceLazy(): AdManager = instance
    }

    /**
     * Internal, so only code inside this module can change the delegate that all callers share.
     */
    internal fun setDelegate(newDelegate: AdDelegate) {
        this.delegate = newDelegate
    }
}
