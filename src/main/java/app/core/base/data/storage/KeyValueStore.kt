package app.core.base.data.storage

import android.content.Context
import android.content.SharedPreferences
import app.ui.base3.AppContextHolder

/** The app's small key-value store (one SharedPreferences file of the application). */
object KeyValueStore {
    private const val FILE = "app_kv_store"

    private val prefs: SharedPreferences
        get() = AppContextHolder.appContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
