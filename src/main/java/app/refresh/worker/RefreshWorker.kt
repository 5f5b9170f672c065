package app.refresh.worker

/** Keeps the outcome of the last remote fetch of the action events. */
object RefreshWorker {
    @Volatile
    @JvmStatic
    var lastResult: TimedResult? = null
        private set

    @JvmStatic
    fun recordResult(result: TimedResult) {
        lastResult = result
    }
}
