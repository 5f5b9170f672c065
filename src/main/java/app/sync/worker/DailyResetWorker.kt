/*
 * A WorkManager worker that increments a counter stored in CacheStore under workName and sends an
 * analytics message on each increment, then schedules its own next run through ResetScheduler.
 * startWork bridges to a ListenableFuture with CallbackToFutureAdapter, and the actual work runs
 * in an IO coroutine that completes the future. A missing entry or a count of 0 is set to 1 at
 * once; otherwise the count grows only when the current time is past 01:00:01 on the day after the
 * entry's updatedAt.
 */
package app.sync.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.binding.state.AnalyticsTracker
import com.codec.strings.text.decoder.decodeString
import app.cache.dao.CacheStore
import app.http.log.LogManager
import app.data.local.prefs.keys.PrefKeys
import com.google.common.util.concurrent.ListenableFuture
import com.natives.codec.strings.NativeStringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DailyResetWorker(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {

    companion object {
        val tag: String      = PrefKeys.ServiceNameProvider.resetWorkerTag()
        val workName: String = PrefKeys.ServiceNameProvider.resetWorkName()
        fun uniqueName(): String = workName
        private val statusHolder: LogManager.TaggedLogger
            get() = LogManager.getLogger(tag)
    }

    override fun startWork(): ListenableFuture<Result> {
        // The lambda's return value, tag, is only the future's debug label; the result arrives
        // later when the coroutine calls completer.set.
        return CallbackToFutureAdapter.getFuture { completer ->
            runReset(completer)
            tag
        }
    }

    private fun runReset(completer: CallbackToFutureAdapter.Completer<Result>) {
        GlobalScope.launch(Dispatchers.IO) {
            statusHolder.info(NativeStringDecoder.decode(byteArrayOf(), 1))

            val store = CacheStore
            val stored = store.getEntry(workName)

            val now = Calendar.getInstance()
            // A missing entry or a count of 0 is treated as the first run, so the counter becomes
            // 1 with no time check.
            if (stored == null || stored.intValue == 0) {
                statusHolder.info(decodeString(byteArrayOf(), 145) + stored?.intValue + ')')
                AnalyticsTracker.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 165))
                store.putInt(workName, 1)
            } else {
                val lastRun = Calendar.getInstance()
                lastRun.timeInMillis = stored.updatedAt

                // Example: updatedAt at 14:00 on day D gives day D+1 at 01:00:01.000; a run at
                // 00:30 on D+1 only logs a warning, while a run at 01:05 increments.
                val nextAllowed = Calendar.getInstance()
                nextAllowed.timeInMillis = stored.updatedAt
                nextAllowed.add(Calendar.DAY_OF_MONTH, 1)
                nextAllowed.set(Calendar.HOUR_OF_DAY, 1)
                nextAllowed.set(Calendar.MINUTE, 0)
                nextAllowed.set(Calendar.SECOND, 1)
                nextAllowed.set(Calendar.MILLISECOND, 0)

                statusHolder.debug(
                    ResetScheduler.formatDateTime(lastRun) + NativeStringDecoder.decode(byteArrayOf(), 123) +
                        ResetScheduler.formatDateTime(nextAllowed) + NativeStringDecoder.decode(byteArrayOf(), 102) +
                        ResetScheduler.formatDateTime(now)
                )

                // after is strict, so a run at exactly nextAllowed does not increment.
                if (now.after(nextAllowed)) {
                    statusHolder.info(
                        decodeString(byteArrayOf(), 113) + stored.intValue +
                            decodeString(byteArrayOf(), 177) + (stored.intValue + 1) + ")"
                    )
                    AnalyticsTracker.sendMessage(decodeString(byteArrayOf(), 98))
                    store.putInt(workName, stored.intValue + 1)
                } else {
                    statusHolder.warn(decodeString(byteArrayOf(), 209) + stored.intValue + ")")
                }
            }

            // The work is reported as successful before the next run is computed and scheduled.
            completer.set(Result.success())

            // Next run: tomorrow at 01:00:01.
            val nextRun = Calendar.getInstance()
            // Keeps today's date but replaces the time with 01:00:01; this overload does not reset
            // milliseconds, so the current millisecond carries over.
            nextRun.set(
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DATE),
                1,
                0,
                1
            )
            // Adding to DATE rolls over month and year ends, so December 31 becomes January 1.
            nextRun.add(Calendar.DATE, 1)

            // Example: at 23:00:00 the next run is 01:00:01, giving 7,201,000 ms.
            val delayMs = nextRun.timeInMillis - System.currentTimeMillis()
            statusHolder.info(
                decodeString(byteArrayOf(), 51) + ResetScheduler.formatDateTime(nextRun) +
                    decodeString(byteArrayOf(), 90) + ResetScheduler.formatDuration(delayMs) + ")"
            )

            // Passes whole seconds; integer division drops leftover milliseconds, so 7,201,500 ms
            // becomes 7201.
            ResetScheduler.scheduleRetry(delayMs / 1000)
        }
    }
}
