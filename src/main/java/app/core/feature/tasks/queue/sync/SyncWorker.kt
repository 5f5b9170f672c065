package app.core.feature.tasks.queue.sync

import app.ads.cache2.TaskQueue
import app.work.backoff.ListPolicyBase

/**
 * The delayed task that TaskQueue.enqueue schedules: it goes over the queue (TaskQueue.tasks drops
 * the tasks whose pending check is done) and is due again after the queue's timeout while tasks
 * remain. It runs while the queue is switched on.
 */
class SyncWorker : ListPolicyBase() {
    override val tag: String get() = TaskQueue.TAG

    override val isEnabled: Boolean get() = TaskQueue.getInstance().isEnabled

    override fun getDelayMillis(attemptCount: Int): Long = TaskQueue.getInstance().timeoutMillis

    override suspend fun runWork(): Boolean = TaskQueue.getInstance().tasks.isEmpty()
}
