/*
 * Base session that keeps its request config, its ad unit and the ad presenter currently bound to
 * it. The timer state it extends is named after the ad unit. Events arriving through onEvent go to
 * dispatchStage. Subclasses supply load and the priority, type and value numbers, and the getters
 * expose the stored unit and the config's size.
 */
package app.ads.session

import com.natives.codec.strings.NativeStringDecoder
import app.ads.config.DefaultStore
import app.filter.item.RequestParams
import app.filter.item.RequestState
import app.imageloader.log.LogUtils
import app.net.http.client.helper.WebRequestHelper
import app.session.log.TaggedTimerState
import ads.nativead.cache.NativeAdPresenter
import ads.nativead.cache.Record

/**
 * 会话基类: 持有广告配置与当前绑定的广告对象
 */
abstract class  BaseAdSession(open val config: RequestState, open val adUnit:RequestParams):TaggedTimerState(
    adUnit.name
), AdRequest {

    companion object {
        @JvmField
        val TAG3 = NativeStringDecoder.decode(byteArrayOf(), 169)
    }

    /**
     * Null until setAdState binds an ad, and setting null clears it again.
     */
    private var currentAdState: NativeAdPresenter? = null

    abstract override fun getPriority():Int
    abstract override fun adType():Int
    abstract override fun value():Int
    abstract override fun load()

    override fun onEvent(result: Record, message: String) {
        dispatchStage(result,message)
    }

    /**
     * At this level closing only stops the timer, and subclasses add their own cleanup.
     */
    override fun close(){cancelDelay()}

    override fun setAdState(adState2: NativeAdPresenter?) {
        LogUtils.log(DefaultStore.instance, NativeStringDecoder.decode(byteArrayOf(), 121), NativeStringDecoder.decode(byteArrayOf(), 25) +adState2?.getAdIdValue())
        currentAdState = adState2
        // A null presenter clears the binding without touching any request config.
        if (adState2 != null) {
            WebRequestHelper.applyConfig(adState2.adItem, config)
        }
    }

    override fun getAdState() = currentAdState
    override fun getAdData() = adUnit
    override fun getWidth() = config.width
    override fun getHeight() = config.height
}
