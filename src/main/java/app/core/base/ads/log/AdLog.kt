package app.core.base.ads.log

import app.imageloader.log.TaggedLogger

/** The ad cache's names for an info and a warning line of a logger (TaskQueue). */
fun TaggedLogger.logInfo(tag: String, msg: String) = info(tag, msg)

fun TaggedLogger.logWarn(tag: String, msg: String) = warn(tag, msg)
