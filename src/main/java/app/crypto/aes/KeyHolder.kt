package app.crypto.aes

import app.imageloader.log.TaggedLogger

/** The tagged logger of the app's workers, settings and clock code (LogUtils.log(KeyHolder, ...)). */
object KeyHolder : TaggedLogger() {

    @JvmField
    val LOG: TaggedLogger = this

    fun w(tag: String, message: String) = warn(tag, message)

    fun logTagged(tag: String, message: String) = debug(tag, message)
}
