package app.data.local.prefs.keys

/**
 * Names of stored values and log tags: the app settings' primary and flag keys (AppPrefs), the event
 * worker's tag, step index and last-run keys, the daily reset worker's tag and record name,
 * and the video tab loader's error message and log tags for each blocking state.
 */
enum class PrefKeys {
    ServiceNameProvider;

    val primaryKey: String get() = "app_prefs_primary"

    val flagKey: String get() = "app_prefs_flag"

    fun workerTag(): String = "EventStepWorker"

    fun indexKey(): String = "event_step_index"

    fun timeKey(): String = "event_step_time"

    fun workStartLabel(): String = "start"

    fun nextRunLabel(): String = "next run at"

    fun resetWorkerTag(): String = "DailyResetWorker"

    fun resetWorkName(): String = "daily_reset"

    fun errorMessage(): String = "video tab blocked"

    fun statusName(): String = "no network"

    fun statusDetail(): String = "airplane mode"

    fun statusCode(): String = "safe mode"
}
