package app.binding.state.work.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.binding.state.cache.SessionCache

/** Refreshes the cached session values in the background. */
class RefreshWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        SessionCache.load()
        TaskCounter.count++
        return Result.success()
    }
}
