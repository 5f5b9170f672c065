package app.cache.expiring

import android.os.Handler
import app.databinding.util.ThreadHolder
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * Short-lived in-memory cache.
 *
 * Data stored in this cache is wiped either when consumed or after a short time
 * window following the last put.
 */
class ExpiringCache private constructor() {

    private val entries = HashMap<Any, Any>(16)
    private val lock = ReentrantReadWriteLock()
    private val handler = Handler(ThreadHolder.channelPayTypes.handlerThread().looper)
    private val clearTask = ClearTask()

    fun put(key: Any, value: Any) {
        scheduleClear()
        lock.writeLock().withLock { entries[key] = value }
    }

    fun get(key: Any): Any? {
        val value = lock.readLock().withLock { entries[key] }
        if (value != null) {
            remove(key)
        }
        return value
    }

    fun remove(key: Any) {
        lock.writeLock().withLock { entries.remove(key) }
    }

    private fun scheduleClear() {
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, EXPIRY_MILLIS)
    }

    inner class ClearTask : Runnable {
        override fun run() {
            lock.writeLock().withLock { entries.clear() }
        }
    }

    companion object {
        const val EXPIRY_MILLIS = 8_000L
        private var instance: ExpiringCache? = null

        @JvmStatic
        fun getOrCreate(): ExpiringCache {
            if (instance == null) {
                instance = ExpiringCache()
            }
            return instance!!
        }

        /** The names the router and the web pages use for [getOrCreate]. */
        @JvmStatic
        fun getInstance(): ExpiringCache = getOrCreate()

        @JvmStatic
        fun getExpiringCache(): ExpiringCache = getOrCreate()
    }
}
