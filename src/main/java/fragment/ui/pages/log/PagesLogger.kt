package fragment.ui.pages.log

import app.imageloader.log.LogUtils

/** The pages provider's log. */
object PagesLogger {
    fun logEvent(tag: String, msg: String) = LogUtils.log(tag, msg)

    fun logIndent(tag: String, msg: String) = LogUtils.log(tag, msg)
}
