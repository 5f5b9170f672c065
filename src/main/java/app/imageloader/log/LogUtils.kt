package app.imageloader.log

import android.util.Log

/** Short entry points to the app's logger manager. */
object LogUtils {

    @JvmStatic
    fun getInstance(): LoggerManager = LoggerManager.instance

    @JvmStatic
    fun log(logger: app.imageloader.log.TaggedLogger, tag: String, msg: String) = logger.debug(tag, msg)

    @JvmStatic
    fun log(tag: String, msg: String) = LoggerManager.instance.println(Log.DEBUG, tag, msg, null)

    @JvmStatic
    fun df(tag: String, msg: String) = LoggerManager.instance.println(Log.DEBUG, tag, msg, null)

    /** A logger whose tag is kept by the subclass. */
    abstract class TaggedLogger {
        abstract fun getTag(): String
        abstract fun setTag(tag: String)

        companion object {
            @JvmStatic
            fun info(tag: String, msg: String) = LoggerManager.instance.println(Log.INFO, tag, msg, null)

            @JvmStatic
            fun log(logger: app.imageloader.log.TaggedLogger, tag: String, msg: String) = logger.debug(tag, msg)
        }
    }
}
