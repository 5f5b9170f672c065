/*
 * Forwards a tag, a message and an optional throwable at one of five levels to the matching
 * Logger2.LogManager method. Each method reads the shared Settings2 switch on every call, so
 * turning it on or off affects the next call with no setup order required.
 */
package app.crypto

import app.databinding.mapper2.Logger2
import app.result.Settings2

/**
 * Logging front-end over [Logger2.LogManager]. Every call is dropped
 * unless [Settings2.instance] has `isEnabled` set.
 */
object AppLogger {

    /**
     * The throwable defaults to null and is passed through as given.
     */
    fun logInfo(tag: String, message: String, throwable: Throwable? = null) {
        if (Settings2.instance.isEnabled) {
            Logger2.LogManager.logInfo(tag, message, throwable)
        }
    }

    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        if (Settings2.instance.isEnabled) {
            Logger2.LogManager.logDebug(tag, message, throwable)
        }
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        if (Settings2.instance.isEnabled) {
            Logger2.LogManager.logWarning(tag, message, throwable)
        }
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        if (Settings2.instance.isEnabled) {
            Logger2.LogManager.logError(tag, message, throwable)
        }
    }

    fun logVerbose(tag: String, message: String, throwable: Throwable? = null) {
        // Checked here, as in the other methods.
        if (Settings2.instance.isEnabled) {
            Logger2.LogManager.logVerbose(tag, message, throwable)
        }
    }
}
