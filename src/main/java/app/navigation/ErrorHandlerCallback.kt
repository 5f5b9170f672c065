/*
 * Handles a failure by logging an analytics event, storing false under a preference key and
 * completing the callback with false.
 */
package app.navigation

import app.binding.state.AnalyticsTracker
import app.cache.dao.Prefs
import app.codec.strings.decodeString
import app.imageloader.resource.Callback2
import com.natives.codec.strings.NativeStringDecoder

class ErrorHandlerCallback(private val callback: Callback2<Boolean>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AnalyticsTracker.logEventEH(
            NativeStringDecoder.decodeString(byteArrayOf(), 105),
            mapOf(decodeString(byteArrayOf(), 43) to NativeStringDecoder.decodeString(byteArrayOf(), 50))
        )

        Prefs.putBoolean(decodeString(byteArrayOf(), 164), false)

        // Reports failure to the caller only after the flag has been written.
        callback.accept(false)
    }
}
