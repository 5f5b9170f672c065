/*
 * Logger singleton whose tag is a read-write property backed by value, so any caller can replace
 * it.
 */
package app.crypto.aes

import app.codec.strings.StringCodec
import app.imageloader.log.TaggedLogger

object NavigationLogger : TaggedLogger() {

    private var value = StringCodec.decodeString(byteArrayOf(), 237)

    override var tag: String
        set(tag) {
            value = tag
        }
        get() {
            return value
        }
}
