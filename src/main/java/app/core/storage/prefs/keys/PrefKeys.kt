package app.core.storage.prefs.keys

/** Names used by the ad config models: the log tag of the messages and the key of the stored string list. */
object PrefKeys {
    fun messageTag(): String = "AdMessage"

    fun stringListKey(): String = "ad_string_list"
}
