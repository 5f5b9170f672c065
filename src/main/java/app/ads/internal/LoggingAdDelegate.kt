package app.ads.internal

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.cache2.AdConfig
import app.ads.listener.AdListener
import app.binding.base.AdDelegate
import app.binding.base.ItemCallback
import app.codec.strings.decodeString
import app.filter.item.RequestState
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder

/**
 * Default delegate that only logs each call and reports straight back through the callback
 */
internal class LoggingAdDelegate : AdDelegate {

    override fun initialize(context: Context, vararg args: String) {
        LogManager.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 122),
            NativeStringDecoder.decodeString(byteArrayOf(), 127) + args.contentToString()
        )
    }

    override fun loadAd(
        owner: LifecycleOwner,
        key: String,
        config: AdConfig,
        listener: AdListener?,
        callback: ItemCallback
    ) {
        LogManager.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 168),
            decodeString(byteArrayOf(), 238) + key
        )
        callback.onStop(RequestState(location = key))
        callback.onEmpty(RequestState(location = key))
    }

    override fun showBanner(
        owner: LifecycleOwner,
        key: String,
        config: AdConfig,
        callback: ItemCallback
    ) {
        LogManager.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 69),
            NativeStringDecoder.decodeString(byteArrayOf(), 4) + key
        )
        callback.onStop(RequestState(location = key))
        callback.onEmpty(RequestState(location = key))
    }

    override fun showAd(owner: LifecycleOwner, key: String, callback: ItemCallback) {
        LogManager.logWarning(

            NativeStringDecoder.decodeString(byteArrayOf(), 38),
            NativeStringDecoder.decodeString(byteArrayOf(), 141) + key
        )

        callback.onStop(RequestState(location = key))
        callback.onEmpty(RequestState(location = key))
        callback.onDetach(RequestState(location = key))
        callback.onResume(RequestState(location = key))
        callback.onViewCreated(RequestState(location = key))
        callback.onStart(RequestState(location = key))
    }

    override fun isReady(key: String): Boolean {
        LogManager.logWarning(
            decodeString(byteArrayOf(), 6),
            decodeString(byteArrayOf(), 41) + key
        )
        return true
    }

    override fun destroy(owner: LifecycleOwner, key: String, callback: ItemCallback) {
        LogManager.logWarning(
            decodeString(byteArrayOf(), 175),
            NativeStringDecoder.decodeString(byteArrayOf(), 180) + key
        )
        callback.onRefresh(RequestState(location = key))
        callback.onPause(RequestState(location = key))
        callback.onLoad(RequestState(location = key))
        callback.onCreate(RequestState(location = key))
    }

    companion object {
        private val TAG = decodeString(byteArrayOf(), 169)
    }

}
