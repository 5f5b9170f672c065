package app.ui.lottie

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.cache2.render.NativeAdRenderer
import app.binding3.binding.AppOutManager
import app.view.state.TileItem
import com.airbnb.lottie.LottieDrawable
import com.qhx.ssewm.R

class LottieAdViewHolder : NativeAdRenderer() {
    private lateinit var binding: AppOutManager
    override fun getLayoutId() = R.layout.zuk
    override fun getRoot(context: Context, parent: ViewGroup, adItem: TileItem): View {
        binding = AppOutManager.inflate(LayoutInflater.from(context), parent, false)
        binding.lottieView.apply {
            setAnimation(R.raw.bw0)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }

    override fun getTitleView(): TextView? = binding.titleView

    override fun getDescView(): TextView? = binding.descView

    override fun getIconView(): ImageView? = binding.iconView

    override fun getLogoView(): ImageView? = binding.logoView

    override fun getCloseView(): View? = binding.closeView

    override fun getMediaContainer(): ViewGroup? = binding.mediaContainer

}
