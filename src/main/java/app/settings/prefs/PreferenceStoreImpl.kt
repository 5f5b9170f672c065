/*
 * Implements PreferenceStore by passing every put, get, remove and clear call unchanged to the
 * store that the inherited delegate() returns. The class adds no logic of its own, so defaults and
 * null results come back exactly as that store gives them. createEditor is the override that
 * supplies a SharedPrefsStore. The companion exposes one lazily built instance through default,
 * which the static helpers go through.
 */
package app.settings.prefs

import android.os.Parcelable
import app.codec.strings.text.decode.StringCodec
import app.core.lib.base.BaseImageLoader
import java.io.Serializable

/**
 * The type argument ties the base class to the same PreferenceStore interface that this class
 * implements.
 */
class PreferenceStoreImpl :
    BaseImageLoader<PreferenceStore>(),
    PreferenceStore {

    /**
     * Builds a new SharedPrefsStore on every call, and this method keeps no reference to it.
     */
    override fun createEditor(): PreferenceStore = SharedPrefsStore()

    override fun putString(key: String, value: String) {
        delegate().putString(key = key, value = value)
    }

    /**
     * Nullable even though a default is supplied, because the value is passed straight back from
     * the delegate, so callers must still handle null.
     */
    override fun getString(key: String, defaultValue: String): String? =
        delegate().getString(key = key, defaultValue = defaultValue)

    override fun putInt(key: String, value: Int) {
        delegate().putInt(key = key, value = value)
    }

    override fun getInt(key: String, defaultValue: Int): Int =
        delegate().getInt(key = key, defaultValue = defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        delegate().putBoolean(key = key, value = value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        delegate().getBoolean(key = key, defaultValue = defaultValue)

    override fun putDouble(key: String, value: Double) {
        delegate().putDouble(key = key, value = value)
    }

    override fun getDouble(key: String, defaultValue: Double): Double =
        delegate().getDouble(key = key, defaultValue = defaultValue)

    override fun putFloat(key: String, value: Float) {
        delegate().putFloat(key = key, value = value)
    }

    override fun getFloat(key: String, defaultValue: Float): Float =
        delegate().getFloat(key = key, defaultValue = defaultValue)

    override fun putLong(key: String, value: Long) {
        delegate().putLong(key = key, value = value)
    }

    override fun getLong(key: String, defaultValue: Long): Long =
        delegate().getLong(key = key, defaultValue = defaultValue)

    override fun putSerializable(key: String, serializable: Serializable) {
        delegate().putSerializable(key = key, serializable = serializable)
    }

    /**
     * The Class token is forwarded unchanged so the delegate can produce a T, and the result may
     * be null.
     */
    override fun <T : Serializable> getSerializable(key: String, serializable: Class<T>): T? =
        delegate().getSerializable(key = key, serializable = serializable)

    override fun putParcelable(key: String, parcelable: Parcelable) {
        delegate().putParcelable(key = key, parcelable = parcelable)
    }

    override fun <T : Parcelable> getParcelable(key: String, parcelable: Class<T>): T? =
        delegate().getParcelable(key = key, parcelable = parcelable)

    override fun putBytes(key: String, byteValue: ByteArray) {
        delegate().putBytes(key = key, byteValue = byteValue)
    }

    /**
     * Takes no default value, and the nullable result comes straight from the delegate.
     */
    override fun getBytes(key: String): ByteArray? =
        delegate().getBytes(key = key)

    override fun remove(key: String) {
        delegate().remove(key = key)
    }

    override fun clear() {
        delegate().clear()
    }

    companion object {

        // Shared instance, created on first access
        private val instanceLazy: Lazy<PreferenceStoreImpl> =
            lazy {
                // Kotlin's lazy uses synchronized initialization by default, so concurrent first
                // accesses still build only one instance.
                PreferenceStoreImpl()
            }

        private val instance: PreferenceStoreImpl
            get() = instanceLazy.value

        @JvmStatic
        val default: PreferenceStoreImpl
            get() = instance

        /**
         * Exposed as a plain static field whose value is decoded during class initialization, so
         * it is already set by the time default is first read.
         */
        @JvmField
        val storeConstant: String =
            StringCodec.decode(byteArrayOf(), 248)
    }
}
