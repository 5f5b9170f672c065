package app.settings.prefs

import android.os.Parcelable
import java.io.Serializable

/** A key-value store of settings (SharedPreferences or MMKV underneath). */
interface PreferenceStore {
    fun putString(key: String, value: String)

    fun getString(key: String, defaultValue: String): String?

    fun putInt(key: String, value: Int)

    fun getInt(key: String, defaultValue: Int): Int

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putDouble(key: String, value: Double)

    fun getDouble(key: String, defaultValue: Double): Double

    fun putFloat(key: String, value: Float)

    fun getFloat(key: String, defaultValue: Float): Float

    fun putLong(key: String, value: Long)

    fun getLong(key: String, defaultValue: Long): Long

    fun putSerializable(key: String, serializable: Serializable)

    fun <T : Serializable> getSerializable(key: String, serializable: Class<T>): T?

    fun putParcelable(key: String, parcelable: Parcelable)

    fun <T : Parcelable> getParcelable(key: String, parcelable: Class<T>): T?

    fun putBytes(key: String, byteValue: ByteArray)

    fun getBytes(key: String): ByteArray?

    fun remove(key: String)

    fun clear()
}
