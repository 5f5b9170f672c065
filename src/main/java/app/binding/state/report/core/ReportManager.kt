package app.binding.state.report.core

import app.binding.state.AnalyticsTracker

/** Queues the start-up facade's reports and hands them to the event log when flushed. */
class ReportManager private constructor() {
    private val pending = ArrayList<String>()

    @Volatile
    var isStarted: Boolean = false
        private set

    fun start() {
        isStarted = true
    }

    fun add(event: String) {
        synchronized(pending) { pending.add(event) }
    }

    /** Sends the queued reports (all of them when [force], else only once started). */
    fun flush(force: Boolean) {
        if (!force && !isStarted) return
        val batch = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        for (event in batch) AnalyticsTracker.sendMessage(event)
    }

    companion object {
        private val lazyInstance by lazy { ReportManager() }

        @JvmStatic
        fun getInstance(): ReportManager = lazyInstance
    }
}
