/*
 * Keeps at most one pending delayed callback per instance. startDelay replaces any earlier delay
 * with a coroutine that waits and then calls onDelayElapsed, and cancelDelay drops the pending
 * delay.
 */
package app.session.log

import app.ads.config.DefaultStore
import app.codec.strings.StringDecodeKt
import app.imageloader.log.LogUtils
import app.ui.launch.LaunchHelper
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class TimerBase {

    private var job: Job? = null

    fun startDelay(millis: Long) {
        LogUtils.TaggedLogger.log(DefaultStore.instance, NativeStringDecoder.decode(byteArrayOf(), 126), CommonUtils.appendDecodedWithNumber(byteArrayOf(), 15, StringBuilder(), millis))
        // Cancelling first makes a new call restart the timer. A call with zero or a negative
        // value therefore only cancels the pending delay and starts nothing.
        job?.cancel()
        if (millis <= 0) return
        job = LaunchHelper.launch {
            delay(millis)
            LogUtils.TaggedLogger.log(DefaultStore.instance, StringDecodeKt.decode(byteArrayOf(), 4), NativeStringDecoder.decode(byteArrayOf(), 158))
            onDelayElapsed()
        }
    }

    fun cancelDelay() {
        // Once job is null, a repeated call returns here and neither logs nor cancels.
        if (job == null) return
        LogUtils.TaggedLogger.log(DefaultStore.instance, NativeStringDecoder.decode(byteArrayOf(), 73), StringDecodeKt.decode(byteArrayOf(), 251))
        job?.cancel()
        job = null
    }

    /**
     * Called after the full delay of a startDelay call that was not cancelled or replaced in the
     * meantime.
     */
    abstract fun onDelayElapsed()

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decode(byteArrayOf(), 3)
    }
}
