package app.prefs.keys

/**
 * Names of the stored values that the prompt tracker keeps (launch count, time of the last launch), and the
 * tab loader's error message and log tags for each blocking state.
 */
object PrefKeys {
    val launchCountKey: String = "prompt_launch_count"

    val lastTimeKey: String = "prompt_last_launch_time"

    fun errorMessage(): String = "tab content blocked"

    fun networkTag(): String = "no network"

    fun offlineTag(): String = "airplane mode"

    fun safeModeTag(): String = "safe mode"
}
