/*
 * Shows two ad slots in a row after an optional wait measured from startTime, and lets a caller
 * suspend until both have finished. awaitConfirmation reads the configured wait, logs the elapsed
 * and remaining time, and sleeps off the remainder unless skipDelay is set. It then asks
 * promptWithLifecycle for a first slot. That slot's consumer requests the second slot, and the
 * second slot's consumer resumes the suspended coroutine. skipDelay both removes the wait and
 * switches both slot ids.
 */
package app.notify.fragment

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.state.AnalyticsTracker
import app.binding.state.AppBootstrap
import app.codec.concat.core.StringConcat
import app.codec.strings.cipher.core.StringDecoder
import app.http.log.LogManager
import app.ads.cache2.AdManager
import app.filter.item.RequestState
import app.binding.base.ConsoleLogHandler
import app.ads.internal.AdManager as AdPresenter
import app.startup.AppBootstrap as ConfigStore
import com.natives.codec.strings.NativeStringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * startTime is compared with System.currentTimeMillis, so it must come from the same clock and be
 * set before awaitConfirmation runs.
 */
class DelayedPrompt(
    private val skipDelay: Boolean,
    var startTime: Long,
    activity: FragmentActivity
) : WeakRefHolder<FragmentActivity>(activity) {

    /**
     * Decoded again on every read; nothing is cached.
     */
    override val tag: String get() {
        return NativeStringDecoder.decode(byteArrayOf(), 202)
    }

    /**
     * The getter fetches the logger from LogManager on each access.
     */
    private val logger
        get() = LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 33))

    /**
     * 按广告位请求展示，结束后回调 consumer
     * @param adSlotId 广告位Id
     * @param consumer 结束后的回调
     */
    private fun promptWithLifecycle(adSlotId: String, activity: LifecycleOwner, consumer: Consumer<Boolean?>) {
        // An unavailable slot is only logged and tracked; the method does not return, so the
        // request below is still launched.
        if (!AdManager.getInstance().isAvailable(adSlotId)) {
            val log = logger
            val message = StringBuilder()
            StringConcat.appendTo(byteArrayOf(), 157, message, adSlotId)
            log.info(message.append(NativeStringDecoder.decode(byteArrayOf(), 210)).toString())
            AnalyticsTracker.logEvent(
                StringDecoder.decode(byteArrayOf(), 77), mapOf(
                    StringConcat.concat(byteArrayOf(), 105, StringBuilder(), adSlotId) to
                        NativeStringDecoder.decode(byteArrayOf(), 136)
                )
            )
        }

        // The call returns at once. The outcome reaches consumer later from inside the activity's
        // lifecycleScope, so this work stops if that scope is cancelled.
        activity.lifecycleScope.launch {
            ActivityWaiter.waitForActivity(activity) {
                AdPresenter.getInstanceLazy().dismissAd(
                    activity,
                    adSlotId,
                    object : ConsoleLogHandler() {
                        // Only this callback and onDetailEvent call consumer, always with true;
                        // onWarnEvent just records an event.
                        override fun onDebugEvent(state: RequestState) {
                            consumer.accept(true)
                        }

                        override fun onWarnEvent(state: RequestState) {
                            AnalyticsTracker.logEvent(
                                StringDecoder.decode(byteArrayOf(), 137), mapOf(
                                    StringDecoder.decode(byteArrayOf(), 107) + adSlotId to
                                        NativeStringDecoder.decode(byteArrayOf(), 52)
                                )
                            )
                        }

                        override fun onDetailEvent(state: RequestState) {
                            consumer.accept(true)
                        }
                    }
                )
            }
        }
    }

    override suspend fun awaitConfirmation(): Result<Boolean> {
        // Taken once and reused for both slot requests and for reading the Intent.
        val activity = requireActivity()
        // 配置的等待秒数，缺省为 10 秒
        val delayTime = ConfigStore
            .instance
            .decodeText(NativeStringDecoder.decode(byteArrayOf(), 42))
            .toIntOrNull() ?: 10
        // Missing or non-numeric config falls back to 10, giving 10000 ms.
        val thresholdMs = delayTime * 1000L
        logger.info(StringDecoder.decode(byteArrayOf(), 216) + startTime + "]")
        // 计算已经运行的时间
        val elapsedTime = System.currentTimeMillis() - startTime
        // Example: a threshold of 10000 with startTime 3000 ms ago gives 7000 ms left; if 12000 ms
        // have passed, the value is -2000 and no wait happens.
        val remainingTime = thresholdMs - elapsedTime

        // 读取 Intent 附加参数
        val source = activity
            .intent
            .getStringExtra(NativeStringDecoder.decode(byteArrayOf(), 213)) ?: ""

        // 埋点请求
        AnalyticsTracker.logEvent(NativeStringDecoder.decode(byteArrayOf(), 217), mapOf(
            StringDecoder.decode(byteArrayOf(), 184) to StringDecoder.decode(byteArrayOf(), 147),
            NativeStringDecoder.decode(byteArrayOf(), 42) to source,
            NativeStringDecoder.decode(byteArrayOf(), 26) to elapsedTime.toString(),
            StringDecoder.decode(byteArrayOf(), 168) to remainingTime.toString()
        ))

        // 未跳过且未到时间时，先等待剩余时间
        if (!skipDelay && remainingTime > 0) {
            delay(remainingTime)
        }
        // Suspends until the second slot's consumer resumes the continuation; cancelling the
        // caller cancels this wait.
        coroutineScope {
            // 依次请求两个广告位，第二个结束后恢复协程
            suspendCancellableCoroutine<Unit> { continuation ->
                val slotId = if (AppBootstrap.isAdSwitchOn())
                    // Without skipDelay, the first slot depends on AppBootstrap.isAdSwitchOn.
                    StringDecoder.decode(byteArrayOf(), 191) else
                    StringDecoder.decode(byteArrayOf(), 94)
                promptWithLifecycle(
                    if (skipDelay) StringDecoder.decode(byteArrayOf(), 97) else slotId,
                    activity,
                    // 第一次回调后请求第二个广告位
                    object : Consumer<Boolean?> {
                        override fun accept(value: Boolean?) {
                            promptWithLifecycle(
                                if (skipDelay)
                                    NativeStringDecoder.decode(byteArrayOf(), 255) else
                                    NativeStringDecoder.decode(byteArrayOf(), 213),
                                activity,
                                // 第二次回调后继续执行
                                object : Consumer<Boolean?> {
                                    override fun accept(ok: Boolean?) {
                                        // Resuming twice would throw, and a second call can come
                                        // if both handler callbacks fire, so an inactive or
                                        // already-resumed continuation is ignored.
                                        if (continuation.isActive) {
                                            // 恢复协程
                                            continuation.resume(Unit)
                                        }
                                    }
                                })
                        }
                    })
            }
        }
        // Reached only after both slots report back; cancellation leaves by exception instead.
        return Result.success(true)
    }
}
