/*
 * Sends tagged messages to one shared diagnostics logger at four levels, joining the tag and the
 * message with a single space.
 */
package app.logging

import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder

object Logger2 {
    val diagnostics = LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 39))
    fun logDebug(tag: String, message: String) {
        // For tag "Net" and message "up", the logged text is "Net up".
        diagnostics.debug("$tag $message")
    }

    fun logInfo(tag: String, message: String) {
        diagnostics.info("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        diagnostics.warn("$tag $message")
    }

    fun logError(tag: String, message: String) {
        diagnostics.error("$tag $message")
    }
}
