package app.prefs.keys

/** Names of the stored values that the prompt tracker keeps (launch count, time of the last launch). */
object PrefKeys {
    val launchCountKey: String = "prompt_launch_count"

    val lastTimeKey: String = "prompt_last_launch_time"
}
