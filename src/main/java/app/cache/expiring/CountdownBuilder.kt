package app.cache.expiring

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs an action once after a delay in a scope (the splash screen's 5-second ad timeout);
 * the [CountdownTimer] it hands back stops it before it fires.
 */
class CountdownBuilder(private val scope: CoroutineScope) {

    fun ticker(delayMillis: Long, action: () -> Unit): CountdownTimer =
        CountdownTimer(scope.launch {
            delay(delayMillis)
            action()
        })

    class CountdownTimer(private val job: Job) {
        fun cancel() {
            job.cancel()
        }
    }
}
