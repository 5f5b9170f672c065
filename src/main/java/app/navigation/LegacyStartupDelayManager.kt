/*
 * Holds a process-wide startup gate that reports readiness to a caller when the session state
 * LiveData emits or when a network-dependent timer runs out, whichever comes first. start stores
 * the callback, observes session state for the activity's lifecycle and launches a delay coroutine
 * in the activity's lifecycleScope. Both paths end in complete, which records the launch time,
 * fires and clears the callback, and cancels the timer.
 */
package app.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.crashreport.fragment.LogHelper
import app.databinding.util.NetworkUtils
import app.imageloader.resource.Callback2
import app.network.api.coroutine.SessionRepository
import app.settings.SettingsStore
import app.ui.base3.AppContextHolder
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import strguard.runtime.strings.codec.text.StringDecoder.decodeString

class LegacyStartupDelayManager private constructor() {
    private var delayJob: Job? = null
    private var readyCallback: Callback2<Boolean>? = null

    /**
     * The callback is cleared after accept, so a later call from either path still updates
     * lastLaunchTime but does not notify again. The force flag is only logged here and does not
     * change the outcome.
     */
    private fun complete(source: String, force: Boolean = false): Boolean {
        LogHelper.logWarn(
            NativeStringDecoder.decode(byteArrayOf(), 222),
            decodeString(byteArrayOf(), 220) + source + decodeString(byteArrayOf(), 109) + force
        )

        SettingsStore.instance.lastLaunchTime = System.currentTimeMillis()
        readyCallback?.accept(true)
        readyCallback = null
        delayJob?.cancel()
        delayJob = null
        return true
    }

    /**
     * With no connectivity this returns 0 ms, so the timer completes on its next dispatch.
     * Otherwise it waits 5000 ms.
     */
    fun getDelayMillis(): Long {
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getApplication())) return 0L
        return 5000L
    }

    fun start(activity: FragmentActivity, callback: Callback2<Boolean>) {
        readyCallback = callback
        SessionRepository.getInstance().stateLiveData.observe(activity) {
            LogHelper.logWarn(
                decodeString(byteArrayOf(), 41),
                decodeString(byteArrayOf(), 241) + it?.data
            )
            complete(NativeStringDecoder.decode(byteArrayOf(), 48))
        }
        delayJob = activity.lifecycleScope.launch {
            val delayMs = getDelayMillis()
            LogHelper.logWarn(
                decodeString(byteArrayOf(), 214),
                NativeStringDecoder.decode(byteArrayOf(), 232) + delayMs
            )
            delay(delayMs)
            complete(decodeString(byteArrayOf(), 90), true)
        }
    }

    companion object LegacyInstanceHolder {
        private val instanceLazy: Lazy<LegacyStartupDelayManager> = lazy { LegacyStartupDelayManager() }

        fun getInstance(): LegacyStartupDelayManager = instanceLazy.value

        private val logTag: String = NativeStringDecoder.decode(byteArrayOf(), 65)
    }
}
