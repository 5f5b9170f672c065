/*
 * Keeps one string in memory as the logger tag, starting from a decoded default, and replaces it
 * whenever setTag is called.
 */
package app.device.info3

import app.imageloader.log.LogUtils
import com.natives.codec.strings.NativeStringDecoder

object PropertyStore : LogUtils.TaggedLogger() {

    private var storedValue: String = NativeStringDecoder.decodeString(byteArrayOf(), 27)

    override fun setTag(tag: String) {
        storedValue = tag
    }

    override fun getTag(): String {
        return storedValue
    }
}
