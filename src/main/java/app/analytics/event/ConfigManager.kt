/*
 * Reads string parameters from the params map of the current session response and converts them to
 * strings, ints, booleans or comma-separated arrays. Each accessor fetches the response again, and
 * a missing value falls back to a default.
 */
package app.analytics.event

import app.analytics.AnalyticsEnvironment
import app.network.api.coroutine.SessionRepository

object ConfigManager {

    val configHolder: SdkConfig?
        get() {
            val response = SessionRepository.JobScheduler
                .current()
                .currentResponse()
            return response?.data
        }

    @JvmStatic
    var sourceKey: String = AnalyticsEnvironment.defaultSourceKey()

    @Synchronized
    fun getConfigMap(): Map<String, String>? = configHolder?.params

    @JvmStatic
    fun initialize() {
    }

    fun getString(key: String): String {
        // Yields "" both when there is no config map and when the key is absent.
        return getConfigMap()?.let { it[key] } ?: ""
    }

    fun getIntValue(key: String, default: Int): Int {
        val v = getConfigMap()?.get(key) ?: return default
        // A missing, empty or non-numeric value gives the default, so "12" yields 12 while "abc"
        // yields default.
        return if (v.isEmpty()) default else try { v.toInt() } catch (e: Exception) { default }
    }

    fun getBooleanValue(key: String, default: Boolean): Boolean {
        // The default is passed as 1 or 0 and any nonzero number counts as true, so "2" is true,
        // "0" false and "x" the default.
        return getIntValue(key, if (default) 1 else 0) != 0
    }

    // Comma-separated value of the key, each part trimmed.
    fun splitCsv(key: String): Array<String> {
        val str = getString(key)
        if (str.isEmpty()) return emptyArray()
        val parts = str.split(',')
        if (parts.isEmpty()) return emptyArray()
        return parts.map { it.trim() }.toTypedArray()
    }

    fun getIntArray(key: String): IntArray {
        val parts = splitCsv(key)
        if (parts.isEmpty()) return IntArray(0)
        // Unparsable parts become 0, so "1, x,3" yields [1, 0, 3].
        return IntArray(parts.size) { idx -> parts[idx].toIntOrNull() ?: 0 }
    }
}
