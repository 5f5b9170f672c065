package app.cache.expiring

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The serial task queue: its tasks run one after another until one answers false or none is left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SerialTaskQueueTest {

    @Test
    fun aQueueRunToItsEndCompletesAndOneStoppedByATaskCancels() {
        assertEquals(listOf("task", "task", "complete"), drain(true, true))
        assertEquals(listOf("task", "cancel"), drain(false, true))
    }

    private fun drain(vararg answers: Boolean): List<String> {
        val seen = mutableListOf<String>()
        val queue = SerialTaskQueue.newQueue()
        answers.forEach { answer -> queue.enqueue(SerialTaskQueue.FunctionTask { seen += "task"; answer }) }
        queue.completeAction = Runnable { seen += "complete" }
        queue.cancelAction = Runnable { seen += "cancel" }
        runBlocking { queue.drain() }
        return seen
    }
}
