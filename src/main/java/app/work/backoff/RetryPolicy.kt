package app.work.backoff

import java.io.Serializable

/**
 * The last run of a backoff worker, kept under the worker's class name: when it ran and whether it succeeded.
 * After a success the worker waits out the rest of its longest delay ([windowMillis] is the time gone since);
 * after a failure it tries again after its shortest delay.
 */
data class RetryPolicy(
    val timeMillis: Long = 0L,
    val success: Boolean = false,
) : Serializable {
    /** Millis since the last run. */
    val windowMillis: Long
        get() = System.currentTimeMillis() - timeMillis

    /** Whether the next run waits out the window (the last run succeeded). */
    val isWindowed: Boolean
        get() = success
}
