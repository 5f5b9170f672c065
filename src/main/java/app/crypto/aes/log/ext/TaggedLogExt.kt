package app.crypto.aes.log.ext

import app.imageloader.log.TaggedLogger

/** Logs [message] at info level under the logger's tag, headed by [msg]. */
fun TaggedLogger.taggedLog(msg: String, message: String) {
    info(msg, message)
}
