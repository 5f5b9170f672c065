/*
 * Reads typed settings from the string map returned by ConfigManager.getConfigMap, falling back to
 * a default when the map is absent, the key is missing or the text does not parse. Each named
 * accessor builds its key through a string decoder or ServiceNameProvider and passes it to one
 * generic reader. Every reader starts from getRawValue.
 */
package app.analytics.event

import app.codec.strings.decodeString
import app.config.keys.ServiceNameProvider
import app.crypto.aes.JsonUtil
import com.natives.codec.strings.NativeStringDecoder
import com.google.gson.reflect.TypeToken as ooOO0o00

object ChargeManager {
    fun getBooleanFirst(): Boolean {
        return getBoolean(decodeString(byteArrayOf(), 172), false)
    }

    fun getLongThird(l: Long = 0L): Long {
        return getLong(NativeStringDecoder.decodeString(byteArrayOf(), 35), l)
    }

    fun getBooleanThird(): Boolean {
        return getBoolean(NativeStringDecoder.decodeString(byteArrayOf(), 226), true)
    }

    fun getStringListFirst(): List<String>? {
        return parseStringList(decodeString(byteArrayOf(), 47))
    }

    fun getIntSecond(): Int {
        return getInt(NativeStringDecoder.decodeString(byteArrayOf(), 34), 60)
    }

    fun getStringListSecond(): List<String>? {
        return parseStringList(decodeString(byteArrayOf(), 176))
    }

    fun getFloatFirst(f: Float = 1.0F): Float {
        return getFloat(decodeString(byteArrayOf(), 109), f)
    }

    fun getIntFirst(i: Int = 0): Int {
        return getInt(decodeString(byteArrayOf(), 93), i)
    }

    fun getBooleanSecond(): Boolean {
        // Unlike the other accessors, the key here is the service name itself.
        return getBoolean(ServiceNameProvider.serviceName(), true)
    }

    fun getLongFirst(l: Long = 0L): Long {
        return getLong(decodeString(byteArrayOf(), 30), l)
    }

    fun getFloatSecond(f: Float = 0.0F): Float {
        return getFloat(NativeStringDecoder.decodeString(byteArrayOf(), 54), f)
    }

    fun getLongSecond(l: Long = 0L): Long {
        return getLong(decodeString(byteArrayOf(), 1), l)
    }

    fun getLongFifth(l: Long = 0L): Long {
        return getLong(decodeString(byteArrayOf(), 157), l)
    }

    fun getTimeoutMillis(): Long {
        // 15000 is used when the key is missing or not a whole number.
        return getLong(decodeString(byteArrayOf(), 239), 15000L)
    }

    fun getLongFourth(l: Long = 0L): Long {
        return getLong(decodeString(byteArrayOf(), 197), l)
    }

    // Empty string when there is no config map or the key is missing
    fun getRawValue(key: String): String {
        return ConfigManager.getConfigMap()?.get(key) ?: ""
    }

    fun getInt(key: String, default: Int = 0): Int {
        return getRawValue(key).toIntOrNull() ?: default
    }

    fun getDouble(key: String, default: Double = 0.0): Double {
        return getRawValue(key).toDoubleOrNull() ?: default
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        // Booleans are stored as integers. Any nonzero value is true, so "2" gives true and "0"
        // gives false, while text like "true" falls back to the default.
        return getInt(key, if (default) 1 else 0) != 0
    }

    fun getFloat(key: String, default: Float = 0.0F): Float {
        return getRawValue(key).toFloatOrNull() ?: default
    }

    fun getLong(key: String, default: Long = 0L): Long {
        return getRawValue(key).toLongOrNull() ?: default
    }

    fun parseIntList(key: String): List<Int>? {
        // Entries that are not integers become 0 rather than being dropped, so ["3","x"] gives [3,
        // 0].
        return parseStringList(key)?.map { it.toIntOrNull() ?: 0 }
    }

    fun parseStringList(key: String): List<String>? {
        val raw = getRawValue(key)
        // A missing key and a stored empty value both yield null before any JSON parsing.
        if (raw.isEmpty()) return null
        // The anonymous subclass keeps the full List<String> type at runtime, which erasure would
        // otherwise lose.
        val type = object : ooOO0o00<List<String>>() {}.type
        return JsonUtil.fromJsonType<List<String>>(raw, type)
    }
}
