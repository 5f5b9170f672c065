/*
 * Sends analytics through AnalyticsTracker, either as plain messages or as named events with an
 * ArrayMap of parameters. Event names and parameter keys are decoded when each function runs.
 * Three events go through tryConsumeQuota first, which reads and raises DailyCounter's count for
 * the event name. Each of those three is therefore sent at most dailyLimit times a day, and later
 * calls return without sending. The last four functions expose some of these events under other
 * names.
 */
package app.analytics.quota

import android.content.Context
import androidx.collection.ArrayMap
import app.binding.state.AnalyticsTracker
import app.reflection.StringStore
import app.codec.builder.text.append.appendIntAndBuild
import app.codec.builder.text.append.appendString
import app.codec.strings.text.decode.decodeString
import app.ui.base3.AppContextHolder
import com.natives.codec.strings.NativeStringDecoder

object Navigator {

	val trackerKey = decodeString(byteArrayOf(), 61)

	private fun getContext(): Context {
		return AppContextHolder.getApplication()
	}

	/**
	 * Plain messages carry only decoded text, with no parameters and no daily limit.
	 */
	fun trackMessage225() {
		AnalyticsTracker.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 225))
	}

	fun trackMessage206() {
		AnalyticsTracker.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 206))
	}

	fun trackMessage135() {
		AnalyticsTracker.sendMessage(decodeString(byteArrayOf(), 135))
	}

	fun trackMessage43() {
		AnalyticsTracker.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 43))
	}

	fun trackMessage239() {
		AnalyticsTracker.sendMessage(decodeString(byteArrayOf(), 239))
	}

	/**
	 * Sends one fixed key/value pair; markConfigFallback routes here.
	 */
	fun trackEvent156() {
		val params = ArrayMap<String, String>()
		params.put(NativeStringDecoder.decode(byteArrayOf(), 167), NativeStringDecoder.decode(byteArrayOf(), 149))
		AnalyticsTracker.sendEvent(decodeString(byteArrayOf(), 156), params)
	}

	/**
	 * The caller's page is the only parameter value; the local map is cleared only after sendEvent
	 * returns.
	 */
	fun trackEvent128(page: String) {
		val params = ArrayMap<String, String>()
		params.put(decodeString(byteArrayOf(), 142), page)
		AnalyticsTracker.sendEvent(NativeStringDecoder.decode(byteArrayOf(), 128), params)
		params.clear()
	}

	fun trackMessage155() {
		AnalyticsTracker.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 155))
	}

	/**
	 * The event name doubles as the quota key, so this event has its own daily count. When
	 * tryConsumeQuota refuses, no parameters are built and nothing is sent. recordConfigFailure
	 * forwards here.
	 */
	fun trackLimitedEvent153(category: String, label: String) {
		val event = NativeStringDecoder.decode(byteArrayOf(), 153)
		if (!tryConsumeQuota(event)) return

		val params = ArrayMap<String, String>()
		params.put(decodeString(byteArrayOf(), 143), category)
		params.put(NativeStringDecoder.decode(byteArrayOf(), 182), label)
		AnalyticsTracker.sendEvent(event, params)
	}

	// Logs today's count for the key and uses up one send while under the daily limit.
	fun tryConsumeQuota(key: String): Boolean {
		val sent = DailyCounter.getTodayCount(key)
		// The key and the count read before the check are logged on every call, allowed or not.
		val tag = decodeString(byteArrayOf(), 2)
		val sb = StringBuilder()
		appendString(byteArrayOf(), 113, sb, key)
		StringStore.instance.logMessage(tag, appendIntAndBuild(byteArrayOf(), 190, sb, sent))

		// With sent = 9 the check passes, 10 is saved and true is returned. With sent = 10 nothing
		// is saved and false is returned, so the stored count stops at 10.
		val allowed = DailyCounter.isUnderLimit(sent)
		if (allowed) {
			// The count is raised before the caller sends, so a send that fails afterward still
			// uses up quota.
			DailyCounter.saveTodayCount(key, sent + 1)
		}
		return allowed
	}

	fun trackMessage178() {
		AnalyticsTracker.sendMessage(decodeString(byteArrayOf(), 178))
	}

	/**
	 * Sends one fixed key/value pair; resetSession routes here.
	 */
	fun trackEvent59() {
		val params = ArrayMap<String, String>()
		params.put(decodeString(byteArrayOf(), 227), NativeStringDecoder.decode(byteArrayOf(), 235))
		AnalyticsTracker.sendEvent(NativeStringDecoder.decode(byteArrayOf(), 59), params)
	}

	/**
	 * Uses the same quota pattern as trackLimitedEvent153, counted separately under its own event
	 * name; recordEvent forwards here.
	 */
	fun trackLimitedEvent93(category: String, action: String) {
		val event = NativeStringDecoder.decode(byteArrayOf(), 93)
		if (!tryConsumeQuota(event)) return

		val params = ArrayMap<String, String>()
		params.put(decodeString(byteArrayOf(), 218), category)
		params.put(decodeString(byteArrayOf(), 162), action)
		AnalyticsTracker.sendEvent(event, params)
	}

	/**
	 * Also limited per day under its own event name; none of the wrappers below call it.
	 */
	fun trackLimitedEvent145(screen: String, action: String) {
		val event = NativeStringDecoder.decode(byteArrayOf(), 145)
		if (!tryConsumeQuota(event)) return

		val params = ArrayMap<String, String>()
		params.put(decodeString(byteArrayOf(), 74), screen)
		params.put(NativeStringDecoder.decode(byteArrayOf(), 192), action)
		AnalyticsTracker.sendEvent(event, params)
	}

	fun trackMessage125() {
		AnalyticsTracker.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 125))
	}

	fun trackMessage42() {
		AnalyticsTracker.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 42))
	}

	fun trackMessage8() {
		AnalyticsTracker.sendMessage(decodeString(byteArrayOf(), 8))
	}

	fun trackMessage161() {
		AnalyticsTracker.sendMessage(decodeString(byteArrayOf(), 161))
	}

	/**
	 * Sends one fixed key/value pair and no caller-supplied values.
	 */
	fun trackEvent127() {
		val params = ArrayMap<String, String>()
		params.put(NativeStringDecoder.decode(byteArrayOf(), 222), NativeStringDecoder.decode(byteArrayOf(), 196))
		AnalyticsTracker.sendEvent(decodeString(byteArrayOf(), 127), params)
	}

	fun trackMessage149() {
		AnalyticsTracker.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 149))
	}

	// The config repository's reports (SessionRepository), by the events above of the same shape.
	fun markConfigFallback() = trackEvent156()

	/**
	 * Only sends the trackEvent59 event; nothing here clears any state.
	 */
	fun resetSession() = trackEvent59()

	/**
	 * The operator remark becomes the category and the data remark the label, so these reports
	 * share trackLimitedEvent153's daily quota.
	 */
	fun recordConfigFailure(operatorRemark: String, dataRemark: String) = trackLimitedEvent153(operatorRemark, dataRemark)

	/**
	 * The operator remark becomes the category and the fallback remark the action, under
	 * trackLimitedEvent93's quota.
	 */
	fun recordEvent(operatorRemark: String, fallbackRemark: String) = trackLimitedEvent93(operatorRemark, fallbackRemark)
}
