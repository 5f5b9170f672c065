/*
 * Turns ad lifecycle callbacks and explicit failure or warning calls into stage records passed to
 * dispatchStage, and logs each event with the elapsed time under a tag built from name. The two
 * error callbacks dispatch FAILED only while isStopped is false, whereas open, show, close, load,
 * delay expiry and the two notify methods dispatch unconditionally. Two stages each have two entry
 * points: notifyFailure and onDelayElapsed both send TIMED_OUT with a reason, while notifyWarning
 * and onItemClose both send CLOSED, and only notifyWarning adds a reason.
 */
package app.session.log

import ad.overlay.AdBridge
import ad.overlay.AdItem
import ad.overlay.AdErrorInfo
import ads.nativead.cache.Record
import app.ads.config.DefaultStore
import app.codec.strings.StringDecodeKt
import app.imageloader.log.LogUtils
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder

open class TaggedTimerState(
    private val name: String
) : StateDispatcher(), AdBridge.ItemListener {

    /**
     * Built once at construction, so every log line from this instance carries the same tag that
     * includes name.
     */
    private val tag = StringDecodeKt.decode(byteArrayOf(), 162) + name + "]"

    /**
     * Callers may pass their own reason; otherwise a fixed default reason is sent along with
     * TIMED_OUT.
     */
    fun notifyFailure(reason: String = NativeStringDecoder.decode(byteArrayOf(), 128)) {
        LogUtils.TaggedLogger.log(DefaultStore.instance, tag, CommonUtils.appendDecodedToString(byteArrayOf(), 194, StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 238)).append(elapsedMillis)))
        dispatchStage(Record.TIMED_OUT, reason)
    }

    override fun onItemError(
        type: AdItem?,
        response: AdErrorInfo?
    ) {
        LogUtils.TaggedLogger.log(DefaultStore.instance, tag, StringBuilder().append(StringDecodeKt.decode(byteArrayOf(), 10)).append(elapsedMillis).append(StringDecodeKt.decode(byteArrayOf(), 53)).append(response?.toJson()).toString())
        // The guard keeps a late error from pushing FAILED after stopping; open, show, close and
        // load have no such guard and always dispatch.
        if (!isStopped) {
            dispatchStage(Record.FAILED)
        }
    }

    override fun onItemFail(response: AdErrorInfo?) {
        LogUtils.TaggedLogger.log(DefaultStore.instance, tag, StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 208)).append(elapsedMillis).append(NativeStringDecoder.decode(byteArrayOf(), 26)).append(response?.toJson()).toString())
        // Same stopped check as onItemError, so both error paths behave alike.
        if (!isStopped) {
            dispatchStage(Record.FAILED)
        }
    }

    override fun onItemOpen(type: AdItem?) {
        LogUtils.TaggedLogger.log(DefaultStore.instance, tag, CommonUtils.appendDecodedToString(byteArrayOf(), 222, StringBuilder().append(StringDecodeKt.decode(byteArrayOf(), 134)).append(elapsedMillis)))
        dispatchStage(Record.OPENED)
    }

    fun notifyWarning(reason: String = StringDecodeKt.decode(byteArrayOf(), 107)) {
        LogUtils.TaggedLogger.log(DefaultStore.instance, tag, CommonUtils.appendDecodedSuffix(byteArrayOf(), 219, StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 226)).append(elapsedMillis)))
        // Unlike onItemClose, this passes a reason along with CLOSED, and callers may replace the
        // default.
        dispatchStage(Record.CLOSED, reason)
    }

    override fun onItemClose(type: AdItem?) {
        LogUtils.TaggedLogger.log(DefaultStore.instance, tag, CommonUtils.appendDecodedSuffix(byteArrayOf(), 116, StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 208)).append(elapsedMillis)))
        dispatchStage(Record.CLOSED)
    }

    override fun onItemShow(type: AdItem?) {
        LogUtils.TaggedLogger.log(DefaultStore.instance, tag, CommonUtils.appendDecodedSuffix(byteArrayOf(), 4, StringBuilder().append(StringDecodeKt.decode(byteArrayOf(), 190)).append(elapsedMillis)))
        dispatchStage(Record.SHOWN)
    }

    override fun onDelayElapsed() {
        LogUtils.TaggedLogger.log(DefaultStore.instance, tag, CommonUtils.appendDecodedSuffix(byteArrayOf(), 141, StringBuilder().append(StringDecodeKt.decode(byteArrayOf(), 232)).append(elapsedMillis)))
        // Dispatches the same TIMED_OUT stage as notifyFailure, but always with a fixed reason
        // rather than one chosen by the caller.
        dispatchStage(Record.TIMED_OUT, NativeStringDecoder.decode(byteArrayOf(), 4))
    }

    override fun onItemLoaded(type: AdItem?) {
        LogUtils.TaggedLogger.log(DefaultStore.instance, tag, CommonUtils.appendDecodedSuffix(byteArrayOf(), 185, StringBuilder().append(StringDecodeKt.decode(byteArrayOf(), 249)).append(elapsedMillis)))
        dispatchStage(Record.LOADED)
    }
}
