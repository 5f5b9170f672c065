package app.activityresult

/** Told once a routed request has finished, with what it delivered. */
fun interface RequestListener {
    fun onRequestFinished(target: ActionTarget)
}
