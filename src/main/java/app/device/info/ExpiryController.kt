/*
 * Decides whether an expiry time has passed and keeps the verdict in a persisted flag and a
 * LiveData. A provider gives the expiry as epoch seconds, either awaited in checkExpiryAsync or
 * pushed to the listener from registerTimeoutListener. Both paths go through scheduleExpiry, which
 * queues RefreshTask to run just after a future expiry so the check repeats. With no provider,
 * isActive reports true.
 */
package app.device.info

import androidx.lifecycle.MutableLiveData
import app.cache.dao.Prefs
import app.codec.strings.decodeString
import app.databinding.mapper2.Logger2
import app.time.sync.DeviceInfo
import app.work.backoff.DelayedTaskWorker
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.TimeUnit
import timer.TimeListener
import timer.TimerService

object ExpiryController {
    private val cacheKeyTwo = NativeStringDecoder.decode(byteArrayOf(), 199)

    private val cacheKey = byteArrayOf().decodeString(193)

    private var pendingCount = 0
    private val providerLazy = lazy<TimerService?> { null }

    fun isProviderMissing(): Boolean = getProvider() == null
    /**
     * This must be declared before expiredLiveData, whose initializer reads it. The stored flag
     * falls back to whether the provider is missing.
     */
    private val flagLazy = lazy {
        val prefs = byteArrayOf()
        val fallback = isProviderMissing()

        Prefs.getBoolean(NativeStringDecoder.decode(prefs, 46), fallback)
    }

    private val expiredLiveData = MutableLiveData<Boolean>(isFlagEnabled())

    fun isFlagEnabled(): Boolean = flagLazy.value

    fun reportProgress(next: Int, extra: Int) {
        getProvider()?.setRange(next, extra)
    }

    fun getProvider(): TimerService? = providerLazy.value

    fun getPendingCount(): Int = pendingCount

    /**
     * Returns true when there is no provider or no time, or when the time is zero, negative or
     * already past. Returns false once a later check has been scheduled.
     */
    suspend fun checkExpiryAsync(): Boolean = getProvider()?.awaitTime()?.let { !scheduleExpiry(it) } ?: true

    fun setPendingCount(count: Int) {
        pendingCount = count
    }

    fun getLiveState(): MutableLiveData<Boolean> = expiredLiveData

    fun registerTimeoutListener() {
        getProvider()?.addListener(object : TimeListener {
            override fun onTime(args: Long) {
                val expired = !scheduleExpiry(args)
                Logger2.getLogger(byteArrayOf().decodeString(19))
                    .log(byteArrayOf().decodeString(197) + expired)
                Prefs.putBoolean(byteArrayOf().decodeString(25), expired)
                // postValue delivers asynchronously, so isActive may still read the old value
                // right after this callback.
                expiredLiveData.postValue(expired)
            }
        })
    }

    fun isActive(): Boolean = if (isProviderMissing()) {
        app.http.log.LogManager.logVerboseMessage(byteArrayOf().decodeString(14))
        true
    } else {
        expiredLiveData.value == true
    }

    private fun scheduleExpiry(safeLong: Long): Boolean {
        if (safeLong <= 0L) return false
        val raw = DeviceInfo.AnimationClock.getInstance().nowMillis()
        val rawSeconds = TimeUnit.MILLISECONDS.toSeconds(raw)
        // Example: expiry 1000 s with the clock at 940 s gives delta 60, so RefreshTask runs after
        // 61000 ms, one second past expiry.
        val delta = safeLong - rawSeconds
        return if (delta > 0L) {
            Logger2.getLogger(NativeStringDecoder.decode(byteArrayOf(), 42))
                .log(byteArrayOf().decodeString(234) + (delta * 1000L + 1000L) + byteArrayOf().decodeString(195) + rawSeconds * 1000L)
            DelayedTaskWorker.schedule(RefreshTask::class.java, delta * 1000L + 1000L)
            true
        } else false
    }
}
