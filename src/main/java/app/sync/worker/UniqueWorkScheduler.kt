/*
 * Schedules one-time WorkManager jobs under unique names and also offers small time-formatting
 * helpers. Each request gets a connected-network constraint and linear backoff from
 * configureRequest. checkExistingWork queries the AppOutManager unique work, then decides on an io
 * thread whether to enqueue it. scheduleRetry enqueues DailyResetWorker directly. Both scheduling
 * calls return early when the disabled flag is set, which only init assigns, so init should run
 * before scheduling.
 */
package app.sync.worker

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.concurrent.util.future.api.ResultFuture
import app.ui.base3.AppContextHolder
import app.databinding.util.ConfigGate
import app.rx.scheduling.SchedulerExecutor
import app.binding.state.AppBootstrap
import app.util.helpers.CommonUtils
import app.codec.strings.StringDecodeKt
import com.natives.codec.strings.NativeStringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object UniqueWorkScheduler {
    /** Transient backoff applied by [WorkManager] between attempts (seconds). */
    const val BACKOFF_SECONDS = 15L

    const val ONE_HOUR_SECONDS = 3600L

    /**
     * Defaults to false, so scheduling calls made before init proceed unchecked.
     */
    private var disabled: Boolean = false

    @JvmStatic
    fun formatDuration(millis: Long): String {
        // Example: 3725000 ms gives 3725 s, 62 min and 1 h, so the result is "1:2:5"; fields are
        // not zero-padded.
        val totalSeconds = millis / 1000
        val minutes = totalSeconds / 60
        val hours = minutes / 60
        return hours.toString() + ":" + (minutes - hours * 60) + ":" + (totalSeconds - minutes * 60)
    }

    private val context: Context
        get() = AppContextHolder.getApplication()

    @JvmStatic
    fun calcSecondsOffset(
        @IntRange(
            from = 0,
            to = 60
        ) targetSecond: Int
    ): Int {
        // Example: target 10 at clock second 45 gives 35. When the seconds match, diff is 0 and
        // the target itself is returned, so target 10 at second 10 yields 10.
        val diff = abs(targetSecond - Calendar.getInstance().get(Calendar.SECOND))
        return if (diff > 0) diff else targetSecond
    }

    private fun configureRequest(
        builder: OneTimeWorkRequest.Builder,
        initialDelay: Long
    ): OneTimeWorkRequest.Builder {
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The delay is applied in seconds and only when positive; zero or negative leaves the work
        // to start once its constraints are met.
        if (initialDelay > 0) {
            return builder
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF_SECONDS, TimeUnit.SECONDS)
                .setInitialDelay(initialDelay, TimeUnit.SECONDS)
        }
        return builder
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF_SECONDS, TimeUnit.SECONDS)
    }

    /**
     * Runs when the unique-work query completes and decides whether a new AppOutManager request is
     * enqueued.
     */
    private class WorkCheckRunnable : Runnable {
        private val future: ResultFuture<List<WorkInfo>>
        private val delayMillis: Long
        private val wm: WorkManager

        constructor(
            future: ResultFuture<List<WorkInfo>>,
            delayMillis: Long,
            wm: WorkManager
        ) {
            this.future = future
            this.delayMillis = delayMillis
            this.wm = wm
        }

        override fun run() {
            var existing: WorkInfo? = null
            try {
                // Only the first WorkInfo is checked. Any failure while reading the future is
                // swallowed and leaves existing null, so enqueueing goes ahead as if no work
                // existed.
                val list = future.get()
                if (list != null && !list.isEmpty()) existing = list.get(0) as WorkInfo?
            } catch (ignored: Throwable) {
            }

            // Work that is still enqueued, blocked or running is left alone; only finished or
            // absent work leads to a new request.
            if (existing != null && !existing.state.isFinished()) {
                AppBootstrap.getLogger().warn(AppOutManager.uniqueName() + StringDecodeKt.decode(byteArrayOf(), 142))
                return
            }

            // Constraints.NONE is set after configureRequest, so it replaces the connected-network
            // requirement while the backoff and delay stay.
            val request: OneTimeWorkRequest = UniqueWorkScheduler.configureRequest(
                OneTimeWorkRequest.Builder(AppOutManager::class.java),
                delayMillis
            )
                .setConstraints(Constraints.NONE)
                .build()

            wm.enqueueUniqueWork(
                AppOutManager.uniqueName(),
                ExistingWorkPolicy.REPLACE,
                request
            )
            AppBootstrap.getLogger().log(
                StringDecodeKt.decode(byteArrayOf(), 10) + delayMillis + NativeStringDecoder.decode(byteArrayOf(), 111)
            )
        }
    }

    fun checkExistingWork(delayMillis: Long) {
        if (disabled) return
        val wm = WorkManager.getInstance(context)
        val future = wm.getWorkInfosForUniqueWork(AppOutManager.uniqueName())
        // The listener runs on an RxJava io scheduler thread, so this method returns before any
        // enqueue decision is made.
        future.addListener(WorkCheckRunnable(future, delayMillis, wm), SchedulerExecutor(Schedulers.io()))
    }

    fun init() {
        val key = ConfigGate.configKey()
        // The blocked check is resolved from a key supplied by ConfigGate.
        disabled = ConfigGate.isBlocked(context, key)
    }

    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        // Calendar months are zero-based, hence the +1; as in formatDuration, no field is
        // zero-padded.
        return calendar.get(Calendar.YEAR)
            .toString() + '-' + (calendar.get(Calendar.MONTH) + 1) + '-' + calendar.get(
            Calendar.DAY_OF_MONTH
        ) + ' ' + calendar.get(Calendar.HOUR_OF_DAY) + ':' + calendar.get(Calendar.MINUTE) + ':' + calendar.get(
            Calendar.SECOND
        )
    }

    fun scheduleRetry(delayMillis: Long) {
        if (disabled) return
        val wm = WorkManager.getInstance(context)
        val request: OneTimeWorkRequest = configureRequest(
            OneTimeWorkRequest.Builder(DailyResetWorker::class.java),
            delayMillis
        ).build()
        // No state check is made here, unlike in checkExistingWork: any pending job under this
        // name is replaced, which restarts its delay.
        wm.enqueueUniqueWork(
            DailyResetWorker.uniqueName(),
            ExistingWorkPolicy.REPLACE,
            request
        )

        val logger = AppBootstrap.getLogger()
        val builder = StringBuilder()
        // Puts the decoded text and the delay into the log message.
        CommonUtils.appendDecoded(byteArrayOf(), 233, builder, delayMillis)
        logger.log(builder.append(NativeStringDecoder.decode(byteArrayOf(), 108)).toString())
    }
}
