package app.ads.internal

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.cache2.AdConfig
import app.ads.listener.AdListener
import app.binding.base.AdDelegate
import app.binding.base.ItemCallback

/**
 * Facade that proxies ad actions to the active delegate
 */
class AdManager internal constructor() {

    private var delegate: AdDelegate = LoggingAdDelegate()

    fun initialize(context: Context, vararg args: String) =
        delegate.initialize(context, *args)

    fun loadAd(
        owner: LifecycleOwner,
        key: String,
        config: AdConfig,
        listener: AdListener? = null,
        callback: ItemCallback
    ) = delegate.loadAd(owner, key, config, listener, callback)

    fun showAd(owner: LifecycleOwner, key: String, callback: ItemCallback) =
        delegate.showAd(owner, key, callback)

    fun showBanner(
        owner: LifecycleOwner,
        key: String,
        config: AdConfig,
        callback: ItemCallback
    ) = delegate.showBanner(owner, key, config, callback)

    fun isReady(key: String): Boolean = delegate.isReady(key)

    fun destroy(owner: LifecycleOwner, key: String, callback: ItemCallback) =
        delegate.destroy(owner, key, callback)

    companion object {
        val instance: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdManager() }
    }

    internal fun setDelegate(newDelegate: AdDelegate) {
        this.delegate = newDelegate
    }
}
