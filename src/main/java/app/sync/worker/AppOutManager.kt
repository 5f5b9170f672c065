/*
 * Reports a fixed sequence of events, one per run, from a WorkManager worker that reschedules
 * itself. The position in the sequence and the time of the last report are kept in Prefs. Each
 * event name also gets a "reported" flag in MMKV. A run completes its future from a coroutine and
 * then schedules the next run through UniqueWorkScheduler. The gap to the next run is the
 * difference between cumulative delays. The chain ends once the last index has run.
 */
package app.sync.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.binding.state.AppBootstrap
import app.binding.state.EventTracker
import app.cache.dao.Prefs
import app.codec.strings.decodeString
import app.data.local.prefs.keys.PrefKeys
import app.http.log.LogManager
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import com.google.common.util.concurrent.ListenableFuture
import com.tencent.mmkv.MMKV
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppOutManager(
    context: Context,
    workerParams: WorkerParameters
) : ListenableWorker(context, workerParams) {

    companion object {
        val logTag = PrefKeys.ServiceNameProvider.workerTag()
        fun uniqueName(): String = logTag
        /**
         * Computed once and used only as the logger's tag.
         */
        private val prefsName = CommonUtils.appendDecodedResult(byteArrayOf(), 81, StringBuilder(), logTag)

        val indexKey = PrefKeys.ServiceNameProvider.indexKey()

        val timeKey = PrefKeys.ServiceNameProvider.timeKey()

        /**
         * Delays are in seconds and indexed like eventNames. Each value is measured from the first
         * event time, not from the previous run.
         */
        val delays = longArrayOf()
        private val extraDelays = longArrayOf()
        val eventNames = arrayOf(
            NativeStringDecoder.decode(byteArrayOf(), 216),
            decodeString(byteArrayOf(), 52),
            NativeStringDecoder.decode(byteArrayOf(), 159),
            NativeStringDecoder.decode(byteArrayOf(), 40),
            NativeStringDecoder.decode(byteArrayOf(), 231),
            NativeStringDecoder.decode(byteArrayOf(), 121),
            decodeString(byteArrayOf(), 239)
        )

        private val logger: LogManager.TaggedLogger
            get() = LogManager.getLogger(prefsName)
    }

    /**
     * The returned future resolves only when handleWorkWithDelay calls completer.set inside its
     * coroutine.
     */
    override fun startWork(): ListenableFuture<Result> {
        logger.info("$logTag ${PrefKeys.ServiceNameProvider.workStartLabel()}")

        return CallbackToFutureAdapter.getFuture { completer ->
            handleWorkWithDelay(completer)
            // 作为 future 的调试标签
            logTag
        }
    }

    private fun handleWorkWithDelay(completer: CallbackToFutureAdapter.Completer<Result>) {
        GlobalScope.launch {
            val delays = AppOutManager.delays

            // 获取当前索引和上次执行时间
            val currentIndex = Prefs.getInt4(indexKey, 0)
            Prefs.getLong3(timeKey, 0L)

            // 首次执行逻辑
            if (currentIndex == 0) {
                // If loading fails, 0 is used, so the elapsed time becomes the full current epoch
                // time in milliseconds.
                val firstEventTime: Long = try {
                    AppBootstrap.loadTimestamp().blockingGet()
                } catch (e: Exception) {
                    0L
                }
                val firstDelay = delays[0]
                val endTime = System.currentTimeMillis()
                // Example: delays[0]=3600 and 1,000,000 ms elapsed gives 1,000,000 - 3,600,000 =
                // -2,600,000, which is too early.
                val timeRemaining = abs(endTime - firstEventTime) - firstDelay * 1000L

                if (timeRemaining < 0) {
                    // The run still reports success, because the retry is scheduled as separate
                    // work rather than by WorkManager's retry.
                    completer.set(Result.success())
                    logger.debug(NativeStringDecoder.decode(byteArrayOf(), 165))
                    // Example: 2,600,000 / 1000 + 1 = 2601 s. The +1 makes the next run land after
                    // the threshold, not just before it.
                    UniqueWorkScheduler.checkExistingWork(abs(timeRemaining) / 1000 + 1)
                    return@launch
                }
            }

            // 获取要报告的事件名称
            val eventToReport = eventNames.getOrNull(currentIndex)

            // An index beyond the names ends the chain without reporting or scheduling again.
            if (eventToReport == null) {
                completer.set(Result.success())
                logger.debug(decodeString(byteArrayOf(), 110) + currentIndex + "]")
                return@launch
            }

            // 报告事件
            markEventReported(eventToReport)
            val currentTime = System.currentTimeMillis()
            Prefs.putLong(timeKey, currentTime)

            val builder = StringBuilder()
            builder.append(logTag)
            CommonUtils.appendDecodedIndex(byteArrayOf(), 51, builder, currentIndex)
            logger.info(builder.append(NativeStringDecoder.decode(byteArrayOf(), 219)).append(eventToReport).toString())

            // Success is set before the next run is scheduled, so the lines below run after the
            // future has resolved.
            completer.set(Result.success())

            // 处理下一个延迟
            var nextIndex = currentIndex + 1
            // Clamping to the last index makes nextIndex equal currentIndex on the final event,
            // which skips rescheduling.
            if (nextIndex >= eventNames.size) {
                nextIndex = eventNames.lastIndex
            }

            if (nextIndex != currentIndex) {
                Prefs.putInt(indexKey, nextIndex)

                // Example: delays[0]=3600 and delays[1]=86400 give a gap of 82,800 s.
                val delaySeconds = delays[nextIndex] - delays[currentIndex]
                val nextExecuteMessage = PrefKeys.ServiceNameProvider.nextRunLabel()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = currentTime + delaySeconds * 1000L
                val formattedTime = UniqueWorkScheduler.formatDateTime(calendar)
                LogManager.logDefault("$nextExecuteMessage $formattedTime")

                UniqueWorkScheduler.checkExistingWork(delaySeconds)
            }
        }
    }

    private fun markEventReported(eventName: String) {
        // The MMKV flag keyed by the event name stops repeated runs at the same index from sending
        // the event twice. The flag is set only after sendEvent returns.
        if (!MMKV.defaultMMKV().getBoolean(eventName, false)) {
            EventTracker.sendEvent(
                NativeStringDecoder.decode(byteArrayOf(), 131),
                mapOf(NativeStringDecoder.decode(byteArrayOf(), 35) to eventName)
            )
            MMKV.defaultMMKV().putBoolean(eventName, true)
        }
    }
}
