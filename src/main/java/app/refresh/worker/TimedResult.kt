package app.refresh.worker

/** The outcome of one remote refresh and when it happened. */
data class TimedResult(val timeMillis: Long, val success: Boolean)
