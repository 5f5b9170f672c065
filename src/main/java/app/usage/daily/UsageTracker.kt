package app.usage.daily

import app.analytics.quota.DailyCounter

/** Counts the app's uses of the day (one per launch screen shown), in the day's counter of [DailyCounter]. */
object UsageTracker {

    private val key: String = UsageTracker::class.java.name

    /** Adds one to today's count of uses and returns the new count. */
    fun countDailyUse(): Int {
        val count = DailyCounter.getTodayCount(key) + 1
        DailyCounter.saveTodayCount(key, count)
        return count
    }
}
