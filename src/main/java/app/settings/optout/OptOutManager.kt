/*
 * A process-wide singleton that chooses a PermissionChecker on first use and routes opt-out writes
 * and reads through it. FeatureFlags.isEnabled picks ProviderOptOut or DisabledOptOut only once,
 * and that choice is kept for the instance's lifetime even if the flag changes later. Both public
 * calls turn exceptions into false and log the result through KeyHolder. start subscribes to
 * SessionRepository responses and schedules ReminderWorker after each one.
 */
package app.settings.optout

import android.content.Context
import app.codec.format.builder.LogFormatter
import app.codec.strings.decode.StringDecoder
import app.crypto.aes.KeyHolder
import app.work.backoff.DelayedTaskWorker
import app.device.check.DisabledOptOut
import app.device.check.PermissionChecker
import app.device.check.ProviderOptOut
import app.timer.worker.ReminderWorker
import app.config.runtime.flags.FeatureFlags
import app.net.model.ApiResponse
import app.network.api.coroutine.SessionRepository
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.TimeUnit

class OptOutManager private constructor() {

    private val implLazy = lazy {
        if (FeatureFlags.isEnabled()) ProviderOptOut() else DisabledOptOut()
    }

    private val impl: PermissionChecker get() = implLazy.value

    fun setOptOut(context: Context, optOut: Boolean): Boolean {
        // Any exception gives the same false as a failed provider update, so callers cannot tell
        // the two apart.
        val result = try {
            impl.checkPermission(context, optOut)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        KeyHolder.logTagged(
            NativeStringDecoder.decode(byteArrayOf(), 235),
            LogFormatter.concat(byteArrayOf(), 66, StringBuilder(), result)
        )
        return result
    }

    fun isOptedIn(context: Context): Boolean {
        // The checker's exceptions are caught here, so a provider failure is reported as not opted
        // in.
        val result = try {
            impl.isGranted(context)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        KeyHolder.logTagged(
            NativeStringDecoder.decode(byteArrayOf(), 184),
            NativeStringDecoder.decode(byteArrayOf(), 168) + result
        )
        return result
    }

    fun start() {
        if (FeatureFlags.isEnabled()) {
            // The flag is read again here, separately from the cached checker choice, and this
            // class never removes the observer it registers.
            SessionRepository.getInstance().processResponses().observeForever { response ->
                scheduleRefresh(response)
            }
        }
    }

    // Runs the worker five seconds after each emitted response.
    private fun scheduleRefresh(response: ApiResponse<*>) {
        DelayedTaskWorker.schedule(
            ReminderWorker::class.java,
            TimeUnit.SECONDS.toMillis(5)
        )
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 242)

        /**
         * Kotlin's default synchronized lazy ensures that concurrent first calls share a single
         * instance.
         */
        private val instanceLazy = lazy { OptOutManager() }

        @JvmStatic
        fun getInstance(): OptOutManager = instanceLazy.value
    }
}
