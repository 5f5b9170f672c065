/*
 * Helps with ad items: it copies an ad's URL and payload into a request state, builds readable
 * descriptions of ads, kinds and error details from decoded string pieces, and forwards
 * background-worker states to an ad's callbacks. It also removes ad container views from a layout
 * and answers profile look-ups through the AppConfig singleton. The methods share no mutable
 * state, and the alias methods near the end only forward to the ones above them.
 */
package app.net.http.client.helper

import android.view.View
import android.view.ViewGroup
import ad.overlay.AdItem
import app.codec.builder.core.BuilderCodec
import app.codec.strings.basic.core.StringCodec
import app.ads.cache2.AppConfig
import app.filter.item.RequestState
import app.ads.config.DefaultStore
import ad.view.overlay.AdContainerView
import ads.nativead.cache.Record as BackgroundWorker
import com.natives.codec.strings.NativeStringDecoder
import java.util.Locale

object WebRequestHelper {

    /**
     * Decoded once, when the object is first initialised.
     */
    @JvmField
    val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 202)

    /**
     * A null ad leaves the state untouched. The URL is lowercased in the default locale, and a
     * null URL becomes "". Data flows both ways: the URL and payload go into the state, while the
     * state's fallback params are added to the ad as headers.
     */
    fun applyRequestState(ad: AdItem?, state: RequestState) {
        ad?.let {
            state.url = it.url?.lowercase(Locale.getDefault()) ?: ""
            state.body = it.payload
            state.fallbackParams?.forEach { (key, value) ->
                it.addHeader(key, value)
            }
        }
    }

    fun describeAd(ad: AdItem?): String {
        return ad?.let {
            StringCodec.decodeString(byteArrayOf(), 48) + "${it.id}" +
                    StringCodec.decodeString(byteArrayOf(), 201) + "${it.type}" +
                    NativeStringDecoder.decode(byteArrayOf(), 48) + "${it.placement}" +
                    StringCodec.decodeString(byteArrayOf(), 223) + "${it.url.lowercase(Locale.getDefault())}" +
                    NativeStringDecoder.decode(byteArrayOf(), 54) + "${it.network}" +
                    StringCodec.decodeString(byteArrayOf(), 33) + "${it.payload}"
        } ?: NativeStringDecoder.decode(byteArrayOf(), 202)
    }

    /**
     * Logs every state, then dispatches on the enum's ordinal, so reordering the enum's constants
     * changes which callback runs. Ordinals 3, 5 and 8 call onStart, onFinish and onError; any
     * other ordinal is only logged.
     */
    fun handleWorkerState(ad: AdItem, worker: BackgroundWorker) {
        DefaultStore.log(
            NativeStringDecoder.decode(byteArrayOf(), 77),
            StringCodec.decodeString(byteArrayOf(), 76) + "$worker"
        )
        when (worker.ordinal) {
            3 -> ad.onStart()
            5 -> ad.onFinish()
            8 -> ad.onError()
        }
    }

    /**
     * Matches are collected first and removed afterwards, because removing children inside the
     * index loop would shift later children down and skip some of them.
     */
    fun removeAdContainers(root: ViewGroup) {
        // The list is created only when the first container is found, so a layout without
        // containers allocates nothing.
        var list: ArrayList<View>? = null
        for (i in 0 until root.childCount) {
            val c = root.getChildAt(i)
            if (c is AdContainerView) {
                val l = list ?: ArrayList<View>().also { list = it }
                l.add(c)
            }
        }
        if (!list.isNullOrEmpty()) {
            list?.forEach { root.removeView(it) }
        }
    }

    /**
     * The label is the kind's decoded tag followed by the kind number in brackets; an unknown kind
     * such as 99 has an empty tag and yields "[99]".
     */
    fun describeKind(kind: Int): String {
        val tag = when (kind) {
            AdItem.KIND_1 -> StringCodec.decodeString(byteArrayOf(), 23)
            AdItem.KIND_2 -> StringCodec.decodeString(byteArrayOf(), 234)
            AdItem.KIND_3 -> NativeStringDecoder.decode(byteArrayOf(), 86)
            AdItem.KIND_4 -> StringCodec.decodeString(byteArrayOf(), 250)
            AdItem.KIND_5 -> StringCodec.decodeString(byteArrayOf(), 97)
            AdItem.KIND_6 -> StringCodec.decodeString(byteArrayOf(), 9)
            AdItem.KIND_7 -> StringCodec.decodeString(byteArrayOf(), 241)
            AdItem.KIND_8 -> StringCodec.decodeString(byteArrayOf(), 156)
            else -> ""
        }
        return "$tag[$kind]"
    }

    /**
     * Returns "" unless kind is KIND_2 and the ad has error info. Each of the four fields is
     * added, with its decoded pieces, only when it is non-empty. The finished builder is then
     * passed to BuilderCodec.appendDecoded.
     */
    fun buildItemDescription(ad: AdItem?, kind: Int): String {
        if (kind != AdItem.KIND_2) return ""
        val di = ad?.errorInfo ?: return ""
        val sb = StringBuilder()
        sb.append(NativeStringDecoder.decode(byteArrayOf(), 134))
        if (!di.deviceId.isNullOrEmpty()) sb.append(StringCodec.decodeString(byteArrayOf(), 147)).append(di.deviceId).append(StringCodec.decodeString(byteArrayOf(), 60))
        if (!di.model.isNullOrEmpty()) sb.append(NativeStringDecoder.decode(byteArrayOf(), 220)).append(di.model).append(NativeStringDecoder.decode(byteArrayOf(), 100))
        if (!di.osVersion.isNullOrEmpty()) sb.append(StringCodec.decodeString(byteArrayOf(), 154)).append(di.osVersion).append(StringCodec.decodeString(byteArrayOf(), 17))
        if (!di.brand.isNullOrEmpty()) sb.append(StringCodec.decodeString(byteArrayOf(), 2)).append(di.brand)
        return BuilderCodec.appendDecoded(byteArrayOf(), 18, sb)
    }

    /** The callers' names: [applyRequestState], [describeAd], [handleWorkerState]. */
    fun applyConfig(ad: AdItem?, state: RequestState) = applyRequestState(ad, state)

    fun toDebugString(ad: AdItem?): String = describeAd(ad)

    fun attach(ad: AdItem, stage: BackgroundWorker) = handleWorkerState(ad, stage)

    /**
     * If there is no profile, the answer is false. The three look-ups differ only in the flag
     * passed to hasItem: 1 here, 0 and 2 below.
     */
    fun hasExcludedKey(key: String): Boolean {
        return AppConfig.getInstance().getProfile()?.hasItem(key, 1) ?: false
    }

    fun hasProfileKey(key: String): Boolean {
        return AppConfig.getInstance().getProfile()?.hasItem(key, 0) ?: false
    }

    fun hasResultKey(key: String): Boolean {
        return AppConfig.getInstance().getProfile()?.hasItem(key, 2) ?: false
    }

    /** The callers' names for the profile look-ups above, by the ad request's type. */
    fun isTypeAllowed(type: String): Boolean = !hasExcludedKey(type)

    /**
     * With no profile, isTypeAllowed returns true for every type, while this method and
     * isCacheable return false.
     */
    fun isSupported(type: String): Boolean = hasProfileKey(type)

    fun isCacheable(type: String): Boolean = hasResultKey(type)
}
