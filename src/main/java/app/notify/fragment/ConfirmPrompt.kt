/*
 * Shows an ad as a confirmation step on an activity, then suspends until that ad's listener
 * reports an outcome. It first logs a tracking event, then waits for one of two listener
 * callbacks. Only after it resumes does it request three further ads with plain handlers.
 */
package app.notify.fragment

import androidx.fragment.app.FragmentActivity

import com.natives.codec.strings.NativeStringDecoder

import app.codec.strings.decodeString
import app.startup.AppBootstrap
import app.binding.state.EventTracker
import app.binding.base.ConsoleLogHandler
import app.ads.internal.AdManager
import app.filter.item.RequestState

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class ConfirmPrompt(private val cancellable: Boolean, activity: FragmentActivity) :
    WeakRefHolder<FragmentActivity>(activity) {
    override val tag: String
        get() = NativeStringDecoder.decode(byteArrayOf(), 205)
    /**
     * Reads a decoded setting as whole seconds and converts it to milliseconds; a non-numeric
     * value falls back to 15, giving 15000.
     */
    override val timeoutMillis: Long
        get() = (AppBootstrap.instance.decodeText(NativeStringDecoder.decode(byteArrayOf(), 231))
            .toLongOrNull() ?: 15L) * 1000L

    override suspend fun awaitConfirmation(): Result<Boolean> {
        // Logs one event whose single map key is a common prefix with a suffix that depends on
        // cancellable.
        EventTracker.track(
            NativeStringDecoder.decode(byteArrayOf(), 190),
            mapOf(
                (decodeString(
                    byteArrayOf(),
                    231
                ) + if (cancellable) decodeString(
                    byteArrayOf(),
                    35
                ) else NativeStringDecoder.decode(byteArrayOf(), 119)) to NativeStringDecoder.decode(
                    byteArrayOf(),
                    133
                )
            )
        )

        // Fetched before suspending, so an activity that is already collected throws here and no
        // ad is requested.
        val activity = requireActivity()
        var listener: ConsoleLogHandler? = null
        // The outcome is always wrapped as success; if the coroutine is cancelled, a
        // CancellationException is thrown instead and the follow-up requests below are skipped.
        return Result.success(suspendCancellableCoroutine { continuation ->
            // Resumes with true on the trace event and with false on the detail event
            listener = object : ConsoleLogHandler() {
                override fun onTraceEvent(state: RequestState) {
                    super.onTraceEvent(state)
                    // The isActive check lets only the first callback resume, since resuming twice
                    // would throw.
                    if (continuation.isActive) continuation.resume(true)
                    listener = null
                }

                override fun onDetailEvent(state: RequestState) {
                    super.onDetailEvent(state)
                    if (continuation.isActive) continuation.resume(false)
                    listener = null
                }
            }
            AdManager.getInstanceLazy().showAd(
                activity,
                if (cancellable) decodeString(byteArrayOf(), 225) else decodeString(
                    byteArrayOf(),
                    109
                ),
                listener!!
            )
        }.also {
            // Runs only after resumption, with throwaway handlers whose outcome is ignored; the
            // first choice again depends on cancellable.
            AdManager.getInstanceLazy().showAd(
                activity,
                if (cancellable) decodeString(byteArrayOf(), 217) else decodeString(
                    byteArrayOf(),
                    168
                ),
                ConsoleLogHandler()
            )
            AdManager.getInstanceLazy().showAd(
                activity,
                decodeString(byteArrayOf(), 224),
                ConsoleLogHandler()
            )
            AdManager.getInstanceLazy().showAd(
                activity,
                decodeString(byteArrayOf(), 7),
                ConsoleLogHandler()
            )
        })
    }
}
