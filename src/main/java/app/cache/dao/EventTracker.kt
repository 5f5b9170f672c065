/*
 * Stores typed key-value records in a Room database and offers the same reads and writes three
 * ways: blocking calls on the object itself, RxJava wrappers in RxCache and suspend wrappers in
 * CoroutineCache. The database, its DAO and both wrapper instances are created lazily, so nothing
 * touches the application context until the first read or write. Every write builds a fresh
 * KvRecord for the key, stamps createdAt and updatedAt with the current time, fills one typed
 * field and passes it to the DAO's upsert. The wrappers keep no data of their own; each moves the
 * matching blocking call onto a background thread.
 */
package app.cache.dao

import android.content.Context
import androidx.room.Room
import app.codec.strings.decodeString
import app.ui.base3.AppContextHolder
import com.google.gson.Gson
import com.syderix.otut.KvDatabase
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

object EventTracker {

    /**
     * Built once, on first access to database, with its name supplied by decodeString. The builder
     * never calls allowMainThreadQueries, so Room rejects the blocking methods below when they run
     * on the main thread.
     */
    private val databaseLazy = lazy {
        return@lazy Room.databaseBuilder(
            context,
            KvDatabase::class.java,
            decodeString(byteArrayOf(), 249)
        ).run {
            // Lets Room share table invalidations with other instances of the same database,
            // including ones in separate processes.
            enableMultiInstanceInvalidation()
            // Registers Migration1To2 for Room to apply when it opens a database file at an older
            // schema version.
            addMigrations(Migration1To2())
            build()
        }
    }
    /**
     * Reading dao first forces the database lazy, so the first DAO access also pays for building
     * the database.
     */
    private val daoLazy = lazy {
        return@lazy database.kvDao()
    }
    private val rxCacheLazy = lazy {
        return@lazy RxCache()
    }
    private val coroutineCacheLazy = lazy {
        return@lazy CoroutineCache()
    }

    /**
     * Set from decodeString when the object initializes; buildKey below joins with a literal
     * colon, not with this field.
     */
    @JvmField
    val keySeparator: String = decodeString(byteArrayOf(), 251)

    /**
     * buildKey("user", "theme") gives "user:theme", and with suffix "dark" it gives
     * "user:theme:dark". A null or empty suffix adds nothing, so suffix "" and no suffix produce
     * the same key.
     */
    @JvmStatic
    fun buildKey(
        prefix: String,
        name: String,
        suffix: String? = null,
    ): String {
        var key = "$prefix:$name"
        if (!suffix.isNullOrEmpty()) {
            key = "$key:$suffix"
        }
        return key
    }

    /**
     * Takes String.hashCode, passes it through littleEndian and returns okio's lowercase hex of
     * those bytes. Because it rests on a 32-bit hash, keys such as "Aa" and "BB", which share a
     * hashCode, give the same digest.
     */
    @JvmStatic
    fun digestHex(key: String): String {
        return key.hashCode().littleEndian.toByteString().hex()
    }

    /**
     * A getter rather than a stored value, so AppContextHolder.application must be set before the
     * database is first built.
     */
    private val context: Context get() = AppContextHolder.application
    private val gson: Gson by lazy { Gson() }
    private val database by databaseLazy
    val dao by daoLazy
    val rxCacheHolder by rxCacheLazy
    val rxCache get() = rxCacheHolder
    val coroutineCache by coroutineCacheLazy

    /*
    dao
     */
    fun getInt(key: String, default: Int = 0): Int {
        // Runs the DAO lookup on the calling thread; the caller's default covers a key with no
        // record.
        return dao.getByKey(key)?.intValue ?: default
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return dao.getByKey(key)?.isFlag() ?: default
    }

    fun getLong(key: String, default: Long = 0L): Long {
        return dao.getByKey(key)?.longValue ?: default
    }

    /**
     * Has no default parameter: a missing record yields the empty string, so callers cannot tell
     * it apart from a stored empty value.
     */
    fun getString(key: String): String {
        return dao.getByKey(key)?.text ?: ""
    }

    fun getEntry(
        key: String,
    ): KvRecord? = dao.getByKey(key)

    // object
    fun putObject(key: String, value: Any): KvRecord {
        // Character sequences are stored as plain text rather than JSON, so a String is not
        // wrapped in quotes; anything else goes through Gson and must be read back with getString
        // plus a matching Gson parse.
        return putString(key, if (value is CharSequence) value.toString() else gson.toJson(value))
    }

    // string
    fun putString(key: String, value: String): KvRecord {
        // The record is built fresh rather than read first; both timestamps take one clock
        // reading, and the second apply returns the same instance that was passed to upsert.
        return KvRecord(key).apply {
            val time = System.currentTimeMillis()
            this.createdAt = time
            this.updatedAt = time
            this.text = value
        }.apply { dao.upsert(this) }
    }

    // boolean
    fun putBoolean(key: String, value: Boolean): KvRecord {
        return KvRecord(key).apply {
            val time = System.currentTimeMillis()
            this.createdAt = time
            this.updatedAt = time
            this.setFlag(value)
        }.apply { dao.upsert(this) }
    }

    // int
    fun putInt(key: String, value: Int): KvRecord {
        return KvRecord(key).apply {
            val time = System.currentTimeMillis()
            this.createdAt = time
            this.updatedAt = time
            this.intValue = value
        }.apply { dao.upsert(this) }
    }

    // long
    fun putLong(key: String, value: Long): KvRecord {
        return KvRecord(key).apply {
            val time = System.currentTimeMillis()
            this.createdAt = time
            this.updatedAt = time
            this.longValue = value
        }.apply { dao.upsert(this) }
    }

