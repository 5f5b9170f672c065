package app.session.listener

/** A screen that keeps whether a launch ad is showing over it (LaunchHelper clears it when the ad closes). */
interface AdListener {
    fun setAdShowing(showing: Boolean)
}
