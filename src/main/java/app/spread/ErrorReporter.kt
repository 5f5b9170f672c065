package app.spread

import app.http.log.LogManager

/** Notes a failed spread request's error message in the app's log. */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    @JvmStatic
    fun report(message: String) {
        LogManager.logWarning(TAG, message)
    }
}
