package app.work.backoff

/**
 * A delayed task that the backoff scheduler runs: its tag, whether it is on, the delay before each
 * attempt, the work itself and what to do with its result.
 */
interface WorkPolicy {
    val tag: String

    val isEnabled: Boolean

    fun priority(flag: Boolean): Int

    fun getDelayMillis(attemptCount: Int): Long

    suspend fun runWork(): Boolean

    fun onResult(success: Boolean)
}
