package app.session.listener

/** A screen that keeps whether a launch ad is showing over it (LaunchHelper clears it when the ad closes, ActionSheetFragment when its content has launched). */
interface LaunchAware {
    fun setAdShowing(showing: Boolean)
}
