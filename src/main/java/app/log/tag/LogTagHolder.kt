/*
 * Holds one shared, mutable tag for the whole process, starting from a decoded default.
 */
package app.log.tag

import app.codec.strings.decodeString
import app.imageloader.log.LogUtils.TaggedLogger

object LogTagHolder : TaggedLogger() {
    private var tag2: String = decodeString(byteArrayOf(), 216)

    override fun setTag(tag: String) { tag2 = tag }

    override fun getTag(): String = tag2
}
