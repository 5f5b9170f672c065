package app.refresh.worker

/** Counts the app's own activities and in-app screens that were opened in this process. */
object SyncTask {
    @Volatile
    @JvmStatic
    var trackedActivityCount: Int = 0

    @Volatile
    @JvmStatic
    var inAppCount: Int = 0

    @JvmStatic
    fun onTrackedActivityCreated() {
        trackedActivityCount++
    }
}
