package app.binding.state

import app.binding.state.report.core.ReportManager

/** Queues one start-up report for the report manager. */
object EventReporter {
    @JvmStatic
    fun report(event: String) = ReportManager.getInstance().add(event)
}
