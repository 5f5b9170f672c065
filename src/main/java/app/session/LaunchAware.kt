package app.session

/** An activity told when content it launched changes its launch state (ActionSheetFragment: false once the content is launched). */
interface LaunchAware {
    fun onLaunchChanged(launching: Boolean)
}
