package app.cache.expiring

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs suspending tasks one after another, in the order they were queued (the route splash: its ad step,
 * then its route step). A task that answers false ends the run.
 */
class SerialTaskQueue {

    interface Task {
        suspend fun execute(): Boolean
    }

    class Factory {
        fun newQueue(): SerialTaskQueue = SerialTaskQueue()
    }

    /** Hands on the first result only: a step whose callback fires again doesn't resume its task twice. */
    class OnceContinuation<T>(private val continuation: Continuation<T>) : Continuation<T> {
        private val resumed = AtomicBoolean(false)

        override val context: CoroutineContext
            get() = continuation.context

        override fun resumeWith(result: Result<T>) {
            if (resumed.compareAndSet(false, true)) {
                continuation.resumeWith(result)
            }
        }
    }

    private val tasks = ArrayDeque<Task>()

    fun enqueue(task: Task) {
        tasks.addLast(task)
    }

    suspend fun drain() {
        while (tasks.isNotEmpty()) {
            if (!tasks.removeFirst().execute()) {
                tasks.clear()
            }
        }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
