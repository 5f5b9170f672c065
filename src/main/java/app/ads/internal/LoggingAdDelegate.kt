/*
 * Implements AdDelegate without loading anything: each method logs a warning built from the key or
 * arguments, then runs a fixed sequence of callback methods. These callbacks run synchronously on
 * the caller's thread, each with a new RequestState whose url is the key. Owner and config are
 * ignored, and no state is kept between calls.
 */
package app.ads.internal

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.cache2.config.AdConfig
import app.ads.cache2.render.AdViewRenderer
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

    override fun requestPermissions(context: Context, vararg args: String) {
        // contentToString renders the varargs in brackets, such as "[a, b]", or "[]" when none are
        // passed.
        LogManager.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 122),
            NativeStringDecoder.decodeString(byteArrayOf(), 127) + args.contentToString()
        )
    }

    override fun bindObserver(
        owner: LifecycleOwner,
        key: String,
        config: AdConfig,
        listener: AdViewRenderer?,
        callback: ItemCallback
    ) {
        LogManager.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 168),
            decodeString(byteArrayOf(), 238) + key
        )
        // A load always ends at once as stopped and then empty, so the caller never waits for a
        // result.
        callback.onStop(RequestState(url = key))
        callback.onEmpty(RequestState(url = key))
    }

    override fun observeLifecycle(
        owner: LifecycleOwner,
        key: String,
        config: AdConfig,
        callback: ItemCallback
    ) {
        LogManager.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 69),
            NativeStringDecoder.decodeString(byteArrayOf(), 4) + key
        )
        // The banner path reports the same stop-then-empty pair as bindObserver.
        callback.onStop(RequestState(url = key))
        callback.onEmpty(RequestState(url = key))
    }

    override fun observeState(owner: LifecycleOwner, key: String, callback: ItemCallback) {
        LogManager.logWarning(

            NativeStringDecoder.decodeString(byteArrayOf(), 38),
            NativeStringDecoder.decodeString(byteArrayOf(), 141) + key
        )

        // The show path fires six callbacks in this fixed order, each with its own RequestState
        // for the same key.
        callback.onStop(RequestState(url = key))
        callback.onEmpty(RequestState(url = key))
        callback.onDetach(RequestState(url = key))
        callback.onResume(RequestState(url = key))
        callback.onViewCreated(RequestState(url = key))
        callback.onStart(RequestState(url = key))
    }

    override fun isSupported(key: String): Boolean {
        LogManager.logWarning(
            decodeString(byteArrayOf(), 6),
            decodeString(byteArrayOf(), 41) + key
        )
        // The answer is always true for any key, logged or not, so callers go on to show.
        return true
    }

    override fun observeOnce(owner: LifecycleOwner, key: String, callback: ItemCallback) {
        LogManager.logWarning(
            decodeString(byteArrayOf(), 175),
            NativeStringDecoder.decodeString(byteArrayOf(), 180) + key
        )
        // The one-time request reports refresh, pause, load and create in that order, again using
        // the key as the url.
        callback.onRefresh(RequestState(url = key))
        callback.onPause(RequestState(url = key))
        callback.onLoad(RequestState(url = key))
        callback.onCreate(RequestState(url = key))
    }

    companion object {
        private val TAG = decodeString(byteArrayOf(), 169)
    }

}
