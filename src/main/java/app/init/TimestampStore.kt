/*
 * Stores one long timestamp in the default MMKV store through a lazily created singleton; reads
 * and writes share one key, and reads return 0 if never written.
 */
package app.init

import app.codec.strings.decodeString
import com.tencent.mmkv.MMKV

class TimestampStore private constructor() {
    companion object {
        // Lazily created singleton
        private val instanceLazy = lazy { TimestampStore() }
        fun getInstance(): TimestampStore = instanceLazy.value
    }

    /**
     * Throws when the default MMKV instance is null.
     */
    private val prefs: MMKV = MMKV.defaultMMKV()!!

    fun getTimestamp(): Long {
        return prefs.decodeLong(decodeString(byteArrayOf(), 17), 0L)
    }

    fun setTimestamp(timestamp: Long) {
        prefs.encode(decodeString(byteArrayOf(), 17), timestamp)
    }
}
