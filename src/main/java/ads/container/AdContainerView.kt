package ads.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The frame AdRenderer puts a drawn native ad in before it goes into the host: the ad's view with
 * the tile's side and top/bottom margins; the tile's layout type is kept with it.
 */
class AdContainerView(context: Context) : FrameLayout(context) {

    var layoutType: Int = 0
        private set

    fun configure(adView: View, marginX: Int, marginY: Int, layoutType: Int) {
        this.layoutType = layoutType
        (adView.parent as? ViewGroup)?.removeView(adView)
        removeAllViews()
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(marginX, marginY, marginX, marginY)
        addView(adView, params)
    }
}
