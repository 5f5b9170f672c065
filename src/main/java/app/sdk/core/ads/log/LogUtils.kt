package app.sdk.core.ads.log

import app.imageloader.log.TaggedLogger

/** The ad layer's name for writing a line through a given logger (app.imageloader.log.LogUtils.log). */
object LogUtils {
    @JvmStatic
    fun logWithStore(store: TaggedLogger, tag: String, msg: String) =
        app.imageloader.log.LogUtils.log(store, tag, msg)
}
