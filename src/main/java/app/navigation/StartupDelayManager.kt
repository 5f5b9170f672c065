/*
 * Gates app startup through a lazily created singleton, calling back once a logged-in session is
 * seen or a timeout passes. start records the callback, signals foreground to SessionFacade and
 * observes session state so that a non-null emission tries an unforced complete. It also launches
 * a forced complete after a delay in the activity's lifecycleScope, then runs the pending
 * bootstrap task on the calling thread and logs how long it took. complete requires a session
 * token unless forced, so an early emission without a token leaves the timer to finish.
 */
package app.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.binding.state.AppBootstrap
import app.crashreport.fragment.LogHelper
import app.databinding.util.NetworkUtils
import app.databinding.mapper2.Logger2
import app.imageloader.resource.Callback2
import app.network.api.coroutine.SessionRepository
import app.settings.SettingsStore
import app.ui.base3.AppContextHolder
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import session.facade.SessionFacade
import strguard.runtime.strings.codec.text.StringDecoder.decodeString

class StartupDelayManager private constructor() {

    private var delayJob: Job? = null
    private var readyCallback: Callback2<Boolean>? = null

    private fun isLoggedIn(): Boolean {
        if (SessionRepository.getInstance().token == null) {
            LogHelper.logWarn(
                NativeStringDecoder.decode(byteArrayOf(), 219),
                NativeStringDecoder.decode(byteArrayOf(), 30)
            )
            return false
        }
        return true
    }

    private fun complete(source: String, force: Boolean = false): Boolean {
        LogHelper.logWarn(
            NativeStringDecoder.decode(byteArrayOf(), 143),
            decodeString(byteArrayOf(), 29) + source + NativeStringDecoder.decode(byteArrayOf(), 143) + force
        )
        // Unforced calls from the observer return false with no side effects when the token is
        // null. The timer path passes force = true and so always proceeds past this check.
        if (!force && !isLoggedIn()) return false

        LogHelper.logWarn(
            NativeStringDecoder.decode(byteArrayOf(), 145),
            NativeStringDecoder.decode(byteArrayOf(), 166)
        )
        SettingsStore.instance.lastLaunchTime = System.currentTimeMillis()
        // Clearing the callback right after accept keeps a second completion from notifying again.
        // Cancelling delayJob stops the pending timer when the observer succeeds first.
        readyCallback?.accept(true)
        readyCallback = null
        delayJob?.cancel()
        delayJob = null
        return true
    }

    fun getDelayMillis(): Long {
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getApplication())) return 0L

        // A stored lastLaunchTime below 1000 ms since the epoch, such as 0, counts as never
        // launched. complete overwrites it with the current time.
        val isFirstInstall = SettingsStore.instance.lastLaunchTime < 1000L
        // Both cases use the same delay
        return if (isFirstInstall) 3_000L else 3_000L
    }

    fun start(activity: FragmentActivity, callback: Callback2<Boolean>) {
        readyCallback = callback
        SessionFacade.onForeground()

        SessionRepository.getInstance().stateLiveData
            .observe(activity) { if (it != null) complete(decodeString(byteArrayOf(), 235)) }

        delayJob = activity.lifecycleScope.launch {
            val delayMs = getDelayMillis()
            LogHelper.logWarn(
                decodeString(byteArrayOf(), 241),
                decodeString(byteArrayOf(), 190) + delayMs
            )
            delay(delayMs)
            complete(NativeStringDecoder.decode(byteArrayOf(), 44), force = true)
        }

        // Runs the pending bootstrap task and logs how long it took
        val label = NativeStringDecoder.decode(byteArrayOf(), 33)
        // This timing starts only after the observer and timer are set up, so elapsed covers just
        // runPendingTask. For example, a start of 1000 and an end of 1040 log 40.
        val startTime = System.currentTimeMillis()
        AppBootstrap.runPendingTask()
        val elapsed = System.currentTimeMillis() - startTime
        Logger2.log(
            decodeString(byteArrayOf(), 236),
            "[" + label + decodeString(byteArrayOf(), 134) + elapsed + NativeStringDecoder.decode(byteArrayOf(), 23)
        )
    }

    companion object InstanceHolder {
        private val instanceLazy: Lazy<StartupDelayManager> = lazy { StartupDelayManager() }
        fun getInstance(): StartupDelayManager = instanceLazy.value
        private val logTag: String = NativeStringDecoder.decode(byteArrayOf(), 170)
    }
}