    /**
     * Deletes through a record built from the key alone. It returns true only when the DAO reports
     * at least one row removed, so an absent key gives false.
     */
    fun delete(key: String): Boolean {
        return dao.delete(
            KvRecord(key)
        ) > 0
    }

    /*
    rxCache
     */
    class RxCache {
        /**
         * A getter, so each subscription fetches Schedulers.io(), RxJava's shared pool for
         * blocking work.
         */
        private val ioScheduler: Scheduler get() = Schedulers.io()

        fun getStringAsync(
            key: String,
        ): Single<String> {
            // fromCallable defers the blocking read until subscription, and an exception from the
            // DAO reaches the subscriber as onError instead of being thrown to the caller.
            return Single.fromCallable {
                getString(key)
            }.subscribeOn(ioScheduler)
        }

        fun putObjectAsync(
            key: String,
            value: Any,
        ): Single<KvRecord> {
            return Single.fromCallable {
                putObject(key, value)
            }.subscribeOn(ioScheduler)
        }

        fun putStringAsync(
            key: String,
            value: String,
        ): Single<KvRecord> {
            return Single.fromCallable {
                putString(key, value)
            }.subscribeOn(ioScheduler)
        }

        fun putBooleanAsync(
            key: String,
            value: Boolean,
        ): Single<KvRecord> {
            return Single.fromCallable {
                putBoolean(key, value)
            }.subscribeOn(ioScheduler)
        }

        fun putIntAsync(
            key: String,
            value: Int,
        ): Single<KvRecord> {
            return Single.fromCallable {
                putInt(key, value)
            }.subscribeOn(ioScheduler)
        }

        fun putLongAsync(
            key: String,
            value: Long,
        ): Single<KvRecord> {
            return Single.fromCallable {
                putLong(key, value)
            }.subscribeOn(ioScheduler)
        }

        fun delete(
            key: String,
        ): Single<Boolean> {
            return Single.fromCallable {
                EventTracker.delete(key)
            }.subscribeOn(ioScheduler)
        }

        fun getEntryAsync(
            key: String,
        ): Maybe<KvRecord> {
            // A Maybe rather than a Single because a missing record is a normal result: it
            // completes empty instead of emitting null, which RxJava forbids.
            return Maybe.create<KvRecord> {
                val record = getEntry(key)
                // Sends no signal if the subscriber disposed during the blocking lookup.
                if (!it.isDisposed) {
                    if (record != null) {
                        it.onSuccess(record)
                    } else {
                        it.onComplete()
                    }
                }
            }.subscribeOn(ioScheduler)
        }

        /**
         * The default is applied inside the background call, so a missing record emits the default
         * instead of an error.
         */
        fun getBooleanAsync(
            key: String,
            default: Boolean = false,
        ): Single<Boolean> {
            return Single.fromCallable {
                getBoolean(key, default)
            }.subscribeOn(ioScheduler)
        }

        fun getIntAsync(
            key: String,
            default: Int = 0,
        ): Single<Int> {
            return Single.fromCallable {
                getInt(key, default)
            }.subscribeOn(ioScheduler)
        }

        fun getLongAsync(
            key: String,
            default: Long = 0L,
        ): Single<Long> {
            return Single.fromCallable {
                getLong(key, default)
            }.subscribeOn(ioScheduler)
        }
    }

    /*
    coroutineCache
     */
    class CoroutineCache {
        /**
         * Each suspend method below runs its blocking DAO call on this IO dispatcher, leaving the
         * caller's thread free.
         */
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        /**
         * One Job for every call on this instance; it is combined with the dispatcher into
         * context, which every withContext below uses.
         */
        private val job: CompletableJob = Job()
        private val context: CoroutineContext = dispatcher + job
        private val scope = CoroutineScope(context)

        /**
         * Suspends the caller until the write finishes; an exception from the DAO is rethrown to
         * the caller through withContext.
         */
        suspend fun putObjectSuspend(
            key: String,
            value: Any,
        ): KvRecord = withContext(context) {
            putObject(key, value)
        }

        suspend fun putStringSuspend(
            key: String,
            value: String,
        ): KvRecord = withContext(context) {
            putString(key, value)
        }

        suspend fun putBooleanSuspend(
            key: String,
            value: Boolean,
        ): KvRecord = withContext(context) {
            putBoolean(key, value)
        }

        suspend fun putIntSuspend(
            key: String,
            value: Int,
        ): KvRecord = withContext(context) {
            putInt(key, value)
        }

        suspend fun putLongSuspend(
            key: String,
            value: Long,
        ): KvRecord = withContext(context) {
            putLong(key, value)
        }

        suspend fun delete(
            key: String,
        ): Boolean = withContext(context) {
            EventTracker.delete(key)
        }

        /**
         * Works like getString, so a missing key resumes with the empty string rather than null;
         * getEntrySuspend tells absence apart.
         */
        suspend fun getStringSuspend(
            key: String,
        ): String = withContext(context) {
            getString(key)
        }

        suspend fun getEntrySuspend(
            key: String,
        ): KvRecord? = withContext(context) {
            getEntry(key)
        }

        suspend fun getBooleanSuspend(
            key: String,
            default: Boolean = false,
        ): Boolean = withContext(context) {
            getBoolean(key, default)
        }

        suspend fun getIntSuspend(
            key: String,
            default: Int = 0,
        ): Int = withContext(context) {
            getInt(key, default)
        }

        suspend fun getLongSuspend(
            key: String,
            default: Long = 0L,
        ): Long = withContext(context) {
            getLong(key, default)
        }
    }
}
