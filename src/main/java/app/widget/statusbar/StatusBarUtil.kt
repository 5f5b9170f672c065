package app.widget.statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

/** Sets a screen's status bar: light or dark icons, and a bar shaded by the given alpha. */
class StatusBarUtil private constructor(private val activity: Activity) {
    private var light = false
    private var alpha = 0f

    fun setStatusBarStyle(light: Boolean, alpha: Float): StatusBarUtil = apply {
        this.light = light
        this.alpha = alpha
    }

    fun applyStyle() {
        val window = activity.window
        window.statusBarColor = Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = if (light) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): StatusBarUtil = StatusBarUtil(activity)
    }
}
