package app.crypto.aes

import app.codec.strings.StringCodec
import app.imageloader.log.TaggedLogger

object AdCache2 : TaggedLogger() {

    private var value = StringCodec.decodeString(byteArrayOf(), 237)

    override fun setTag(tag: String) {
        value = tag
    }

    override fun getTag(): String {
        return value
    }
}
