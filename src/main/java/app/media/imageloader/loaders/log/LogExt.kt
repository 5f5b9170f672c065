package app.media.imageloader.loaders.log

import android.util.Log
import app.imageloader.log.LoggerManager

/** Logs "[msg],[message]" at warn level with this string as the tag. */
fun String.warn(msg: String, message: String) {
    LoggerManager.instance.println(Log.WARN, this, "$msg,$message", null)
}
