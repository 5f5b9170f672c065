/*
 * Adapts native ads to CloseableAdRenderer, and only createAdView, closeAd and showAd do real
 * work. createAdView builds a NativeAdView3 and remembers it, and showAd and closeAd forward to
 * that remembered view. Calls made before createAdView do nothing.
 */
package app.ads.nativead.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ads.cache2.render.CloseableAdRenderer
import app.imageloader.resource.Callback2
import app.view.state.TileItem
import ad.overlay.AdHost
import ad.view.overlay.AdContainerView
import ads.nativead.template.NativeAdView3
import ads.nativead.view.AdActionIds
import ads.nativead.view.NativeAdData

class  NativeAdAdapter : CloseableAdRenderer {

    /**
     * Holds the most recent view from createAdView, replacing any earlier one.
     */
    private  var adSession : AdContainerView? = null


    override fun registerView(context: Context, root: ViewGroup, parent: TileItem) {
    }

    override fun setView(view: View) {
    }

    override fun getView(): View? {
        return null
    }

    override fun createView(context: Context, root: ViewGroup, parent: TileItem): View {

        return View(context)
    }

    override fun createAdView(context: Context, ads: AdActionIds): View {
        // The cast requires a NativeAdData, and any other AdActionIds throws ClassCastException.
        val ad = NativeAdView3(context ,  (ads as NativeAdData))
        this.adSession = ad
        return ad
    }

    override fun showConsumer(root: ViewGroup , onFinished: Callback2<Boolean>) {


    }

    override fun closeAd() {
        this.adSession?.closeAd()
    }

    override fun showAd(host: AdHost) {
        this.adSession?.showAd(host)
    }


}
