/*
 * Runs a bounded wait on the ad manager's count inside a coroutine, then logs whether the wait
 * finished in time and the last count seen.
 */
package app.navigation

import app.ads.cache2.AdManager
import app.codec.strings.decodeString
import app.imageloader.resource.Callback2
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

// Polls the count every 800 ms until it is positive or the timeout elapses; always completes with true
suspend fun runTimeoutWatchdog(callback: Callback2<Boolean>, timeoutMs: Long) {
    // runCatching turns a timeout from withTimeout into a failure result, so the log and the
    // callback still run after a timeout.
    val decoded = runCatching {
        withTimeout(timeoutMs) {
            var lastDecode = 0
            while (isActive && lastDecode <= 0) {
                // A throwing getCount is treated as 0, so errors keep the loop polling instead of
                // ending it.
                lastDecode = runCatching { AdManager.holder.get().getCount(decodeString(byteArrayOf(), 202)) }.getOrElse { 0 }
                if (lastDecode <= 0) delay(800)
            }
            lastDecode
        }
    }
    PermissionHelper.logger.log("${decodeString(byteArrayOf(), 241)}${decoded.isSuccess}${NativeStringDecoder.decodeString(byteArrayOf(), 212)}${decoded.getOrElse { 0 }}]")
    callback.accept(true)
}
