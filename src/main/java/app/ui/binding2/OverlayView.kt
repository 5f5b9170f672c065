/*
 * Places a view inflated from a layout resource on top of an activity's window, starting hidden,
 * and toggles its visibility. The constructor attaches the view to the decor view and passes it to
 * an optional listener. A tap on the view hides it while dismissOnTap is true.
 */
package app.ui.binding2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class OverlayView {
    var dismissOnTap: Boolean = true

    var overlayView: View

    constructor(activity: Activity, @LayoutRes res: Int, overlayListener: OverlayListener? = null) {
        // The cast throws if the window's decor view is not a FrameLayout.
        val overlayParent: ViewGroup =
            activity.window.decorView as FrameLayout
        overlayView = LayoutInflater.from(activity).inflate(res, overlayParent, false)
        overlayView.visibility = View.GONE
        overlayView.setOnClickListener { v ->
            onOverlayClick(
                this,
                v
            )
        }
        overlayParent.addView(overlayView)
        overlayListener?.onInflated(overlayView)
    }

    open fun hide() {
        // hide uses INVISIBLE while the constructor uses GONE. isVisible reports false for both.
        overlayView.visibility = View.INVISIBLE
    }

    val isVisible: Boolean
        get() = overlayView.visibility == View.VISIBLE

    open fun show() {
        overlayView.visibility = View.VISIBLE
    }

    companion object {
        private fun onOverlayClick(overlay: OverlayView, view: View) {
            if (overlay.dismissOnTap) {
                overlay.hide()
            }
        }
    }

    interface OverlayListener {
        fun onInflated(view: View)
    }
}
