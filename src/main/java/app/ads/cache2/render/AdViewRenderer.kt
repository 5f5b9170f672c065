package app.ads.cache2.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.imageloader.resource.Callback2
import app.view.state.TileItem

/**
 * What draws a loaded ad for a request (AdDelegate.loadAd, AdController.Builder.setRenderer):
 * the native renderers (NativeAdRenderer, NativeAdAdapter) stand under it.
 */
interface AdViewRenderer {
    /** Makes the ad's view for [item] inside [group]. */
    fun createView(context: Context, group: ViewGroup, item: TileItem): View

    /** Answers [callback] once [group] is laid out and the ad can be shown in it. */
    fun showConsumer(group: ViewGroup, callback: Callback2<Boolean>)

    fun getView(): View?

    /** Hands the clickable views of the ad to the ad's binder. */
    fun registerView(context: Context, group: ViewGroup, item: TileItem)

    fun setView(view: View)
}
