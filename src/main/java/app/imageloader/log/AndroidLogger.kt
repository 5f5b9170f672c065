/*
 * Prints to Android logcat only while the shared LoggerManager is enabled, adding a decoded string
 * and the stack trace when a throwable is given.
 */
package app.imageloader.log

import android.util.Log
import app.codec.strings.decodeString
import app.util.helpers.newBuilderFrom

class AndroidLogger : LogPrinter {
    override fun println(level: Int, tag: String, msg: String, throwable: Throwable?) {
        if (!LoggerManager.instance.isEnabled) return
        Log.println(level, tag, throwable?.let { t ->
            newBuilderFrom(msg).append(decodeString(byteArrayOf(), 80)).append(Log.getStackTraceString(t)).toString()
        } ?: msg)
    }
}
