/*
 * Runs a ScheduledTask whose class name arrives in WorkManager input data, then schedules that
 * task again. The companion Scheduler builds a one-time request for this worker that carries the
 * task's class name, and enqueues it as unique work named after that class with REPLACE, so each
 * task class has at most one pending request. doWork loads that class by reflection, calls runWork
 * and then onResult, and maps the boolean to success or failure. Its finally block calls
 * Scheduler.schedule again for enabled tasks, which keeps the cycle going.
 */
package app.work.backoff

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.codec.strings.decodeString
import app.config2.Preferences
import app.crypto.aes.AppContext
import app.crypto.aes.KeyHolder
import app.imageloader.log.LogUtils
import app.imageloader.resource.Callback2
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.TimeUnit

class DelayedTaskWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    /**
     * Returns failure for a blank class name, a class that is not a ScheduledTask, a failed cast
     * or any thrown error, and returns success only when runWork returns true.
     */
    override suspend fun doWork(): Result {
        // Stays null when anything throws, so the last line then reports failure.
        var retVal: Result? = null
        // Declared outside the try so the finally block can still reschedule the task when runWork
        // or onResult throws.
        var task: ScheduledTask? = null
        try {

            val className =
                inputData.getString(decodeString(byteArrayOf(), 5))
            if (className.isNullOrEmpty()) {
                LogUtils.TaggedLogger.log(
                    Preferences.Companion.LOG,
                    NativeStringDecoder.decode(byteArrayOf(), 206),
                    NativeStringDecoder.decode(byteArrayOf(), 241)
                )
                return Result.failure()
            }
            // An unknown name throws here and is caught below; task is still null then, so nothing
            // is rescheduled.
            val clazz =
                Class.forName(className)
            if (!ScheduledTask::class.java.isAssignableFrom(clazz)) {
                LogUtils.TaggedLogger.log(
                    KeyHolder.LOG,
                    decodeString(byteArrayOf(), 250),
                    "${decodeString(byteArrayOf(), 208)}$clazz${NativeStringDecoder.decode(byteArrayOf(), 238)}"
                )
                return Result.failure()
            }

            // Needs a public no-argument constructor; instantiation errors are caught by the catch
            // below.
            task = clazz.newInstance() as? ScheduledTask
            if (task == null) {
                LogUtils.TaggedLogger.log(
                    Preferences.Companion.LOG,
                    decodeString(byteArrayOf(), 18),
                    decodeString(byteArrayOf(), 108)
                )
                return Result.failure()
            }

            val result = task.runWork()
            LogUtils.TaggedLogger.log(
                KeyHolder.LOG,
                NativeStringDecoder.decode(byteArrayOf(), 184),
                "${NativeStringDecoder.decode(byteArrayOf(), 73)}$result"
            )
            task.onResult(result)
            // Failure ends this request, so the only follow-up run is the one the finally block
            // enqueues.
            retVal = if (result) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            // Enabled tasks are scheduled again after every run, whatever its outcome
            if (null != task && task.isEnabled) {
                val priority = task.priority(true)
                // Example: priority(true) yields a priority for which getDelayMillis returns 0,
                // giving a 1 ms delay; 60000 gives 60001 ms.
                val delay = task.getDelayMillis(priority) + 1L
                Scheduler.schedule(task.javaClass, delay)
            }
        }
        // Null here means an exception was caught, which counts as failure.
        return retVal ?: Result.failure()
    }

    companion object Scheduler {
        private val LOG_TAG = decodeString(byteArrayOf(), 82)

        @JvmField
        val TAG = decodeString(byteArrayOf(), 168)

        /**
         * The caller's callback receives a fresh builder and adds constraints to it before build
         * is called.
         */
        fun <T : ScheduledTask?> enqueueWork(
            taskClazz: Class<T>,
            delayMillis: Long = 0,
            configuration: Callback2<Constraints.Builder?>
        ) {
            val builder = Constraints.Builder()
            configuration.accept(builder)
            val constraints = builder.build()

            // Create a unique name for the work request to prevent duplicates
            val uniqueWorkName = taskClazz.name

            val logMessage = StringBuilder()
            CommonUtils.appendDecodedWithString(byteArrayOf(), 233, logMessage, uniqueWorkName)
            LogUtils.TaggedLogger.log(
                Preferences.Companion.LOG, decodeString(byteArrayOf(), 178),
                CommonUtils.buildDecodedWithLong(byteArrayOf(), 64, logMessage, delayMillis)
            )

            // The worker reads this class name back in doWork to create the task.
            val inputData: Data =
                Data.Builder()
                    .putString(decodeString(byteArrayOf(), 47), uniqueWorkName)
                    .build()

            // Backoff criteria apply only when a run returns retry; doWork returns only success or
            // failure.
            val workRequest = OneTimeWorkRequest.Builder(DelayedTaskWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000L, TimeUnit.SECONDS
                )
                .setInputData(inputData)
                .build()

            val workManager = WorkManager.getInstance(AppContext.instance.getApplication())

            // It cancels any previous work with the same unique name and starts the new one.
            workManager.enqueueUniqueWork(
                uniqueWorkName,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }

        /**
         * Leaves the builder untouched, so requests enqueued with it have no constraints; the one
         * shared instance serves every task class.
         */
        internal class NoOpConstraints<T> : Callback2<Constraints.Builder?> {
            override fun accept(builder: Constraints.Builder?) {
                // NOOP
            }

            companion object {
                val instance: Scheduler.NoOpConstraints<*> =
                    DelayedTaskWorker.Scheduler.NoOpConstraints<Any?>()
            }
        }

        /**
         * Cancels by the unique work name, which is the class name that enqueueWork uses; here tag
         * is that name, not a WorkManager tag.
         */
        fun <T : ScheduledTask?> cancelWork(taskClazz: Class<T>) {
            val tag = taskClazz.name
            LogUtils.TaggedLogger.log(
                Preferences.Companion.LOG, NativeStringDecoder.decode(byteArrayOf(), 81),
                CommonUtils.buildDecodedWithString(byteArrayOf(), 18, StringBuilder(), tag)
            )
            val workManager = WorkManager.getInstance(AppContext.instance.getApplication())
            workManager.cancelUniqueWork(tag)
        }

        /**
         * Enqueues with no constraints; the default delay of 0 lets the task run as soon as
         * WorkManager allows.
         */
        fun <T : ScheduledTask?> schedule(taskClazz: Class<T>, delayMillis: Long = 0) {
            DelayedTaskWorker.Scheduler.enqueueWork(
                taskClazz, delayMillis,
                NoOpConstraints.instance
            )
        }
    }
}
