package app.settings.log

import app.crypto.AppLogger

/** Logs [message] under [tag] at warning level. */
fun AppLogger.warn(tag: String, message: String) {
    logWarning(tag, message)
}
