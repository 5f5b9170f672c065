/*
 * Keeps a per-key use count for the current day in preferences, stored as a string of today's
 * formatted date and the count. Callers read the count with getTodayCount, test it against
 * dailyLimit through isUnderLimit or hasQuota, and write the next value with saveTodayCount. A
 * stored date other than today reads as zero, so counts restart when the day changes.
 */
package app.analytics.quota

import app.codec.builder.text.append.appendStringAndBuild
import app.codec.strings.text.decode.decodeString
import app.settings.prefs.PreferenceUtils
import com.natives.codec.strings.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyCounter {

	val prefsName = NativeStringDecoder.decode(byteArrayOf(), 144)
	const val dailyLimit = 10

	/**
	 * Both reads and writes pass keys through this derivation, so they reach the same preference
	 * entry.
	 */
	private fun hashKey(key: String): String {
		val sb = StringBuilder()
		return appendStringAndBuild(byteArrayOf(), 151, sb, key)
	}

	private fun today(): String {
		return SimpleDateFormat(decodeString(byteArrayOf(), 17), Locale.getDefault()).format(Date())
	}

	/**
	 * Overwrites any earlier value for the key and returns true on every call.
	 */
	fun saveTodayCount(key: String, count: Int): Boolean {
		val stored = today() + "_" + count
		PreferenceUtils.putString(hashKey(key), stored)
		return true
	}

	fun hasQuota(key: String): Boolean {
		return isUnderLimit(getTodayCount(key))
	}

	// The stored value pairs a date with a count; a value saved on another day counts as zero.
	fun getTodayCount(key: String): Int {
		val raw = PreferenceUtils.getString(hashKey(key), "") ?: ""
		if (raw.isEmpty()) return 0

		val parts = raw.split(NativeStringDecoder.decode(byteArrayOf(), 221))
		// A value that doesn't split into exactly two parts, carries another date, or has a
		// non-numeric count yields 0, so a count of 10 saved yesterday reads as 0 today.
		return if (parts.size == 2 && today() == parts[0]) parts[1].toIntOrNull() ?: 0 else 0
	}

	/**
	 * With dailyLimit at 10, counts 0 through 9 pass and 10 fails.
	 */
	fun isUnderLimit(count: Int): Boolean {
		return count < dailyLimit
	}
}
