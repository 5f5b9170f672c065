/*
 * Implements PreferenceStore over one MMKV instance, opened by ID on first use. Primitives,
 * strings, byte arrays and parcelables map straight onto MMKV encode and decode calls.
 * Serializable values instead go through JSON strings via putString and getString. MMKV must be
 * initialized before the first get or put, which StorageInitializer does before it installs this
 * store.
 */
package app.storage

import android.os.Parcelable
import app.settings.prefs.PreferenceStore
import app.crypto.aes.JsonUtil
import com.natives.codec.strings.NativeStringDecoder
import com.tencent.mmkv.MMKV
import java.io.Serializable

class KvStorage : PreferenceStore {

    /**
     * Lazy, so building a KvStorage does not touch MMKV; the instance opens on the first get, put,
     * remove or clear.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(NativeStringDecoder.decode(byteArrayOf(), 170)) }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean { return this.mmkv.decodeBool(key, defaultValue) }
    override fun getFloat(key: String, defaultValue: Float): Float { return this.mmkv.decodeFloat(key, defaultValue) }
    override fun getInt(key: String, defaultValue: Int): Int { return this.mmkv.decodeInt(key, defaultValue) }
    override fun getLong(key: String, defaultValue: Long): Long { return this.mmkv.decodeLong(key, defaultValue) }
    override fun getString(key: String, defaultValue: String): String {
        // MMKV's string decode is nullable, so the default is applied again to keep the result
        // non-null.
        return this.mmkv.decodeString(key, defaultValue) ?: defaultValue
    }
    override fun putFloat(key: String, value: Float) { this.mmkv.encode(key, value) }
    override fun putParcelable(key: String, value: Parcelable) { this.mmkv.encode(key, value) }
    override fun putBoolean(key: String, value: Boolean) { this.mmkv.encode(key, value) }
    // Serializable values are stored as JSON strings; nothing is written when serialization yields nothing.
    override fun putSerializable(key: String, value: Serializable) {
        val json = JsonUtil.toJson2(value)
        if (!json.isNullOrEmpty()) this.putString(key, json)
    }
    override fun putDouble(key: String, value: Double) { this.mmkv.encode(key, value) }
    override fun putInt(key: String, value: Int) { this.mmkv.encode(key, value) }
    /**
     * Wipes every key in this MMKV instance, not only those written by this class.
     */
    override fun clear() { this.mmkv.clearAll() }
    override fun getBytes(key: String): ByteArray? { return this.mmkv.decodeBytes(key) }
    override fun putString(key: String, value: String) { this.mmkv.encode(key, value) }
    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T {
        // A missing key reaches fromJson3 as an empty string, not as null.
        val json = this.getString(key, "")
        return JsonUtil.fromJson3(json, clazz) as T
    }
    override fun putBytes(key: String, value: ByteArray) { this.mmkv.encode(key, value) }
    override fun getDouble(key: String, defaultValue: Double): Double { return this.mmkv.decodeDouble(key, defaultValue) }
    /**
     * Parcelables are read back with the given class, and the result is null when the key is
     * absent.
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? { return this.mmkv.decodeParcelable(key, clazz) }
    override fun putLong(key: String, value: Long) { this.mmkv.encode(key, value) }
    override fun remove(key: String) { this.mmkv.remove(key) }
}
