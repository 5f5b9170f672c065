/*
 * Handles a Boolean result by logging an encoded event, storing true under a preference key and
 * then passing the value to the callback.
 */
package app.navigation

import app.cache.dao.Prefs
import app.codec.events.logEncodedEvent
import app.codec.strings.decodeString
import app.imageloader.resource.Callback2
import com.natives.codec.strings.NativeStringDecoder

class FlagSettingCallback(private val callback: Callback2<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val eventValue = decodeString(byteArrayOf(), 160)
        val eventKey = NativeStringDecoder.decodeString(byteArrayOf(), 104)
        logEncodedEvent(byteArrayOf(), 173, eventKey, eventValue)

        Prefs.putBoolean(NativeStringDecoder.decodeString(byteArrayOf(), 164), true)

        // Forwards the value unchanged, so a false result still reaches the caller.
        callback.accept(value)
    }
}
