package app.binding.state.work.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.binding.state.report.core.ReportManager

/** Sends the queued start-up reports once the network is there. */
class UploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        ReportManager.getInstance().flush(true)
        TaskCounter.count++
        return Result.success()
    }
}
