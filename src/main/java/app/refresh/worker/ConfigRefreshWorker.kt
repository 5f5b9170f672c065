package app.refresh.worker

/** Keeps the outcome of the last remote fetch of the SDK config. */
object ConfigRefreshWorker {
    @Volatile
    @JvmStatic
    var lastResult: TimedResult? = null
        private set

    @JvmStatic
    fun setLastResult(result: TimedResult) {
        lastResult = result
    }
}
