package app.result

import app.codec.strings.decodeString

/**
 * Process-wide logging switch, off by default. AppLogger drops every
 * call while it is off.
 */
class Settings2 private constructor() {
    var isEnabled: Boolean = false

    companion object {
        @JvmField
        val TAG: String = decodeString(byteArrayOf(), 6) // hidden literal, stripped as elsewhere in the tree
        private val lazyInstance = lazy { Settings2() }

        @JvmStatic
        val instance: Settings2 get() = lazyInstance.value
    }
}
