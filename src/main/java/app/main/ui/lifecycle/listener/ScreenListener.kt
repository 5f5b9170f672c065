package app.main.ui.lifecycle.listener

/** Told when a screen (a binding activity or fragment) is resumed or paused. */
interface ScreenListener {
    fun onResume(screen: Any)

    fun onPause(screen: Any)
}
