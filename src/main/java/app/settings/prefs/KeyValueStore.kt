package app.settings.prefs

import android.os.Parcelable
import java.io.Serializable

/**
 * A [PreferenceStore] written with set* names (SharedPrefsStore): the put* names of the store
 * hand on to them.
 */
interface KeyValueStore : PreferenceStore {
    fun setString(key: String, value: String)

    fun setInt(key: String, value: Int)

    fun setBoolean(key: String, value: Boolean)

    fun setDouble(key: String, value: Double)

    fun setFloat(key: String, value: Float)

    fun setLong(key: String, value: Long)

    fun setSerializable(key: String, value: Serializable)

    fun setParcelable(key: String, value: Parcelable)

    fun setBytes(key: String, value: ByteArray)

    fun clearAll()

    /** The string under [key], empty when there is none. */
    fun getString(key: String): String = getString(key, "") ?: ""

    override fun putString(key: String, value: String) = setString(key, value)

    override fun putInt(key: String, value: Int) = setInt(key, value)

    override fun putBoolean(key: String, value: Boolean) = setBoolean(key, value)

    override fun putDouble(key: String, value: Double) = setDouble(key, value)

    override fun putFloat(key: String, value: Float) = setFloat(key, value)

    override fun putLong(key: String, value: Long) = setLong(key, value)

    override fun putSerializable(key: String, serializable: Serializable) = setSerializable(key, serializable)

    override fun putParcelable(key: String, parcelable: Parcelable) = setParcelable(key, parcelable)

    override fun putBytes(key: String, byteValue: ByteArray) = setBytes(key, byteValue)

    override fun clear() = clearAll()
}
