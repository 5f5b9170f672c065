package ui.binding.callback

/** Told of each state event that NetMonitor dispatches: whether it holds, and the event type. */
interface StatusListener {
    fun onResult(success: Boolean, paperid: String)
}
