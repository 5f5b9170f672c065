/*
 * Holds rank settings read through Gson key annotations and turns them into a query interval and a
 * map from pairs of numbers to delays.
 */
package app.analytics.event

import com.google.gson.annotations.SerializedName as ConfigKey
import com.natives.codec.strings.NativeStringDecoder

class RankConfig {
    @ConfigKey("enable") var enabled: String? = null
    @ConfigKey("queryInvTime") var queryInterval: String? = null
    @ConfigKey("delayRank") var delayRanks: List<RankedDelay>? = null
    @ConfigKey("ruleOutList") var ruleOutList: List<String>? = null

    /**
     * A null or non-numeric interval gives 30.
     */
    fun parseQueryInterval(): Long = queryInterval?.toLongOrNull() ?: 30

    // Maps each two-part rank entry to its delay; entries of another shape are skipped.
    fun buildRankMap(): HashMap<Pair<Long, Long>, Long> {
        val map = HashMap<Pair<Long, Long>, Long>()
        delayRanks?.forEach { item ->
            val key0 = item.rank.split(NativeStringDecoder.decodeString(byteArrayOf(42), 123))
            // Only entries that split into exactly two parts are kept; for example, parts "5" and
            // "10" with delay "300" map (5, 10) to 300.
            if (key0.isNotEmpty() && key0.size == 2) {
                val k1 = key0[0].toLongOrNull() ?: 0
                val k2 = key0[1].toLongOrNull() ?: 0
                val v = item.delay.toLongOrNull() ?: 0
                // Unparsable numbers become 0, and a repeated pair is overwritten by the later
                // entry.
                map[Pair(k1, k2)] = v
            }
        }
        return map
    }
}
