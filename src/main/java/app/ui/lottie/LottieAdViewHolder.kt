/*
 * Supplies a native ad layout that plays a looping Lottie animation and hands the views of its
 * inflated binding to the NativeAdRenderer base. getRoot must run first, because every view getter
 * reads the binding it creates.
 */
package app.ui.lottie

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.cache2.render.NativeAdRenderer
import app.binding3.binding.LottieAdBinding
import app.view.state.TileItem
import com.airbnb.lottie.LottieDrawable
import com.qhx.ssewm.R

class LottieAdViewHolder : NativeAdRenderer() {
    /**
     * Set only in getRoot. Reading any view getter before then throws
     * UninitializedPropertyAccessException, and a later getRoot call replaces the binding.
     */
    private lateinit var binding: LottieAdBinding
    override val layoutId get() = R.layout.zuk
    override fun getRoot(context: Context, parent: ViewGroup, adItem: TileItem): View {
        // Passing false returns the root without attaching it to the parent.
        binding = LottieAdBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.lottieView.apply {
            setAnimation(R.raw.bw0)
            // INFINITE keeps the animation repeating until it is stopped.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }

    override val titleView: TextView? get() = binding.titleView

    override val descView: TextView? get() = binding.descView

    override val iconView: ImageView? get() = binding.iconView

    override val logoView: ImageView? get() = binding.logoView

    override val closeView: View? get() = binding.closeView

    override val mediaContainer: ViewGroup? get() = binding.mediaContainer

}
