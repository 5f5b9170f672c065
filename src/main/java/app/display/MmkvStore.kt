/*
 * Wraps the default MMKV instance in typed read and write helpers keyed by string. Every read
 * falls back to the caller's default, or to an empty value, when the instance is null or the key
 * holds nothing. Every write is skipped when the instance is null. getValue and putValue pick the
 * typed call from a value's runtime type.
 */
package app.display

import android.os.Parcelable
import app.activity.stack.AppManager
import com.tencent.mmkv.MMKV

/**
 * Convenience accessor for preferences stored via MMKV.
 */
object MmkvStore {

    /**
     * defaultMMKV throws IllegalStateException when MMKV has not been initialized, so the fallback
     * initializes it with the application context and then asks again.
     */
    var mmkv: MMKV? = try {
        MMKV.defaultMMKV()
    } catch (_: IllegalStateException) {
        MMKV.initialize(AppManager.application)
        MMKV.defaultMMKV()
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long = mmkv?.decodeLong(key, defaultValue) ?: defaultValue

    fun getFloat(key: String, defaultValue: Float = 0f): Float = mmkv?.decodeFloat(key, defaultValue) ?: defaultValue

    fun getDouble(key: String, defaultValue: Double = 0.0): Double = mmkv?.decodeDouble(key, defaultValue) ?: defaultValue

    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = mmkv?.decodeParcelable(key, clazz)

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, typeHint: T): T = when (typeHint) {
        is String -> getString(key, typeHint)
        is Float -> getFloat(key, typeHint)
        is Boolean -> getBoolean(key, typeHint)
        is Int -> getInt(key, typeHint)
        is Long -> getLong(key, typeHint)
        is Double -> getDouble(key, typeHint)
        is ByteArray -> getBytes(key)
        else -> typeHint
    } as T

    fun <T : Parcelable> putParcelable(key: String, value: T?) {
        // A null value leaves any stored entry in place, so deleting needs remove.
        if (value == null) return
        mmkv?.encode(key, value)
    }

    fun getStringSet(key: String): Set<String>? = mmkv?.decodeStringSet(key, emptySet())

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = mmkv?.decodeBool(key, defaultValue) ?: defaultValue

    fun putStringSet(key: String, value: Set<String>?) {
        if (value == null) return
        mmkv?.encode(key, value)
    }

    @Suppress("UNNECESSARY_SAFE_CALL", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun putValue(key: String, value: Any?) {
        when (value) {
            is String -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
            is Void -> null
        }
    }

    fun getInt(key: String, defaultValue: Int = 0): Int = mmkv?.decodeInt(key, defaultValue) ?: defaultValue

    fun getBytes(key: String): ByteArray = mmkv?.decodeBytes(key) ?: ByteArray(0)

    fun getString(key: String, defaultValue: String = ""): String = mmkv?.decodeString(key, defaultValue) ?: defaultValue

    fun clearAll() {
        mmkv?.clearAll()
    }

    fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }
}
