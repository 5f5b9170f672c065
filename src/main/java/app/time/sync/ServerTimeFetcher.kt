/*
 * Fetches the current time from a remote server and keeps a snapshot of it. syncServerTime calls
 * fetchServerTime, which connects to a randomly chosen entry of urls and reads the response's Date
 * value. On success it builds a TimeRecord pairing that value with the wall clock and the
 * monotonic elapsedRealtime clock, then caches and persists it through TimeRecordStore. The record
 * property returns the cached snapshot, loading it from TimeRecordStore on first access when
 * nothing has been cached yet.
 */
package app.time.sync

import android.os.SystemClock
import app.codec.strings.StringDecodeKt
import app.crypto.aes.KeyHolder
import app.imageloader.log.LogUtils
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

class ServerTimeFetcher {
    /**
     * Candidate URLs for the fetch; pickUrl chooses one of them at random on each call.
     */
    private val urls = arrayListOf<String>()
    /**
     * In-memory snapshot, set by storeRecord or loaded lazily by the record getter.
     */
    private var cachedRecord: TimeRecord? = null

    companion object {
        @JvmField
        val urlTag = StringDecodeKt.decodeString(byteArrayOf(), 154)
    }

    // Reads the server's Date header from one of the configured hosts.
    @Throws(IOException::class)
    private fun fetchServerTime(): Long {
        val urlString = pickUrl()
        val tag = StringDecodeKt.decodeString(byteArrayOf(), 141)
        val builder = StringBuilder()
        LogUtils.log(KeyHolder, tag, CommonUtils.concatDecodedString(byteArrayOf(), 215, builder, urlString))
        val connection = URL(urlString).openConnection()
        if (connection is HttpURLConnection) {
            connection.requestMethod = NativeStringDecoder.decodeString(byteArrayOf(), 138)
        }
        // Both timeouts are 3000 ms, so an unreachable host fails within a few seconds instead of
        // blocking the sync.
        connection.readTimeout = 3000
        connection.connectTimeout = 3000
        connection.connect()
        // URLConnection.getDate gives the Date header in epoch milliseconds, or 0 when the header
        // is absent.
        return connection.date
    }

    private fun pickUrl(): String? {
        // Returns null when the list is empty.
        return urls.randomOrNull(Random.Default)
    }

    private fun storeRecord(record: TimeRecord?) {
        // A null record leaves both the cache and the stored value unchanged.
        if (record == null) return
        cachedRecord = record
        TimeRecordStore.saveTimeRecord(StringDecodeKt.decodeString(byteArrayOf(), 129), record)
    }

    val record: TimeRecord?
        get() {
            /**
             * If nothing is stored or the stored value is malformed, parseTimeRecord returns null,
             * so the next access tries to load it again.
             */
            if (cachedRecord == null) {
                cachedRecord = TimeRecordStore.parseTimeRecord(NativeStringDecoder.decodeString(byteArrayOf(), 163))
            }
            return cachedRecord
        }

    suspend fun syncServerTime(): Long {
        val serverTime = try {
            val fetched = fetchServerTime()
            // Capturing wall and elapsed time at the moment the server value arrives lets
            // TimeRecord later detect whether the wall clock has been changed.
            val record = TimeRecord().apply {
                wallMillis = System.currentTimeMillis()
                elapsedMillis = SystemClock.elapsedRealtime()
                serverMillis = fetched
            }
            storeRecord(record)
            fetched
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
        return serverTime
    }
}
