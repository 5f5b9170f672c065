/*
 * Each overridden callback writes one warning through Logger2.LogManager, built from two strings
 * decoded from byte data by either decodeString or NativeStringDecoder. Five callbacks then pass
 * the same RequestState on to an open hook: onStart to onWarnEvent, onDestroy to onDebugEvent,
 * onError and onEmpty to onDetailEvent, and onSuccess to onTraceEvent. The hooks are empty here,
 * so a subclass overrides only the hooks it needs and keeps the logging. In each forwarding
 * callback the warning is logged before the hook runs.
 */
package app.binding.base

import app.codec.strings.decodeString
import app.filter.item.RequestState
import app.databinding.mapper2.Logger2
import com.natives.codec.strings.NativeStringDecoder

/**
 * The callbacks stay overridable because the class is open, so a subclass that overrides a
 * callback without calling super loses both its warning and any forwarding to a hook.
 */
open class ConsoleLogHandler : ItemCallback {
    companion object {
        private val cachedLabel = decodeString(byteArrayOf(), 86)
    }

    override fun onCreate(request: RequestState) {
        Logger2.LogManager.logWarning(NativeStringDecoder.decode(byteArrayOf(), 53), decodeString(byteArrayOf(), 80))
    }

    override fun onStart(request: RequestState) {
        Logger2.LogManager.logWarning(NativeStringDecoder.decode(byteArrayOf(), 142), decodeString(byteArrayOf(), 228))
        // onStart is the only callback that reaches onWarnEvent, and it does so after its warning
        // is written.
        onWarnEvent(request)
    }

    override fun onResume(request: RequestState) {
        Logger2.LogManager.logWarning(decodeString(byteArrayOf(), 64), NativeStringDecoder.decode(byteArrayOf(), 138))
    }

    override fun onPause(request: RequestState) {
        Logger2.LogManager.logWarning(decodeString(byteArrayOf(), 200), NativeStringDecoder.decode(byteArrayOf(), 39))
    }

    override fun onStop(request: RequestState) {
        Logger2.LogManager.logWarning(decodeString(byteArrayOf(), 223), decodeString(byteArrayOf(), 88))
    }

    override fun onDestroy(request: RequestState) {
        Logger2.LogManager.logWarning(NativeStringDecoder.decode(byteArrayOf(), 26), decodeString(byteArrayOf(), 213))
        // onDebugEvent is reached only here, after the onDestroy warning.
        onDebugEvent(request)
    }

    override fun onAttach(request: RequestState) {
        Logger2.LogManager.logWarning(NativeStringDecoder.decode(byteArrayOf(), 17), NativeStringDecoder.decode(byteArrayOf(), 149))
    }

    override fun onDetach(request: RequestState) {
        Logger2.LogManager.logWarning(decodeString(byteArrayOf(), 111), NativeStringDecoder.decode(byteArrayOf(), 16))
    }

    override fun onViewCreated(request: RequestState) {
        Logger2.LogManager.logWarning(NativeStringDecoder.decode(byteArrayOf(), 52), NativeStringDecoder.decode(byteArrayOf(), 235))
    }

    override fun onRefresh(request: RequestState) {
        Logger2.LogManager.logWarning(NativeStringDecoder.decode(byteArrayOf(), 101), decodeString(byteArrayOf(), 67))
    }

    override fun onError(request: RequestState) {
        Logger2.LogManager.logWarning(decodeString(byteArrayOf(), 43), NativeStringDecoder.decode(byteArrayOf(), 34))
        // onError and onEmpty both end in onDetailEvent with the same argument, so the hook gets
        // no other sign of which callback called it.
        onDetailEvent(request)
    }

    override fun onSuccess(request: RequestState) {
        Logger2.LogManager.logWarning(NativeStringDecoder.decode(byteArrayOf(), 226), NativeStringDecoder.decode(byteArrayOf(), 115))
        // onTraceEvent runs only from onSuccess, after its warning.
        onTraceEvent(request)
    }

    override fun onLoad(request: RequestState) {
        Logger2.LogManager.logWarning(NativeStringDecoder.decode(byteArrayOf(), 153), NativeStringDecoder.decode(byteArrayOf(), 205))
    }

    override fun onEmpty(request: RequestState) {
        Logger2.LogManager.logWarning(decodeString(byteArrayOf(), 133), decodeString(byteArrayOf(), 200))
        onDetailEvent(request)
    }

    /** The ad is over (closed): the screen goes on. */
    open fun onDebugEvent(state: RequestState) {}

    /** No ad, or it failed: the screen goes on. */
    open fun onDetailEvent(state: RequestState) {}

    /** The ad is shown. */
    open fun onWarnEvent(state: RequestState) {}

    /** The ad's reward is earned. */
    open fun onTraceEvent(state: RequestState) {}
}
