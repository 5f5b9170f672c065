package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.cache2.render.NativeAdRenderer
import app.view.state.TileItem

/** The renderer of a full-page native ad (the launch ad pages set it on their request): the ad's media fills the page. */
class FullNativeRender : NativeAdRenderer() {

    private var media: FrameLayout? = null

    override fun getRoot(context: Context, group: ViewGroup, item: TileItem): View =
        FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            media = this
        }

    override val mediaContainer: ViewGroup?
        get() = media
}
