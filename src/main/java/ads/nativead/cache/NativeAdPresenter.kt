/*
 * Wraps one AdItem as a renderer for the ad cache: it builds a TileItem from the bridge's
 * AdActionIds, renders through the bridge or a view binder, and hands the ad back on reset. The
 * first read of isEnabled flips the started flag, prepares the ad and registers this presenter in
 * AdCache; later reads just return true. createAd keeps its tile in a SoftReference, and mode and
 * layoutRes read from that tile or give 0 without one. onReset branches on whether
 * WebRequestHelper supports requestParams.type and on the started flag.
 */
package ads.nativead.cache

import ad.overlay.AdBridge
import ad.overlay.AdItem
import ads.nativead.view.AdActionIds
import ads.nativead.view.ViewBinder
import ads.render.base.AdRenderer
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import app.ads.cache.AdCache
import app.ads.cache2.render.CloseableAdRenderer
import app.ads.cache2.TaskQueue
import app.ads.config.DefaultStore
import app.codec.builder.StringAppender
import app.codec.strings.decodeString
import app.crypto.aes.DisplayUtil
import app.filter.item.RequestParams
import app.filter.item.RequestState
import app.imageloader.resource.ViewGroupBinder
import app.net.http.client.helper.WebRequestHelper
import app.session.log.TaggedTimerState
import app.view.state.TileItem
import com.natives.codec.strings.NativeStringDecoder
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class NativeAdPresenter(
    val requestParams: RequestParams,
    val adItem: AdItem
) : AdRenderer() {

    /**
     * Prefixes every debug line from this presenter; the request name is closed by a trailing
     * bracket.
     */
    private val logTag = "${decodeString(byteArrayOf(), 14)}${requestParams.name}]"
    private val adId = adItem.id
    val slot = adItem.slotName
    /**
     * Soft, so the tile can be collected under memory pressure; createAd then rebuilds it, and
     * mode and layoutRes return 0 meanwhile.
     */
    private var cachedTile: SoftReference<TileItem>? = null
    /**
     * Only isEnabled sets it, never back to false; onReset reads it to choose between storing and
     * releasing the ad or just deactivating it.
     */
    private val started = AtomicBoolean(false)

    /**
     * Called only by createAd on a cache miss; missing title, desc and button text become empty
     * strings rather than failing.
     */
    private fun createTile(
        context: Context,
        config: AdActionIds,
        lifecycle: LifecycleOwner?,
        listener: TaggedTimerState?
    ): TileItem {
        val tileId = adItem.id
        val label = config.title.orEmpty()
        val cta = config.desc.orEmpty()
        val iconUrl = config.iconUrl ?: decodeString(byteArrayOf(), 57)
        // randomOrNull gives null for an empty list, so an empty or absent imageList falls back to
        // buttonText, then to an empty string.
        val titleText = config.imageList?.randomOrNull() ?: config.buttonText.orEmpty()
        // An empty buttonText counts as missing: with buttonText "" and imageList null,
        // defaultText becomes "".
        val defaultText = config.buttonText?.takeIf { it.isNotEmpty() } ?: titleText
        val iconBitmap = config.iconBitmap
        // Known layout types map to 1..3, anything else (or none) to 4
        val layoutRes = when (config.renderType) {
            decodeString(byteArrayOf(), 152) -> 1
            NativeStringDecoder.decodeString(byteArrayOf(), 139) -> 2
            NativeStringDecoder.decodeString(byteArrayOf(), 74) -> 3
            else -> 4
        }
        // Without a media view from the config, one is built from titleText and the chosen layout,
        // and a debug line records it.
        val source = config.mediaView ?: run {
            DefaultStore.instance.debug(logTag,
                decodeString(byteArrayOf(), 83)
            )
            MediaViewSupport.createView(context, titleText, layoutRes, lifecycle)
        }
        val tile = TileItem(tileId, label, cta, source, layoutRes, config.imageList, iconUrl, defaultText, iconBitmap)

        // Offsets come from the ad's extras as dp strings; missing or unparsable values become
        // 0.0f, while "8" becomes 8f before dp2px converts it to pixels.
        val marginStr = adItem.extras[decodeString(byteArrayOf(), 248)]
        val marginX = marginStr?.toFloatOrNull() ?: 0.0f
        val marginStrY = adItem.extras[NativeStringDecoder.decodeString(byteArrayOf(), 144)]
        val marginY = marginStrY?.toFloatOrNull() ?: 0.0f
        tile.badgeCount = DisplayUtil.dp2px(marginX)
        // position is what mode later reports for this presenter.
        tile.position = DisplayUtil.dp2px(marginY)

        val logBuilder = StringBuilder()
        StringAppender.appendInt(byteArrayOf(), 148, logBuilder, layoutRes)
        logBuilder.append(NativeStringDecoder.decodeString(byteArrayOf(), 159))
        logBuilder.append(marginX)
        logBuilder.append(decodeString(byteArrayOf(), 11))
        logBuilder.append(marginY)
        DefaultStore.instance.debug(logTag, logBuilder.toString())

        // A null style yields an empty note; lowercasing uses the device's default locale.
        val tag = adItem.style?.lowercase(Locale.getDefault()) ?: ""
        tile.note = tag
        // Runs when the tile is bound: each view id comes from the tile's extras, and a missing or
        // non-Int value becomes 0.
        tile.binder = ViewGroupBinder { view, frame ->
            // Looked up without using the value
            tile.getExtra(NativeStringDecoder.decodeString(byteArrayOf(), 51)) as? Int
            val bodyViewId = tile.getExtra(decodeString(byteArrayOf(), 161)) as? Int ?: 0
            val titleViewId = tile.getExtra(NativeStringDecoder.decodeString(byteArrayOf(), 237)) as? Int ?: 0
            val ctaViewId = tile.getExtra(decodeString(byteArrayOf(), 126)) as? Int ?: 0
            val bannerViewId = tile.getExtra(NativeStringDecoder.decodeString(byteArrayOf(), 122)) as? Int ?: 0
            val iconViewId = tile.getExtra(NativeStringDecoder.decodeString(byteArrayOf(), 245)) as? Int ?: 0
            val imageViewId = tile.getExtra(NativeStringDecoder.decodeString(byteArrayOf(), 126)) as? Int ?: 0
            val viewBinder = ViewBinder.Builder(view)
                .setDescId(bodyViewId)
                .setTextId(titleViewId)
                .setCallToActionId(ctaViewId)
                .setPrivacyId(bannerViewId)
                .setMainImageId(imageViewId)
                .setAdChoicesId(iconViewId)
                .build()
            // Both registrations use -1, -1 layout params, so the container and binder fill the
            // frame.
            config.registerContainer(view, frame, FrameLayout.LayoutParams(-1, -1))
            config.registerBinder(viewBinder, frame, FrameLayout.LayoutParams(-1, -1))
        }
        // A click reports CLICK to the listener when one was given, then releases the ad item.
        tile.clickListener = View.OnClickListener {
            listener?.dispatchStage(Record.CLICK)
            adItem.release()
        }
        return tile
    }

    override val type: String get() = adItem.type

    override val isEnabled: Boolean get() {
        // compareAndSet lets only the first caller, even among concurrent ones, prepare and
        // register the ad; every read returns true.
        if (started.compareAndSet(false, true)) {
            DefaultStore.instance.debug(logTag, decodeString(byteArrayOf(), 36))
            adItem.resetState()
            adItem.prepare()
            AdCache.getInstance().register(requestParams.value, this)
            // Runs after the cache registration, so the ad is held by AdCache rather than the task
            // queue.
            TaskQueue.getInstance().removeById(adItem.id)
        }
        return true
    }

    override val mode: Int get() = cachedTile?.get()?.position ?: 0

    fun isSpecialMode(): Boolean = adItem.isSpecial

    /**
     * Throws when the bridge has no config for this ad, instead of returning null.
     */
    override val nativeConfig: AdActionIds get() = AdBridge.getBridge().getAdItem(adItem) ?: throw Exception(NativeStringDecoder.decodeString(byteArrayOf(), 86))

    fun getCanShow(): Boolean = adItem.isReady

    fun setActive(active: Boolean) {
        // Maps true to flag 1 and false to 0.
        adItem.setFlag(if (active) 1 else 0)
    }

    fun getAdIdValue(): Int = adId

    /** Shown once already (isEnabled started it): the cache hands it out no more. */
    fun isConsumed(): Boolean = started.get()

    /** Its ad is no longer ready to show: the cache drops it. */
    fun isExpired(): Boolean = !adItem.isReady

    /** The ad's price: the cache hands out the dearest first. */
    fun getPriority(): Int = adItem.price

    /** Dropped by the cache: the ad is freed. */
    fun destroy() = adItem.destroy()

    /** Let go by its session or binder: the ad goes back as in [onReset]. */
    fun release() = onReset()

    override val layoutRes: Int get() = cachedTile?.get()?.layoutType ?: 0

    /**
     * A live cached tile is returned as is, so the new context, source, lifecycle and listener are
     * ignored until the tile is dropped.
     */
    override fun createAd(context: Context, source: String, lifecycle: LifecycleOwner?, listener: TaggedTimerState?): TileItem {
        val cached = cachedTile?.get()
        if (cached != null) {
            return cached
        }
        // The source is stored on the ad item before the tile is built, and only after the config
        // lookup succeeds.
        val config = AdBridge.getBridge().getAdItem(adItem) ?: throw Exception(NativeStringDecoder.decodeString(byteArrayOf(), 201))
        adItem.source = source
        val tile = createTile(context, config, lifecycle, listener)
        cachedTile = SoftReference(tile)
        return tile
    }

    override fun renderAd(
        requestState: RequestState,
        adListener: OverlayAttacher,
        renderOptions: TaggedTimerState?
    ): Boolean {
        // Supported types register renderOptions as the ad's id listener, then return the result
        // of showAd2 for closeable renderers or bindAd otherwise; other types open the url through
        // the bridge, drop the queued task and report true.
        val supportsHttp = WebRequestHelper.isSupported(requestParams.type)
        val logBuilder = StringBuilder()
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 38))
            .append(requestState.url)
        DefaultStore.instance.debug(logTag,
            StringAppender.appendBoolean(byteArrayOf(), 11, logBuilder, supportsHttp)
        )
        return if (supportsHttp) {
            AdBridge.getBridge().registerIdListener(adItem, renderOptions)
            if (requestState.getRender() is CloseableAdRenderer) {
                showAd2(requestState, adListener, renderOptions)
            } else {
                bindAd(requestState, adListener, renderOptions)
            }
        } else {
            AdBridge.getBridge().openAd(requestState.url, adItem, adListener, renderOptions)
            TaskQueue.getInstance().removeById(adItem.id)
            true
        }
    }

    override fun onReset() {
        super.onReset()
        // The id listener is cleared first on every path, so rendering callbacks stop before the
        // ad is stored.
        AdBridge.getBridge().registerIdListener(adItem, null)
        if (WebRequestHelper.isSupported(requestParams.type)) {
            // Dropping the tile makes the next createAd rebuild it from a fresh config.
            cachedTile = null
            DefaultStore.instance.debug(logTag, decodeString(byteArrayOf(), 15) + started.get())
            // A started ad is stored and released; one never started is only deactivated with flag
            // 0.
            if (started.get()) {
                AdBridge.getBridge().storeAd(adItem)
                adItem.release()
            } else {
                setActive(false)
            }
        } else {
            // Unsupported types only store the ad; the cached tile and the ad's flag stay as they
            // are.
            AdBridge.getBridge().storeAd(adItem)
        }
    }
}
