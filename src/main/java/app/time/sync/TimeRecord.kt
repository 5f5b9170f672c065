/*
 * Holds one clock snapshot: a server time, the wall-clock time and the elapsedRealtime value taken
 * together. isSynced checks whether the wall clock has stayed in step with the monotonic clock
 * since then. estimateServerTime compares the current server clock reading against the snapshot.
 * toString renders all three fields for logging.
 */
package app.time.sync

import android.os.SystemClock
import app.codec.strings.StringDecodeKt
import app.crypto.aes.KeyHolder
import app.imageloader.log.LogUtils
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder

class TimeRecord {
    companion object {
        @JvmField
        val tag = StringDecodeKt.decodeString(byteArrayOf(), 26)
    }

    /**
     * All three fields start at 0, and a serverMillis of 0 counts as "no server time known" in
     * isSynced.
     */
    var serverMillis: Long = 0
    var wallMillis: Long = 0
    var elapsedMillis: Long = 0

    /**
     * When the current reading exceeds serverMillis, the result is the difference, e.g. 5000
     * against 2000 gives 3000. Otherwise it returns the wall time elapsed since wallMillis, or 0
     * if the record is not synced.
     */
    fun estimateServerTime(): Long {
        val now = DeviceInfo.instance.clockSource().serverTimeMillis()
        if (now > serverMillis) {
            return now - serverMillis
        }
        return if (isSynced().not()) 0 else System.currentTimeMillis() - wallMillis
    }

    // Valid when a server time is known, or when the wall clock has moved in step with the monotonic clock.
    fun isSynced(): Boolean {
        if (serverMillis > 0) {
            return true
        }
        val wallDelta = System.currentTimeMillis() - wallMillis
        val elapsedDelta = SystemClock.elapsedRealtime() - elapsedMillis
        val logTag = StringDecodeKt.decodeString(byteArrayOf(), 5)
        val builder = StringBuilder()
        CommonUtils.appendDecodedLong(byteArrayOf(), 248, builder, wallDelta)
        LogUtils.log(KeyHolder, logTag, CommonUtils.buildDecodedLong(byteArrayOf(), 174, builder, elapsedDelta))
        // Example: a wall delta of 10000 and an elapsed delta of 9500 differ by 500, which is
        // synced. If the wall clock was moved forward 60 s, the gap exceeds 1000 and the result is
        // false.
        return Math.abs(wallDelta - elapsedDelta) < 1000
    }

    /**
     * Lists serverMillis, wallMillis and elapsedMillis in that order, closed by ')'.
     */
    override fun toString(): String {
        return CommonUtils.buildWithLongAndChar(
            StringBuilder()
                .append(StringDecodeKt.decodeString(byteArrayOf(), 15))
                .append(serverMillis)
                .append(StringDecodeKt.decodeString(byteArrayOf(), 82)).append(wallMillis)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 163)),
            elapsedMillis, ')'
        )
    }
}
