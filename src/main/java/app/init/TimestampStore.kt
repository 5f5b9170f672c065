package app.init

import app.codec.strings.decodeString
import com.tencent.mmkv.MMKV

class TimestampStore private constructor() {
    companion object {
        // Lazily created singleton
        private val instanceLazy = lazy { TimestampStore() }
        fun getInstance(): TimestampStore = instanceLazy.value
    }

    private val prefs: MMKV = MMKV.defaultMMKV()!!

    fun getTimestamp(): Long {
        return prefs.ooO00oO0(decodeString(byteArrayOf(), 17), 0L)
    }

    fun setTimestamp(timestamp: Long) {
        prefs.oO0o000O(decodeString(byteArrayOf(), 17), timestamp)
    }
}
