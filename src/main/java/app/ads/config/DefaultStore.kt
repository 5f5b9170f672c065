package app.ads.config

import app.imageloader.log.TaggedLogger
import com.natives.codec.strings.NativeStringDecoder

object DefaultStore : TaggedLogger() {

    override var tag: String = NativeStringDecoder.decodeString(byteArrayOf(), 94)

    /** The callers' name for this logger. */
    @JvmStatic
    val instance: DefaultStore get() = this

    /** The callers' name for [debug]. */
    fun log(tag: String, msg: String) = debug(tag, msg)

}
