package app.ads.cache2.render

import android.content.Context
import android.view.View
import ad.overlay.AdHost
import ads.nativead.view.AdActionIds

/**
 * A renderer that draws a native ad into one of the app's templates and can show and close it
 * (NativeAdAdapter; AdController and AdRenderer close the previous one before a new request).
 */
interface CloseableAdRenderer : AdViewRenderer {
    /** Draws [ads] into a template view. */
    fun createAdView(context: Context, ads: AdActionIds): View

    fun showAd(host: AdHost)

    fun closeAd()
}
