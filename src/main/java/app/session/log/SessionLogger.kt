/*
 * Logs each ad callback for one request to DefaultStore under a per-request tag and drives the
 * inherited stage dispatcher from those callbacks. Building the object starts a timeout whose
 * length AppConfig returns for these params. The session ends with STOP and FINISH either when
 * that timeout fires or when the ad finishes, and only the finish path cancels the delay. A click
 * can also register the item in AdCache.
 */
package app.session.log

import ad.overlay.AdBridge
import ad.overlay.AdItem
import ad.overlay.AdErrorInfo
import app.codec.strings.decode.decodeString
import app.util.helpers.CommonUtils.appendAndClose
import app.codec.text.builder.appendDecoded
import app.codec.text.builder.appendDecodedTail
import app.net.http.client.helper.WebRequestHelper
import ads.nativead.cache.NativeAdPresenter
import ads.nativead.cache.Record
import app.ads.cache.AdCache
import app.ads.cache2.AppConfig
import app.filter.item.RequestParams
import app.ads.config.DefaultStore
import com.natives.codec.strings.NativeStringDecoder

open class SessionLogger(private val params: RequestParams) : StateDispatcher(), AdBridge.AdListener {

    /**
     * The tag ends with the request name and a closing bracket, so lines from several loggers can
     * be told apart by request.
     */
    private val tag = decodeString(byteArrayOf(), 103) + params.name + "]"

    init {
        // The timer starts at construction, before any ad callback can arrive.
        startDelay(AppConfig.getInstance().getRequestTimeout(params))
    }

    /**
     * A null error still logs, because concatenating the null result of error?.toJson() appends
     * the text null.
     */
    override fun onAdError(item: AdItem?, error: AdErrorInfo?) {
        DefaultStore.log(
            tag,
            decodeString(byteArrayOf(), 223) + WebRequestHelper.toDebugString(item) + 
            NativeStringDecoder.decode(byteArrayOf(), 120) + error?.toJson()
        )
    }

    override fun onLoadFail(error: AdErrorInfo?) {
        DefaultStore.log(
            tag,
            NativeStringDecoder.decode(byteArrayOf(), 156) + error?.toJson()
        )
    }

    override fun onAdLoaded() {
        DefaultStore.log(
            tag,
            appendDecoded(byteArrayOf(), 7, StringBuilder().append(decodeString(byteArrayOf(), 112)).append(elapsedMillis))
        )
    }

    override fun onDelayElapsed() {
        DefaultStore.log(tag, NativeStringDecoder.decode(byteArrayOf(), 21))
        // On timeout STOP, with its reason text, is dispatched before FINISH, the same order
        // onAdFinished uses.
        dispatchStage(Record.STOP, NativeStringDecoder.decode(byteArrayOf(), 67))
        dispatchStage(Record.FINISH)
    }

    override fun onAdFinished() {
        DefaultStore.log(
            tag,
            appendDecodedTail(byteArrayOf(), 156, StringBuilder().append(decodeString(byteArrayOf(), 191)).append(elapsedMillis))
        )
        // STOP is sent only when no error has been recorded, but FINISH is sent either way.
        if (!hasError) {
            dispatchStage(Record.STOP)
        }
        dispatchStage(Record.FINISH)
        cancelDelay()
    }

    override fun onAdClicked(item: AdItem?) {
        DefaultStore.log(
            tag,
            appendDecodedTail(
                byteArrayOf(), 87,
                StringBuilder()
                    .append(decodeString(byteArrayOf(), 203))
                    .append(state)
                    .append(decodeString(byteArrayOf(), 47))
                    .append(elapsedMillis)
            )
        )
        // Info may be null, and the safe calls then log null for its id and slot.
        val info = AdBridge.getBridge().getAdItem(item)
        DefaultStore.log(
            tag,
            appendAndClose(
                StringBuilder()
                    .append(NativeStringDecoder.decode(byteArrayOf(), 114))
                    .append(info)
                    .append(decodeString(byteArrayOf(), 126))
                    .append(info?.adItem?.id)
                    .append(NativeStringDecoder.decode(byteArrayOf(), 34)),
                info?.adItem?.slotName,
                ']'
            )
        )
        // Cache the clicked item only when its request type allows it
        if (item != null && WebRequestHelper.isTypeAllowed(params.type)) {
            // The item is tagged with REQUEST before it is wrapped, and the wrapper is stored
            // under params.value.
            WebRequestHelper.attach(item, Record.REQUEST)
            val cacheItem = NativeAdPresenter(params, item)
            AdCache.getInstance().register(params.value, cacheItem)
        }
        // CLICK is skipped only when hasError, isResumed and isDestroyed are all true together.
        if (!hasError || !isResumed || !isDestroyed) {
            dispatchStage(Record.CLICK)
        }
    }
}
