package androidx.media

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner

/**
 * The media view of a native ad whose network gave none (NativeAdPresenter): the ad's title in a
 * plain view, tagged with the tile's layout type.
 */
object MediaViewSupport {
    @JvmStatic
    fun createView(context: Context, title: String, layoutType: Int, owner: LifecycleOwner?): View =
        TextView(context).apply {
            text = title
            tag = layoutType
        }
}
