/*
 * Centered dialog that cannot be cancelled and has two buttons. The first button dismisses it and
 * finishes the tracked activities, and the second only dismisses it. Its width is derived from the
 * screen, and its height wraps its content.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.binding.generated.constraint.AbstractLayoutBinding
import app.core.fragment.FragmentFactory
import app.ui.base4.BaseDialogFragment
import com.qhx.ssewm.R

class ItemDialogFragment : BaseDialogFragment<AbstractLayoutBinding>(R.layout.du4) {

    // screen width minus an 80dp margin
    override val width
        get():Int {
            // For example, a 1080px screen at density 3.0 gives 1080 - (240 + 0.5).toInt() =
            // 840px. The +0.5 rounds the dp conversion instead of truncating it.
            return (resources.displayMetrics.widthPixels - (80.0f * FragmentFactory.application.resources.displayMetrics.density + 0.5f).toInt())
        }
    override val height = ViewGroup.LayoutParams.WRAP_CONTENT
    override  val gravity = Gravity.CENTER

    override fun onViewReady() {
        binding.textFirst.setOnClickListener(DismissAndExitListener(this))
        binding.textSecond.setOnClickListener(DismissClickListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the window's default background drawable.
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close it, so only the two buttons dismiss it.
        isCancelable = false
    }

    companion object
}
