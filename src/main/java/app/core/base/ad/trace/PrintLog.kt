package app.core.base.ad.trace

import app.imageloader.log.LogUtils

/** Logs [msg] under [tag], as the full-page ad screen traces its steps. */
fun LogUtils.printLog(tag: String, msg: String) = log(tag, msg)
