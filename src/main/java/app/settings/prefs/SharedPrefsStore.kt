/*
 * Keeps typed values in an Android SharedPreferences file that is opened lazily in private mode,
 * behind the KeyValueStore interface. Getters go through read(), so a key that holds a different
 * type returns the caller's default. Setters share one editor and call apply() after each change.
 * Doubles, byte arrays, Parcelables and Serializables are stored as strings: doubles as text,
 * bytes as UTF-8 text and objects as JSON from JsonUtil. The matching getters parse that string
 * back.
 */
package app.settings.prefs

import android.content.Context
import android.os.Parcelable
import app.codec.builder.StringAppender
import app.codec.strings.StringCodec
import app.crypto.aes.AppContext
import app.crypto.AppLogger
import app.crypto.aes.JsonUtil
import app.settings.log.warn
import com.natives.codec.strings.NativeStringDecoder
import java.io.Serializable

class SharedPrefsStore : KeyValueStore {

    companion object {
        private val PREFS_NAME: String = StringCodec.decodeString(byteArrayOf(), 55)
        @JvmField
        val LOG_TAG: String = StringCodec.decodeString(byteArrayOf(), 204)
    }

    /**
     * The file is opened on first access, so AppContext must already hold a context before the
     * first read or write.
     */
    private val prefs by lazy {
        AppContext.getContext()
            .getSharedPreferences(NativeStringDecoder.decode(byteArrayOf(), 184), Context.MODE_PRIVATE)
    }

    /**
     * One editor is created once and reused by every setter. apply() updates memory at once and
     * writes to disk in the background.
     */
    private val editor by lazy { prefs.edit() }

    // A key that holds a value of another type (ClassCastException) reads as the default.
    private inline fun <T> read(defaultValue: T, get: () -> T): T =
        try { get() } catch (e: ClassCastException) { defaultValue }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return read(defaultValue) { prefs.getBoolean(key, defaultValue) }
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return read(defaultValue) { prefs.getFloat(key, defaultValue) }
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return read(defaultValue) { prefs.getInt(key, defaultValue) }
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return read(defaultValue) { prefs.getLong(key, defaultValue) }
    }

    override fun getString(key: String, defaultValue: String): String {
        // The platform getter may return null, and the elvis operator turns that into the default.
        return read(defaultValue) { prefs.getString(key, defaultValue)?: defaultValue }
    }

    override fun setFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    /**
     * When JsonUtil returns null, only a warning is logged, and any value already under the key
     * stays as it was.
     */
    override fun setParcelable(key: String, value: Parcelable) {
        val json = JsonUtil.toJson2(value)
        if (null != json) this.setString(key, json)
        else {
            val tag = StringCodec.decodeString(byteArrayOf(), 192)
            val builder = StringBuilder()
                .append(StringCodec.decodeString(byteArrayOf(), 19))
                .append(value)
            AppLogger.warn(tag, StringAppender.appendDecoded(byteArrayOf(), 135, builder))
        }
    }

    override fun setBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun setSerializable(key: String, value: Serializable) {
        val json = JsonUtil.toJson2(value)
        if (null != json) this.setString(key, json)
        else {
            val tag = StringCodec.decodeString(byteArrayOf(), 37)
            val builder = StringBuilder()
                .append(NativeStringDecoder.decode(byteArrayOf(), 76))
                .append(value)
            AppLogger.warn(tag, StringAppender.appendDecoded(byteArrayOf(), 26, builder))
        }
    }

    override fun setDouble(key: String, value: Double) {
        // String interpolation uses Double.toString, so 1.5 is stored as "1.5", which getDouble
        // parses back.
        this.setString(key, "$value")
    }

    override fun setInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    /**
     * This removes every key in this preferences file, not only keys written by this class.
     */
    override fun clearAll(): Unit {
        editor.clear().apply()
    }

    override fun setBytes(key: String, value: ByteArray) {
        // String(value, UTF_8) replaces byte sequences that are not valid UTF-8, so such arrays
        // read back with different contents.
        this.setString(key, String(value, Charsets.UTF_8))
    }

    override fun getBytes(key: String): ByteArray? {
        val savedValue = this.getString(key, "")
        // A missing key and an empty saved string both give null. Otherwise the text is encoded
        // back with Kotlin's default UTF-8.
        return if (0 < savedValue.length) savedValue.toByteArray() else null
    }

    override fun setString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    override fun <T : Parcelable> getParcelable(key: String, c: Class<T>): T? {
        // This reads the JSON text written by setParcelable and lets JsonUtil rebuild an instance
        // of class c from it.
        val json = getString(key)
        return JsonUtil.fromJson3(json, c)
    }

    override fun <T : Serializable> getSerializable(key: String, c: Class<T>): T? {
        val json = getString(key)
        return JsonUtil.fromJson3(json, c)
    }

    override fun setLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun remove(key: String) {
        editor.remove(key).apply()
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        val savedValue = this.getString(key, "")
        // A missing key, an empty string and text that is not a number, such as "abc", all return
        // defaultValue.
        return if (0 < savedValue.length) savedValue.toDoubleOrNull() ?: defaultValue else defaultValue
    }
}
