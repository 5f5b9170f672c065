/*
 * Gives Java and Kotlin callers static functions for reading and writing preferences without
 * holding a store. Every function passes its arguments unchanged to PreferenceStoreImpl.default,
 * so all of them share one lazily created instance. The first call of any function creates that
 * instance. Results, including nulls, come straight from it.
 */
package app.settings.prefs

import android.os.Parcelable
import java.io.Serializable

object PreferenceUtils {

    @JvmStatic
    fun putString(key: String, value: String) {
        PreferenceStoreImpl.default.putString(key, value)
    }

    /**
     * There is no declared type, so the return type is inferred as the store's String?, and a null
     * can come back despite defaultValue.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String) =
        PreferenceStoreImpl.default.getString(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) {
        PreferenceStoreImpl.default.putInt(key, value)
    }

    /**
     * Inferred as a non-null Int because the store's getInt is declared that way.
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int) =
        PreferenceStoreImpl.default.getInt(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        PreferenceStoreImpl.default.putBoolean(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean) =
        PreferenceStoreImpl.default.getBoolean(key, defaultValue)

    /** The same as [getBoolean] (RootChecker's name for it). */
    @JvmStatic
    fun getBoolean2(key: String, defaultValue: Boolean) = getBoolean(key, defaultValue)

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        PreferenceStoreImpl.default.putDouble(key, value)
    }

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double) =
        PreferenceStoreImpl.default.getDouble(key, defaultValue)

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        PreferenceStoreImpl.default.putFloat(key, value)
    }

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float) =
        PreferenceStoreImpl.default.getFloat(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        PreferenceStoreImpl.default.putLong(key, value)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long) =
        PreferenceStoreImpl.default.getLong(key, defaultValue)

    @JvmStatic
    fun putSerializable(key: String, serializable: Serializable) {
        PreferenceStoreImpl.default.putSerializable(key, serializable)
    }

    /**
     * The Class argument gives the store T at runtime, because generics are erased on the JVM.
     */
    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, serializable: Class<T>): T? =
        PreferenceStoreImpl.default.getSerializable(key, serializable)

    @JvmStatic
    fun putParcelable(key: String, parcelable: Parcelable) {
        PreferenceStoreImpl.default.putParcelable(key, parcelable)
    }

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, parcelable: Class<T>): T? =
        PreferenceStoreImpl.default.getParcelable(key, parcelable)

    @JvmStatic
    fun putBytes(key: String, byteValue: ByteArray) {
        PreferenceStoreImpl.default.putBytes(key, byteValue)
    }

    /**
     * This is the only getter with no default, and the nullable result is returned as the store
     * gives it.
     */
    @JvmStatic
    fun getBytes(key: String): ByteArray? =
        PreferenceStoreImpl.default.getBytes(key)

    @JvmStatic
    fun remove(key: String) {
        PreferenceStoreImpl.default.remove(key)
    }

    /**
     * Acts on the shared default instance, so every caller of these functions sees its effect.
     */
    @JvmStatic
    fun clear() {
        PreferenceStoreImpl.default.clear()
    }
}
