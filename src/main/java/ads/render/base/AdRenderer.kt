/*
 * Renders a native ad into an overlay for one request state, caching the tile item, renderer and
 * view on that state so later calls reuse them. Subclasses supply the ad type, tile-item creation
 * and config. showAd2 and bindAd share one flow: take the context from the attacher, create the
 * tile item if needed, pick a renderer, build or reuse the view, attach it, then register it. Any
 * exception turns into a false result and a failure report on the timer state. showAd2 differs
 * only in letting a CloseableAdRenderer supply and show its own view.
 */
package ads.render.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeRender
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.LifecycleOwner
import ads.nativead.cache.OverlayAttacher
import ads.container.AdContainerView
import app.net.http.client.helper.WebRequestHelper
import app.session.log.TaggedTimerState
import codec.text.StringDecoder
import com.natives.codec.strings.NativeStringDecoder
import app.imageloader.log.LogUtils
import app.view.state.TileItem
import app.filter.item.RequestState
import app.ads.cache2.render.AdViewRenderer
import app.ads.cache2.render.CloseableAdRenderer
import app.ads.config.DefaultStore
import app.imageloader.resource.Callback2
import ads.nativead.view.AdActionIds

abstract class AdRenderer {

    /**
     * Passed to attacher.addAdView alongside the view each time it is attached.
     */
    abstract val type: String
    abstract fun createAd(
        context: Context,
        slot: String,
        owner: LifecycleOwner?,
        timerState: TaggedTimerState?
    ): TileItem

    abstract val layoutRes: Int
    abstract val isEnabled: Boolean
    abstract val mode: Int
    /**
     * Used only when a CloseableAdRenderer is asked to create its own view in showAd2.
     */
    abstract val nativeConfig: AdActionIds


    abstract fun renderAd(
        requestState: RequestState,
        attacher: OverlayAttacher,
        timerState: TaggedTimerState?
    ): Boolean

    /**
     * Builds the container-wrapped view; the renderer receives the container as a consumer before
     * its inner view exists.
     */
    private fun createAdView(context: Context, listener: AdViewRenderer, tileItem: TileItem): View {
        val container = AdContainerView(context)
        listener.showConsumer(container, Callback2<Boolean> { result ->
            if (result) this@AdRenderer.isEnabled
        })
        val adView = listener.createView(context, container, tileItem)
        // Move the inner view's padding onto the container
        container.setPadding(
            adView.paddingStart,
            adView.paddingTop,
            adView.paddingEnd,
            adView.paddingBottom
        )
        // Clears inner padding after copying it outward, so the inset is applied once rather than
        // twice.
        adView.setPadding(0, 0, 0, 0)
        container.configure(
            adView,
            tileItem.badgeCount,
            tileItem.position,
            tileItem.priority
        )
        return container
    }

    /**
     * Precedence: a draw renderer on the state wins, then priority-4 tiles use the model renderer,
     * else the general renderer. Example: no draw renderer, priority 4, null model renderer gives
     * DefaultNativeRender.
     */
    private fun selectRenderer(requestState: RequestState, tileItem: TileItem): AdViewRenderer {
        return if (requestState.getDrawRender() != null) {
            requestState.getDrawRender() ?: FullNativeRender()
        } else if (tileItem.priority == 4) {
            requestState.getModelRender() ?: DefaultNativeRender()
        } else {
            requestState.getRender() ?: DefaultNativeRender()
        }
    }

    open fun onReset() {}


    fun showAd2(
        requestState: RequestState,
        attacher: OverlayAttacher,
        timerState: TaggedTimerState?
    ): Boolean {
        try {
            val context = attacher.getContext()
            // Without a context no view can be built; the throw routes into the catch below so the
            // call returns false.
            if (context == null) {
                throw Exception(StringDecoder.decode(byteArrayOf(), 221))
            } else {
                // The tile item is stored on the request state, so createAd runs only on the first
                // call for that state.
                var tileItem = requestState.getTileItem()
                if (tileItem == null) {
                    tileItem =
                        this.createAd(context, requestState.url, requestState.owner, timerState)
                    requestState.setTileItem(tileItem)
                }

                // The chosen renderer is cached the same way, so selectRenderer is consulted once
                // per state.
                var adListener = requestState.getAdListener()
                if (adListener == null) {
                    adListener = this.selectRenderer(requestState, tileItem)
                    requestState.setAdListener(adListener)
                }

                // A closeable renderer may supply its own view
                val renderer = requestState.getRender()
                var createdView: View? = null
                // createdView stays null unless the general renderer is closeable and returns a
                // view.
                if (renderer is CloseableAdRenderer) createdView =
                    renderer.createAdView(context, this.nativeConfig)

                // A supplied view takes priority; otherwise the renderer's cached view is used,
                // and a new container is built and cached only when neither exists.
                var adView = if (createdView != null) createdView else adListener.getView()
                if (adView == null) {
                    adView = this.createAdView(context, adListener, tileItem)
                    adListener.setView(adView)
                }

                // A closeable renderer that made its own view shows itself through the attacher;
                // any other view is added with the type tag.
                if (createdView != null && renderer is CloseableAdRenderer) {
                    LogUtils.log(
                        DefaultStore.instance,
                        NativeStringDecoder.decodeString(byteArrayOf(), 67),
                        StringDecoder.decode(byteArrayOf(), 106)
                    )
                    renderer.showAd(attacher)
                } else {
                    LogUtils.log(
                        DefaultStore.instance,
                        StringDecoder.decode(byteArrayOf(), 131),
                        StringDecoder.decode(byteArrayOf(), 249)
                    )
                    attacher.addAdView(adView, this.type)
                }

                // Registration needs a ViewGroup; the container from createAdView is one, while a
                // supplied view may not be.
                if (adView is ViewGroup) {
                    adListener.registerView(context, adView, tileItem)
                }

                return true
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            if (timerState != null) {
                timerState.notifyFailure(StringDecoder.decode(byteArrayOf(), 239) + exception.message)
            }

            return false
        }
    }



    /**
     * Same flow as showAd2 without the closeable branch, so the view is always added through the
     * attacher.
     */
    fun bindAd(
        requestState: RequestState,
        attacher: OverlayAttacher,
        timerState: TaggedTimerState?
    ): Boolean {
        try {
            val context = attacher.getContext()
            if (context == null) {
                throw Exception(NativeStringDecoder.decodeString(byteArrayOf(), 108))
            } else {
                var tileItem = requestState.getTileItem()
                if (tileItem == null) {
                    tileItem =
                        this.createAd(context, requestState.url, requestState.owner, timerState)
                    requestState.setTileItem(tileItem)
                }

                var adListener = requestState.getAdListener()
                if (adListener == null) {
                    adListener = this.selectRenderer(requestState, tileItem)
                    requestState.setAdListener(adListener)
                }

                var adView = adListener.getView()
                if (adView == null) {
                    adView =
                        this.createAdView(context, adListener, tileItem)
                    adListener.setView(adView)
                }

                // Attaching happens before registration, matching the order in showAd2.
                attacher.addAdView(adView, this.type)
                if (adView is ViewGroup) {
                    adListener.registerView(context, adView, tileItem)
                }

                return true
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            if (timerState != null) {
                timerState.notifyFailure(StringDecoder.decode(byteArrayOf(), 236) + exception.message)
            }

            return false
        }
    }


    companion object {
        /**
         * JvmField exposes TAG as a plain static field to Java callers instead of through a
         * getter.
         */
        @JvmField
        val TAG: String? = NativeStringDecoder.decodeString(byteArrayOf(), 28)
    }
}
