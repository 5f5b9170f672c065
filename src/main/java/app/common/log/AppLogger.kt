package app.common.log

import android.util.Log

/** The default sink of the HTTP log lines (LogPrinter.DEFAULT): the platform log at the given priority. */
class AppLogger private constructor() {

    fun log(message: String, type: Int, tr: Throwable?) {
        val text = if (tr == null) message else message + '\n' + Log.getStackTraceString(tr)
        Log.println(type, TAG, text)
    }

    companion object {
        private const val TAG = "AppLogger"

        @JvmField
        val instance = AppLogger()
    }
}
