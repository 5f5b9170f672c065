package app.binding.state.prefs

import app.core.base.data.storage.KeyValueStore

/** On/off switches of the start-up facade, kept in the app's key-value store. */
object FlagStore {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = KeyValueStore.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = KeyValueStore.putBoolean(key, value)
}
