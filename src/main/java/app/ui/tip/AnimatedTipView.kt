package app.ui.tip

import android.app.Activity
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding2.OverlayView
import com.qhx.ssewm.R

class AnimatedTipView(activity: Activity) :
    OverlayView(activity, R.layout.dzm) {

    private val messageText: TextView
    private val iconView: ImageView
    private val slideInAnimation: Animation
    var suppressed: Boolean = false  // when true, show and hide requests are ignored

    /**
     * Shows the tip with animation.
     */
    fun showMessage(message: String?) {
        if (suppressed) return
        if (TextUtils.isEmpty(message)) return
        if (!isVisible) {
            iconView.startAnimation(slideInAnimation)
            super.show()
        }
        messageText.text = message
    }

    /**
     * Hides the tip and clears animation.
     */
    override fun hide() {
        if (suppressed) return

        iconView.clearAnimation()
        super.hide()
    }

    /**
     * Updates the text if already visible.
     */
    fun update(text: String) {
        if (isVisible) {
            messageText.text = text
        }
    }

    /**
     * Initializes the view and animation.
     */
    init {
        messageText = overlayView.findViewById<TextView>(R.id.mn6)!!
        iconView = overlayView.findViewById<ImageView>(R.id.xp8)!!
        slideInAnimation = AnimationUtils.loadAnimation(activity, R.anim.gyc)
    }
}
