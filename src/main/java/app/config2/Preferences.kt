package app.config2

import app.crypto.aes.KeyHolder
import app.imageloader.log.TaggedLogger

/** The log of the app's background work and timers: the tagged logger they share (KeyHolder's). */
class Preferences {
    companion object {
        @JvmField
        val LOG: TaggedLogger = KeyHolder.LOG

        @JvmStatic
        fun log(tag: String, msg: String) = LOG.debug(tag, msg)
    }
}
