package app.session.log

import ad.overlay.AdBridge
import app.ad.overlay.bridge.AdItem
import ad.overlay.DeviceInfo
import app.codec.strings.decode.decodeString
import app.codec.text.builder.appendAndClose
import app.codec.text.builder.appendDecoded
import app.codec.text.builder.appendDecodedTail
import app.net.http.client.helper.WebRequestHelper
import ads.nativead.cache.NativeAdPresenter
import ads.nativead.cache.Record
import app.ads.cache.AdCache
import app.ads.cache2.AppConfig
import app.filter.item.RequestParams
import app.ads.config.DefaultStore
import app.sdk.base.common.log.taggedLogger
import com.natives.codec.strings.NativeStringDecoder

class SessionLogger(private val params: RequestParams) : StateDispatcher(), AdBridge.AdListener {

    private val tag = decodeString(byteArrayOf(), 103) + params.name + "]"

    init {
        registerSession(AppConfig.getInstance().getSessionKey(params))
    }

    override fun onAdError(item: AdItem?, error: DeviceInfo?) {
        DefaultStore.taggedLogger(
            tag,
            decodeString(byteArrayOf(), 223) + WebRequestHelper.toDebugString(item) + 
            NativeStringDecoder.decode(byteArrayOf(), 120) + error?.toJson()
        )
    }

    override fun onLoadFail(error: DeviceInfo?) {
        DefaultStore.taggedLogger(
            tag,
            NativeStringDecoder.decode(byteArrayOf(), 156) + error?.toJson()
        )
    }

    override fun onAdLoaded() {
        DefaultStore.taggedLogger(
            tag,
            appendDecoded(byteArrayOf(), 7, StringBuilder().append(decodeString(byteArrayOf(), 112)).append(getElapsedMillis()))
        )
    }

    override fun onDelayElapsed() {
        DefaultStore.taggedLogger(tag, NativeStringDecoder.decode(byteArrayOf(), 21))
        dispatchStage(Record.STOP, NativeStringDecoder.decode(byteArrayOf(), 67))
        dispatchStage(Record.FINISH)
    }

    override fun onAdFinished() {
        DefaultStore.taggedLogger(
            tag,
            appendDecodedTail(byteArrayOf(), 156, StringBuilder().append(decodeString(byteArrayOf(), 191)).append(getElapsedMillis()))
        )
        if (!hasError()) {
            dispatchStage(Record.STOP)
        }
        dispatchStage(Record.FINISH)
        completeSession()
    }

    override fun onAdClicked(item: AdItem?) {
        DefaultStore.taggedLogger(
            tag,
            appendDecodedTail(
                byteArrayOf(), 87,
                StringBuilder()
                    .append(decodeString(byteArrayOf(), 203))
                    .append(getState())
                    .append(decodeString(byteArrayOf(), 47))
                    .append(getElapsedMillis())
            )
        )
        val info = AdBridge.getBridge().getAdItem(item)
        DefaultStore.taggedLogger(
            tag,
            appendAndClose(
                StringBuilder()
                    .append(NativeStringDecoder.decode(byteArrayOf(), 114))
                    .append(info)
                    .append(decodeString(byteArrayOf(), 126))
                    .append(info?.adId)
                    .append(NativeStringDecoder.decode(byteArrayOf(), 34)),
                info?.getSlot(),
                ']'
            )
        )
        // Cache the clicked item only when its request type allows it
        if (item != null && WebRequestHelper.isTypeAllowed(params.type)) {
            WebRequestHelper.attach(item, Record.REQUEST)
            val cacheItem = NativeAdPresenter(params, item)
            AdCache.getInstance().put(params.value, cacheItem)
        }
        if (!hasError() || !isResumed() || !isDestroyed()) {
            dispatchStage(Record.CLICK)
        }
    }
}
