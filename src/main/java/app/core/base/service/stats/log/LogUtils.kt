package app.core.base.service.stats.log

import app.http.log.LogManager

/** The stats layer's log calls, handed to the app's LogManager under the given tag. */
object LogUtils {

    @JvmStatic
    fun loge(tag: String, message: String) {
        LogManager.getLogger(tag).e(message)
    }
}
