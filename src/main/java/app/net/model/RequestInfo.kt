package app.net.model

import com.google.gson.annotations.SerializedName
import java.util.concurrent.ConcurrentHashMap

/**
 * One entry of the app-version list (getAppVersions): a key and the time its data last changed.
 * [refreshIfStale] keeps, per key, the newest time seen in this process.
 */
class RequestInfo(
    @SerializedName("key") val key: String? = null,
    @SerializedName("updateTime") val updateTime: Long = 0L
) {
    /** Records this entry's time when it is newer than the one known for its key; true then. */
    fun refreshIfStale(): Boolean {
        val k = key ?: return false
        val known = KNOWN[k]
        if (known != null && known >= updateTime) return false
        KNOWN[k] = updateTime
        return true
    }

    override fun toString(): String = "RequestInfo(key=$key, updateTime=$updateTime)"

    companion object {
        private val KNOWN = ConcurrentHashMap<String, Long>()

        /** The newest time recorded for [key], or null. */
        @JvmStatic
        fun knownTime(key: String): Long? = KNOWN[key]
    }
}
