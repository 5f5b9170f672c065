package app.analytics.event

import oOoOO00O.o0oooOoO.oO00OO00.ooOO0o00.oOoOO00O_2

data class RankedDelay(
    @oOoOO00O_2("rank") val rank: String,
    @oOoOO00O_2("delay") val delay: String
)
