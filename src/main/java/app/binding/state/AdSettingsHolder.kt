package app.binding.state

import app.core.base.data.storage.KeyValueStore

/** The app's ad switch, restored from the key-value store at start. */
object AdSettingsHolder {
    private const val KEY_ENABLED = "ad_switch_enabled"

    class Settings(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    @Volatile
    private var settings = Settings(false)

    @JvmStatic
    fun load() {
        settings = Settings(KeyValueStore.getBoolean(KEY_ENABLED, false))
    }

    @JvmStatic
    fun getSettings(): Settings = settings
}
