package app.binding.state.work.workers

/** Counts the background task runs of this process. */
object TaskCounter {
    @Volatile
    @JvmStatic
    var count: Int = 0
}
