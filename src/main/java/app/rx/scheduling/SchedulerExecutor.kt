/*
 * Adapts an RxJava Scheduler to Executor, so executor-based code runs its tasks on that scheduler.
 */
package app.rx.scheduling

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

class SchedulerExecutor(private val scheduler: Scheduler) : Executor {

    override fun execute(runnable: Runnable) {
        scheduler.scheduleDirect(runnable)
    }
}
