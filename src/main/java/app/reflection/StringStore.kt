package app.reflection

import app.crypto.AppLogger

/**
 * Log front-end of the config and event repositories: plain lines, objects and JSON texts,
 * all handed to [AppLogger] (which drops them unless logging is enabled).
 */
object StringStore {
    /** The same logger for callers that ask for an instance. */
    @JvmStatic
    val instance: StringStore
        get() = this

    @JvmStatic
    fun info(tag: String, message: String) {
        AppLogger.logInfo(tag, message)
    }

    fun logMessage(tag: String, message: String) {
        AppLogger.logInfo(tag, message)
    }

    /** Logs an object by its text form ("null" for none). */
    @JvmStatic
    fun logObject(tag: String, value: Any?) {
        AppLogger.logDebug(tag, value.toString())
    }

    @JvmStatic
    fun logJson(tag: String, json: String) {
        AppLogger.logDebug(tag, json)
    }
}
