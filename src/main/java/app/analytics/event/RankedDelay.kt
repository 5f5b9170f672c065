/*
 * Pairs a rank with a delay, both kept as JSON strings.
 */
package app.analytics.event

import com.google.gson.annotations.SerializedName as oOoOO00O_2

data class RankedDelay(
    @oOoOO00O_2("rank") val rank: String,
    @oOoOO00O_2("delay") val delay: String
)
