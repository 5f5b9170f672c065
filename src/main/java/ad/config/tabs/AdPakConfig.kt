/*
 * Holds a Gson-mapped package list and an interval string, parsed lazily into cached seconds.
 */
package ad.config.tabs

import com.google.gson.annotations.SerializedName as ConfigKey

class AdPakConfig {

    @ConfigKey("wkPakList")
    var pakList: List<String>? = null

    @ConfigKey("wkInterval")
    var interval: String = ""

    @kotlin.jvm.Transient
    var cachedSeconds: Long = -1

    /**
     * -1 means not parsed yet; "" or "0" becomes 300, "60" stays 60.
     */
    fun getTtlSeconds(): Long {
        if (cachedSeconds < 0) {
            cachedSeconds = interval.toLongOrNull() ?: 0
        }
        if (cachedSeconds <= 0) {
            cachedSeconds = 300
        }
        return cachedSeconds
    }
}
