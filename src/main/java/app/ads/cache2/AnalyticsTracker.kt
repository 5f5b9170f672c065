/*
 * Implements ChargeManager without keeping any state, so its methods can be called in any order
 * and any number of times with the same outcome. Request methods report failure twice over:
 * through the callback and through their return value (false or null). Log messages and failure
 * texts come from decoder calls at each call site, not from stored strings.
 */
package app.ads.cache2

import android.content.Context
import app.codec.strings.text.decode.decodeString
import app.ui.target.AdConfig
import app.ads.sdk.core.config.attach.Attachable
import app.ads.config.DefaultStore
import app.view.state.BaseStateController
import app.view.state.StateEvent
import app.filter.item.EventType
import app.filter.item.RequestState
import app.imageloader.resource.Callback2
import app.imageloader.resource.ValueState
import com.natives.codec.strings.NativeStringDecoder

/**
 * Stub implementation: lifecycle calls are only logged, requests are answered
 * with a failure event and no result.
 */
class AnalyticsTracker : ChargeManager {
    override fun onStart() {
        DefaultStore.log(
            NativeStringDecoder.decode(byteArrayOf(), 12),
            NativeStringDecoder.decode(byteArrayOf(), 88)
        )
    }

    override fun cancelRequest(screenName: String) {
        DefaultStore.log(
            decodeString(byteArrayOf(), 231),
            decodeString(byteArrayOf(), 184)
        )
    }

    /**
     * Answers true for any name, even though fetchAd and loadAd never produce an ad, so a caller
     * that checks this first will still reach the failure path.
     */
    override fun hasAd(name: String): Boolean {
        DefaultStore.log(
            decodeString(byteArrayOf(), 7),
            decodeString(byteArrayOf(), 61)
        )
        return true
    }

    /**
     * Ignores context and url, and every call returns a failure state.
     */
    override fun fetchAd(
        context: Context,
        url: String
    ): ValueState<BaseStateController> {
        return ValueState.failure(message = decodeString(byteArrayOf(), 212))
    }

    override fun sendRequest(
        request: RequestState,
        callback: Callback2<StateEvent<RequestState>>
    ): Boolean {
        // The FAILED event is delivered synchronously, before sendRequest returns false, so the
        // callback runs on the caller's thread ahead of any code that inspects the result.
        callback.accept(
            StateEvent(request, EventType.FAILED, decodeString(byteArrayOf(), 73))
        )
        return false
    }

    override fun loadAd(
        request: RequestState,
        config: AdConfig,
        callback: Callback2<StateEvent<RequestState>>
    ): Attachable? {
        // As in sendRequest, the callback fires synchronously, and the null result means no
        // Attachable is ever handed back.
        callback.accept(
            StateEvent(request, EventType.FAILED, NativeStringDecoder.decode(byteArrayOf(), 7))
        )
        return null
    }

    /**
     * Ignores errorCode and reports zero for every input.
     */
    override fun getCount(errorCode: String): Int {
        return 0
    }

    override fun onStop() {
        DefaultStore.log(
            decodeString(byteArrayOf(), 207),
            decodeString(byteArrayOf(), 98)
        )
    }

    override fun onPause() {
        DefaultStore.log(
            decodeString(byteArrayOf(), 210),
            decodeString(byteArrayOf(), 87)
        )
    }

    override fun onResume() {
        DefaultStore.log(
            decodeString(byteArrayOf(), 142),
            NativeStringDecoder.decode(byteArrayOf(), 7)
        )
    }

    override fun onDestroy() {
        DefaultStore.log(
            decodeString(byteArrayOf(), 109),
            NativeStringDecoder.decode(byteArrayOf(), 83)
        )
    }

    companion object {
        @JvmField
        val LOG_TAG: String = NativeStringDecoder.decode(byteArrayOf(), 135)

        @JvmField
        val EVENT_NAME: String = NativeStringDecoder.decode(byteArrayOf(), 228)
    }
}
