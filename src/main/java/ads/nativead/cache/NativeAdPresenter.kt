package ads.nativead.cache

import ad.overlay.AdBridge
import ad.overlay.AdItem
import ads.nativead.view.AdActionIds
import ads.nativead.view.ViewBinder
import ads.render.base.AdRenderer
import android.content.Context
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
import app.imageloader.log.TaggedLogger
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

    private val logTag = "${decodeString(byteArrayOf(), 14)}${requestParams.name}]"
    private val adId = adItem.id
    val slot = adItem.slot
    private var cachedTile: SoftReference<TileItem>? = null
    private val started = AtomicBoolean(false)

    private fun createTile(
        context: Context,
        config: AdActionIds,
        lifecycle: LifecycleOwner?,
        listener: TaggedTimerState?
    ): TileItem {
        val tileId = adItem.id
        val label = config.label.orEmpty()
        val cta = config.hint.orEmpty()
        val iconUrl = config.iconUrl ?: decodeString(byteArrayOf(), 57)
        val titleText = config.tags?.randomOrNull() ?: config.fallbackText.orEmpty()
        val defaultText = config.fallbackText?.takeIf { it.isNotEmpty() } ?: titleText
        val iconBitmap = config.iconBitmap
        // Known layout types map to 1..3, anything else (or none) to 4
        val layoutRes = when (config.layoutType) {
            decodeString(byteArrayOf(), 152) -> 1
            NativeStringDecoder.decodeString(byteArrayOf(), 139) -> 2
            NativeStringDecoder.decodeString(byteArrayOf(), 74) -> 3
            else -> 4
        }
        val source = config.anchorView ?: run {
            TaggedLogger.debug(
                DefaultStore.instance, logTag,
                decodeString(byteArrayOf(), 83)
            )
            MediaViewSupport.createView(context, titleText, layoutRes, lifecycle)
        }
        val tile = TileItem(tileId, label, cta, source, layoutRes, config.tags, iconUrl, defaultText, iconBitmap)

        val marginStr = adItem.extras[decodeString(byteArrayOf(), 248)]
        val marginX = marginStr?.toFloatOrNull() ?: 0.0f
        val marginStrY = adItem.extras[NativeStringDecoder.decodeString(byteArrayOf(), 144)]
        val marginY = marginStrY?.toFloatOrNull() ?: 0.0f
        tile.setBadgeCount(DisplayUtil.instance.dp2px(marginX))
        tile.setPosition(DisplayUtil.instance.dp2px(marginY))

        val logBuilder = StringBuilder()
        StringAppender.appendInt(byteArrayOf(), 148, logBuilder, layoutRes)
        logBuilder.append(NativeStringDecoder.decodeString(byteArrayOf(), 159))
        logBuilder.append(marginX)
        logBuilder.append(decodeString(byteArrayOf(), 11))
        logBuilder.append(marginY)
        TaggedLogger.debug(DefaultStore.instance, logTag, logBuilder.toString())

        val tag = adItem.category?.lowercase(Locale.getDefault()) ?: ""
        tile.setNote(tag)
        tile.setBinder { view, frame ->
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
            config.addAdContainer(view, frame, FrameLayout.LayoutParams(-1, -1))
            config.bindAdView(viewBinder, frame, FrameLayout.LayoutParams(-1, -1))
        }
        tile.setClickListener {
            listener?.notifyClick()
            adItem.release()
        }
        return tile
    }

    override fun getType(): String = adItem.type

    override fun isEnabled(): Boolean {
        if (started.compareAndSet(false, true)) {
            TaggedLogger.debug(DefaultStore.instance, logTag, decodeString(byteArrayOf(), 36))
            adItem.resetState()
            adItem.prepare()
            AdCache.instance.register(requestParams.value, this)
            TaskQueue.getInstance().removeById(adItem.id)
        }
        return true
    }

    override fun getMode(): Int = cachedTile?.get()?.position ?: 0

    fun isSpecialMode(): Boolean = adItem.mode == 1

    override fun getNativeConfig(): AdActionIds = AdBridge.bridge.getAdItem(adItem) ?: throw Exception(NativeStringDecoder.decodeString(byteArrayOf(), 86))

    fun getCanShow(): Boolean = adItem.canShow

    fun setActive(active: Boolean) {
        adItem.setFlag(if (active) 1 else 0)
    }

    fun getAdIdValue(): Int = adId

    override fun getLayoutRes(): Int = cachedTile?.get()?.id ?: 0

    override fun createAd(context: Context, source: String, lifecycle: LifecycleOwner?, listener: TaggedTimerState?): TileItem {
        val cached = cachedTile?.get()
        if (cached != null) {
            return cached
        }
        val config = AdBridge.bridge.getAdItem(adItem) ?: throw Exception(NativeStringDecoder.decodeString(byteArrayOf(), 201))
        adItem.source = source
        val tile = createTile(context, config, lifecycle, listener)
        cachedTile = SoftReference(tile)
        return tile
    }

    override fun renderAd(
        requestState: RequestState,
        adListener: AdListener,
        renderOptions: TaggedTimerState
    ): Boolean {
        val supportsHttp = WebRequestHelper.isSupported(requestParams.type)
        val logBuilder = StringBuilder()
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 38))
            .append(requestState.placement)
        TaggedLogger.debug(
            DefaultStore.instance, logTag,
            StringAppender.appendBoolean(byteArrayOf(), 11, logBuilder, supportsHttp)
        )
        return if (supportsHttp) {
            AdBridge.bridge.registerIdListener(adItem, renderOptions)
            if (requestState.renderer is CloseableAdRenderer) {
                renderCloseable(requestState, adListener, renderOptions)
            } else {
                renderDefault(requestState, adListener, renderOptions)
            }
        } else {
            AdBridge.bridge.openAd(requestState.placement, adItem, adListener, renderOptions)
            TaskQueue.getInstance().removeById(adItem.id)
            true
        }
    }

    override fun onReset() {
        super.onReset()
        AdBridge.bridge.registerIdListener(adItem, null)
        if (WebRequestHelper.isSupported(requestParams.type)) {
            cachedTile = null
            TaggedLogger.debug(DefaultStore.instance, logTag, decodeString(byteArrayOf(), 15) + started.get())
            if (started.get()) {
                AdBridge.bridge.storeAd(adItem)
                adItem.release()
            } else {
                setActive(false)
            }
        } else {
            AdBridge.bridge.storeAd(adItem)
        }
    }
}
