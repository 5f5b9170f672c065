package app.ads.core.loader.logging

import app.imageloader.log.LogUtils

/** Logs [msg] under [tag] through the logger's shared entry, as the launch ad pages call it. */
fun LogUtils.TaggedLogger.Companion.log(tag: String, msg: String) = info(tag, msg)
