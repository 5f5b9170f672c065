/*
 * Adapts a suspending doWork to WorkManager's future-based ListenableWorker and re-enqueues the
 * worker with a delay when a retry is wanted. startWork runs doWork on the main scope and maps its
 * Boolean to success or failure. Successful attempts are counted per name from the input data in a
 * map shared by every instance. After each run, including one that threw, the delay comes from
 * that count and a RetryPolicy looked up by key through WorkScheduler.
 */
package app.work.backoff

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.codec.strings.decodeString
import app.imageloader.log.LogUtils
import com.google.common.util.concurrent.ListenableFuture
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class BackoffWorker(
    context: Context,
    workerParams: WorkerParameters
) : ListenableWorker(context, workerParams) {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decode(byteArrayOf(), 32)

        /**
         * Kept in the companion, so counts are shared by all instances and held only in memory.
         */
        private val attemptCounts = HashMap<String, Int>()
        val minBackoffMillis = TimeUnit.MINUTES.toMillis(2)
        val maxBackoffMillis = TimeUnit.MINUTES.toMillis(240)
    }

    abstract suspend fun doWork(): Boolean

    abstract fun shouldRetry(): Boolean

    // A windowed policy waits out the rest of the maximum delay; otherwise the minimum delay applies.
    open fun calculateDelay(attemptCount: Int, retryPolicy: RetryPolicy?): Long {
        return if (retryPolicy == null) {
            minDelayMillis()
        } else {
            val max = maxDelayMillis()
            val windowMs = retryPolicy.windowMillis

            // Example: a 30-minute window under the 240-minute maximum waits 210 minutes, while a
            // 300-minute window falls through to the 2-minute minimum.
            if (retryPolicy.isWindowed && windowMs <= max) {
                max - windowMs
            } else {
                minDelayMillis()
            }
        }
    }

    open fun maxDelayMillis(): Long = maxBackoffMillis

    open fun minDelayMillis(): Long = minBackoffMillis

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture {
            // The adapter's future completes only when this coroutine sets a result or an
            // exception on the completer.
            MainScope().launch {
                try {
                    val success = doWork()
                    recordAttempt(success)
                    it.set(if (success) Result.success() else Result.failure())
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.getInstance().tagHolderFor(NativeStringDecoder.decode(byteArrayOf(), 225)).error(NativeStringDecoder.decode(byteArrayOf(), 113), decodeString(byteArrayOf(), 183) + e.message)
                    it.setException(e)
                } finally {
                    // Reschedule this worker whenever a retry is wanted and a delay applies.
                    if (shouldRetry()) {
                        val attemptCount = getAttemptCount()
                        val delay = calculateDelay(attemptCount, getRetryPolicy())
                        if (delay != 0L) {
                            // The extra 100 ms pads the delay, so the default minimum enqueues
                            // after 120100 ms.
                            WorkScheduler.enqueueWork(this@BackoffWorker.javaClass, delay + 100)
                        }
                    }
                }
            }
        }
    }

    open fun recordAttempt(success: Boolean) {
        val keyName = inputData.getString(NativeStringDecoder.decode(byteArrayOf(), 234))
        // Failures and missing names leave the count unchanged.
        if (success && keyName != null) {
            attemptCounts[keyName] = getAttemptCount() + 1
        }
    }

    open fun getAttemptCount(): Int {
        val keyName = inputData.getString(decodeString(byteArrayOf(), 122))
        // A name never recorded yields 0.
        return attemptCounts[keyName] ?: 0
    }

    open fun getRetryPolicy(): RetryPolicy? {
        val key = inputData.getString(decodeString(byteArrayOf(), 199))
        // Without a key there is no policy, and calculateDelay then uses the minimum delay.
        return key?.let { WorkScheduler.loadResultByKey(it) }
    }
}
