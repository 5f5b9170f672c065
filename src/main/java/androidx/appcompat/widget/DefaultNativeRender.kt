package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.cache2.render.NativeAdRenderer
import app.view.state.TileItem

/** The renderer used when a request names none (AdController): the ad's media above its title, text and button. */
class DefaultNativeRender : NativeAdRenderer() {

    private var media: FrameLayout? = null
    private var title: TextView? = null
    private var desc: TextView? = null
    private var action: TextView? = null

    override fun getRoot(context: Context, group: ViewGroup, item: TileItem): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            media = FrameLayout(context).also { addView(it) }
            title = TextView(context).also { addView(it) }
            desc = TextView(context).also { addView(it) }
            action = TextView(context).also { addView(it) }
        }

    override val mediaContainer: ViewGroup? get() = media
    override val titleView: TextView? get() = title
    override val descView: TextView? get() = desc
    override val actionButtonView: TextView? get() = action
}
