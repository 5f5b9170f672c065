/*
 * Persists a TimeRecord in preferences as a single string of three longs and reads it back.
 * saveTimeRecord writes the three values as text joined by a separator under the given key.
 * parseTimeRecord reads that string, splits it, and rebuilds the record. It returns null for a
 * missing value, a wrong field count or any non-numeric field, so callers get either a complete
 * record or nothing. Each step writes a log entry.
 */
package app.time.sync

import app.codec.strings.StringDecodeKt
import app.crypto.aes.KeyHolder
import app.imageloader.log.LogUtils
import app.settings.prefs.PreferenceUtils
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder

object TimeRecordStore {
    private val encodedKeyA = NativeStringDecoder.decodeString(byteArrayOf(), 31)
    @JvmField
    val payloadTag = StringDecodeKt.decodeString(byteArrayOf(), 67)
    @JvmField
    val payloadKey = StringDecodeKt.decodeString(byteArrayOf(), 68)
    @JvmField
    val cacheKey = NativeStringDecoder.decodeString(byteArrayOf(), 152)

    fun saveTimeRecord(key: String, record: TimeRecord): Boolean {
        val tag = StringDecodeKt.decodeString(byteArrayOf(), 103)
        val builder = StringBuilder()
        CommonUtils.appendDecoded(byteArrayOf(), 173, builder, key)
        LogUtils.log(KeyHolder, tag, builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 232)).append(record).toString())
        // Stored as "server|wall|elapsed"
        val encoded = record.serverMillis.toString() + "|" + record.wallMillis.toString() + "|" + record.elapsedMillis.toString()
        // Overwrites whatever was stored under the same key.
        PreferenceUtils.putString(key, encoded)
        // The result does not depend on whether the write succeeded.
        return true
    }

    fun parseTimeRecord(key: String): TimeRecord? {
        val tag = StringDecodeKt.decodeString(byteArrayOf(), 167)
        val builder = StringBuilder()
        LogUtils.log(KeyHolder, tag, CommonUtils.buildDecodedString(byteArrayOf(), 171, builder, key))
        // A missing key and a null value are both treated as an empty string, which then counts as
        // "nothing stored".
        val raw = PreferenceUtils.getString(key, "") ?: ""
        val rawTag = NativeStringDecoder.decodeString(byteArrayOf(), 29)
        val rawBuilder = StringBuilder()
        LogUtils.log(KeyHolder, rawTag, CommonUtils.concatDecodedString(byteArrayOf(), 189, rawBuilder, raw))
        if (raw.isEmpty()) {
            LogUtils.log(KeyHolder, NativeStringDecoder.decodeString(byteArrayOf(), 191), StringDecodeKt.decodeString(byteArrayOf(), 203))
            return null
        }
        val parts = raw.split(NativeStringDecoder.decodeString(byteArrayOf(), 31))
        // Exactly three fields are required; e.g. a string with only two separated values gives a
        // size of 2 and returns null.
        if (parts.size != 3) {
            val countTag = StringDecodeKt.decodeString(byteArrayOf(), 246)
            val countBuilder = StringBuilder().append(StringDecodeKt.decodeString(byteArrayOf(), 43)).append(parts.size)
            LogUtils.log(KeyHolder, countTag, CommonUtils.buildWithDecoded(byteArrayOf(), 171, countBuilder))
            return null
        }
        // toLongOrNull rejects non-numeric text and values outside the Long range. A single bad
        // field rejects the whole record instead of leaving it partly filled.
        val serverMs = parts[0].toLongOrNull()
        val wallMs = parts[1].toLongOrNull()
        val elapsedMs = parts[2].toLongOrNull()
        if (serverMs == null || wallMs == null || elapsedMs == null) {
            LogUtils.log(KeyHolder, NativeStringDecoder.decodeString(byteArrayOf(), 218), NativeStringDecoder.decodeString(byteArrayOf(), 208))
            return null
        }
        // Reached only when all three fields parsed, so the record copies exactly what was saved.
        val record = TimeRecord().apply {
            this.serverMillis = serverMs
            this.wallMillis = wallMs
            this.elapsedMillis = elapsedMs
        }
        LogUtils.log(KeyHolder, StringDecodeKt.decodeString(byteArrayOf(), 192), StringDecodeKt.decodeString(byteArrayOf(), 81) + record)
        return record
    }
}
