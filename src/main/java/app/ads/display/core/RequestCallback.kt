package app.ads.display.core

import app.binding.base.ConsoleLogHandler
import app.filter.item.RequestState

/**
 * The answer of a one-time ad request in three levels: the ad is shown (low), there is no ad or it
 * failed (medium), the ad is over (high). A gate goes on at the medium or the high level.
 */
abstract class RequestCallback : ConsoleLogHandler() {

    /** The ad is shown. */
    open fun onLowAction(state: RequestState) {}

    /** No ad, or it failed. */
    open fun onMediumAction(state: RequestState) {}

    /** The ad is over (closed). */
    open fun onHighAction(state: RequestState) {}

    override fun onWarnEvent(state: RequestState) = onLowAction(state)

    override fun onDetailEvent(state: RequestState) = onMediumAction(state)

    override fun onDebugEvent(state: RequestState) = onHighAction(state)
}
