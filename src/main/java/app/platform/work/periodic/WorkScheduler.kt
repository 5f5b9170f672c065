package app.platform.work.periodic

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.base3.AppContextHolder
import java.util.concurrent.TimeUnit

/** Schedules a worker once after a delay, one at a time per worker class. */
object WorkScheduler {
    @JvmStatic
    fun schedule(worker: Class<out ListenableWorker>, delayMillis: Long) {
        scheduleWithConstraints(worker, delayMillis) { }
    }

    @JvmStatic
    fun scheduleWithConstraints(
        worker: Class<out ListenableWorker>,
        delayMillis: Long,
        configure: (Constraints.Builder) -> Unit,
    ) {
        val constraints = Constraints.Builder().also(configure).build()
        val request = OneTimeWorkRequest.Builder(worker)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(AppContextHolder.appContext)
            .enqueueUniqueWork(worker.name, ExistingWorkPolicy.KEEP, request)
    }
}
