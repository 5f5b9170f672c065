package app.cache.expiring

import app.databinding.mapper2.Logger2
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

/**
 * 任务执行者
 *
 */
class SerialTaskQueue private constructor() {

    companion object Factory {

        @JvmStatic
        fun newQueue(): SerialTaskQueue {
            return SerialTaskQueue()
        }

        /**
         * Runs func on the new queue before launching, so any tasks it enqueues are already
         * present when drain starts; with autoLaunch false the caller must call drain itself.
         */
        fun createQueue(
            scope: CoroutineScope, autoLaunch: Boolean = true,
            func: (SerialTaskQueue) -> Unit
        ): SerialTaskQueue {
            val queue = newQueue()
            func(queue)
            if (autoLaunch) {
                scope.launch {
                    queue.drain()
                }
            }
            return queue
        }
    }

    var completeAction: Runnable? = null
    var cancelAction: Runnable? = null

    private val jobs = LinkedList<Task>()

    /**
     * Set by the first drain and never cleared, so a later drain call on the same queue returns at
     * once.
     */
    private val running = AtomicBoolean(false)

    suspend fun drain() {

        // 防重复启动
        if (!running.compareAndSet(false, true)) {
            return
        }

        // Becomes true only when pop finds the queue empty, which marks a normal finish.
        var exception = false

        // 持续消费，直到队列为空或某个任务返回 false
        while (true) {

            val task = try {

                jobs.pop()
            } catch (e: Exception) {

                // 队列为空时 pop 抛出异常
                exception = true
                break
            } ?: break
            // A task returning false stops the loop and leaves any remaining tasks in the queue.
            val next = task.execute()
            if (next) {
                continue
            } else {
                break
            }
        }

        // An emptied queue runs completeAction, while a task returning false runs cancelAction;
        // for example, three tasks returning true, false, true run the first two, keep the third
        // queued and call cancelAction.
        if (exception) {
            completeAction?.run()
        } else {
            cancelAction?.run()
        }
    }

    fun enqueue(task: Task) {
        jobs.offer(task)
    }

    /**
     * Adds the task to apiQueue, which need not be this queue, and returns it to the caller.
     */
    fun scheduleFunction(apiQueue: SerialTaskQueue, func: () -> Boolean): Task {
        val task = FunctionTask(func)
        apiQueue.enqueue(task)
        return task
    }

    fun scheduleSuspend(apiQueue: SerialTaskQueue, func: (Continuation<Boolean>) -> Unit): Task {
        val task = SuspendTask(func)
        apiQueue.enqueue(task)
        return task
    }

    abstract class Task {
        abstract suspend fun execute(): Boolean
    }

    class FunctionTask(private val func: () -> Boolean) : Task() {
        override suspend fun execute(): Boolean = func()
    }

    class SuspendTask(private val func: (Continuation<Boolean>) -> Unit) : Task() {
        override suspend fun execute(): Boolean {
            // Suspends drain until func resumes the continuation, and the resumed Boolean decides
            // whether draining goes on.
            return suspendCoroutine { cont ->
                func(OnceContinuation(cont))
            }
        }
    }

    /**
     * 异步回调防重
     */
    class OnceContinuation(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {

        private val resumed = AtomicBoolean()

        override val context: CoroutineContext
            get() = delegate.context

        /**
         * Only the first resume reaches delegate; later calls are logged and dropped, so a
         * callback firing twice cannot resume the coroutine twice.
         */
        override fun resumeWith(result: Result<Boolean>) {
            if (resumed.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            } else {
                Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 123))
            }
        }
    }
}
