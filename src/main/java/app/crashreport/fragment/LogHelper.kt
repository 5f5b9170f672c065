/*
 * Sends tagged messages to one logger fetched once from LogManager, joining tag and message with a
 * space; getLogger returns that same instance for direct use.
 */
package app.crashreport.fragment

import app.codec.strings.decodeString
import app.http.log.LogManager

object LogHelper {

    private val logger = LogManager.getLogger(decodeString(byteArrayOf(), 37))

    fun logInfo(tag: String, message: String) {
        logger.i("$tag $message")
    }

    fun logDebug(tag: String, message: String) {
        logger.d("$tag $message")
    }

    fun logWarn(tag: String, message: String) {
        logger.w("$tag $message")
    }

    fun getLogger(): LogManager.TaggedLogger = logger

    fun logError(tag: String, message: String) {
        logger.e("$tag $message")
    }
}
