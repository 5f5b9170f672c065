package app.cache.dao

import io.reactivex.rxjava3.core.Single

/**
 * The key-value cache under the name its start-up and worker callers use: hands on to [EventTracker]
 * (the Room table `kvlite`), with the timestamp reads/writes of [dao] as Rx singles.
 */
object CacheStore {

    private val timestamps = TimestampDao()

    @JvmStatic
    @JvmOverloads
    fun buildKey(prefix: String, name: String, suffix: String? = null): String =
        EventTracker.buildKey(prefix, name, suffix)

    @JvmStatic
    fun getEntry(key: String): KvRecord? = EventTracker.getEntry(key)

    @JvmStatic
    fun putInt(key: String, value: Int): KvRecord = EventTracker.putInt(key, value)

    @JvmStatic
    fun getRxCache(): EventTracker.RxCache = EventTracker.rxCache

    @JvmStatic
    fun dao(): TimestampDao = timestamps

    /** Times (millis) kept under a key, read and written off the main thread. */
    class TimestampDao {
        fun queryTimestamp(key: String, default: Long): Single<Long> =
            EventTracker.rxCache.getLongAsync(key, default)

        fun saveTimestamp(key: String, value: Long): Single<KvRecord> =
            EventTracker.rxCache.putLongAsync(key, value)
    }
}
