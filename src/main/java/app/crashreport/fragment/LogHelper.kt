package app.crashreport.fragment

import app.codec.strings.decodeString
import app.http.log.LogManager

object LogHelper {

    private val logger = LogManager.getLogger(decodeString(byteArrayOf(), 37))

    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun logDebug(tag: String, message: String) {
        logger.debug("$tag $message")
    }

    fun logWarn(tag: String, message: String) {
        logger.warn("$tag $message")
    }

    fun getLogger(): LogManager.Logger = logger

    fun logError(tag: String, message: String) {
        logger.error("$tag $message")
    }
}
