package app.assets.common.storage.kv

import app.settings.prefs.PreferenceStore
import app.settings.prefs.PreferenceStoreImpl

/**
 * The app's default settings store as the application reads it at start: values kept by the last
 * run (the remote settings and HTTP defaults), null when nothing was kept.
 */
object KeyValueStore {

    private val defaultStore by lazy { Store(PreferenceStoreImpl.default) }

    @JvmStatic
    fun getDefault(): Store = defaultStore

    class Store(private val prefs: PreferenceStore) {
        // a value of another type under the key (ClassCastException) is no kept string either
        fun getString(key: String): String? =
            try { prefs.getString(key, "") } catch (e: ClassCastException) { null }?.takeIf { it.isNotEmpty() }

        fun putString(key: String, value: String) = prefs.putString(key, value)
    }
}
