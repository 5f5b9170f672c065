package app.ads.cache

import ad.overlay.AdBridge
import app.ads.cache2.AppConfig
import app.filter.item.ItemFilter
import app.filter.item.RequestParams
import app.filter.item.RequestState
import app.ads.config.DefaultStore
import app.net.http.client.helper.WebRequestHelper
import ads.nativead.cache.NativeAdPresenter
import app.ads.session.AdRequest
import app.text.builder.core.StringAppender
import app.text.codec.core.impl.StringDecoder
import com.natives.codec.strings.NativeStringDecoder

/**
 * Holds, per key, a list of NativeAdPresenter objects and reports whether ads are available for a
 * request. Availability counts the bridge's ready state plus the live cached presenters; calling
 * it also purges expired presenters from the cache.
 */
class AdCache {

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 78)
        /**
         * The single instance is built on the first getInstance call; Kotlin's default lazy mode
         * synchronizes that first creation.
         */
        private val lazyInstance = lazy { AdCache() }
        
        @JvmStatic
        fun getInstance(): AdCache = lazyInstance.value
    }

    /**
     * Lists are created on the first register for a key, and the map never drops a key: its list
     * is only ever emptied.
     */
    private val cache = mutableMapOf<String, MutableList<NativeAdPresenter>>()

    /**
     * Returns null only for a key that was never registered, otherwise a new list that may be
     * empty. Consumed presenters are left out, but expired ones stay until removeExpired runs.
     */
    fun getCached(key: String): List<NativeAdPresenter>? {
        val presenters = cache[key] ?: return null
        return presenters.filter { !it.isConsumed() } 
    }

    /**
     * A ready param from the bridge for params.name takes precedence and is wrapped in a new
     * presenter. The cache, keyed by params.value, is used only when the bridge has none and the
     * type is cacheable.
     */
    fun findReadyAd(params: RequestParams): NativeAdPresenter? {
        val readyParam = AdBridge.getBridge().getReadyParam(params.name)
        DefaultStore.log(StringDecoder.decodeString(byteArrayOf(), 68), StringDecoder.decodeString(byteArrayOf(), 105) + readyParam?.codeId + StringDecoder.decodeString(byteArrayOf(), 124) + readyParam?.label + StringDecoder.decodeString(byteArrayOf(), 214) + readyParam?.price)

        var ad: NativeAdPresenter? = if (readyParam != null) NativeAdPresenter(params, readyParam) else null
        // Fall back to the best cached ad when the bridge has none ready
        if (ad == null && WebRequestHelper.isCacheable(params.type)) {
            ad = bestCached(params.value)
        }
        DefaultStore.log(NativeStringDecoder.decode(byteArrayOf(), 107), StringDecoder.decodeString(byteArrayOf(), 231) + ad?.adItem?.codeId + StringDecoder.decodeString(byteArrayOf(), 223) + ad?.adItem?.label + NativeStringDecoder.decode(byteArrayOf(), 119) + ad?.adItem?.price)
        return ad
    }

    /**
     * Returns null when there is no profile, no item matches value under selector 2, or isAllowed
     * rejects the item; otherwise it returns a PushAction for that item.
     */
    fun checkDebug(value: String): AdRequest? {
        val profile = AppConfig.getInstance().getProfile()
        if (profile == null) {
            DefaultStore.log(StringDecoder.decodeString(byteArrayOf(), 101), NativeStringDecoder.decode(byteArrayOf(), 170))
            return null
        }
        // Selector 2 is the same one lookupParams uses for the extra-headers list.
        val item = profile.find(value, 2)
        if (item == null) {
            DefaultStore.log(NativeStringDecoder.decode(byteArrayOf(), 12), StringAppender.buildDecodedText(byteArrayOf(), 188, StringBuilder(), value))
            return null
        }
        if (isAllowed(item)) return PushAction(RequestState(item.name), item)
        DefaultStore.log(NativeStringDecoder.decode(byteArrayOf(), 226), StringAppender.buildDecodedText(byteArrayOf(), 196, StringBuilder(), value))
        return null
    }

    /**
     * Rejects when the config is disabled or when an ad is already available (isCached). Otherwise
     * it accepts only if the name is in excluded paths, the type is in ignored paths, or the value
     * is in extra headers.
     */
    private fun isAllowed(value: RequestParams): Boolean {
        val config = AppConfig.getInstance()
        if (!config.isEnabled()) {
            DefaultStore.log(StringDecoder.decodeString(byteArrayOf(), 251), NativeStringDecoder.decode(byteArrayOf(), 183) + "${value.value}")
            return false
        } else if (isCached(value)) {
            DefaultStore.log(NativeStringDecoder.decode(byteArrayOf(), 16), NativeStringDecoder.decode(byteArrayOf(), 63) + "${value.value}")
            return false
        } else {
            // isCached runs before this line, so expired entries for value.value are already
            // purged.
            return config.getExcludedPaths().contains(value.name) || config.getIgnoredPaths().contains(value.type) || config.getExtraHeaders().contains(value.value)
        }
    }

    /**
     * The bridge adds at most one, however many ads it may hold.
     */
    private fun readyCount(value: RequestParams): Int = if (AdBridge.getBridge().isADReady(value.name)) 1 else 0

    /**
     * Expired entries are purged before counting, so the result counts only live, unconsumed
     * presenters. For example, 3 stored, 1 expired and 1 consumed gives 1.
     */
    private fun countCached(value: RequestParams): Int = removeExpired(value.value).let { getCached(value.value)?.size ?: 0 }

    /**
     * Removing through the iterator lets entries be deleted while looping. Each expired presenter
     * is destroyed before it leaves the list.
     */
    private fun removeExpired(value: String) {
        cache[value]?.takeIf { it.isNotEmpty() }?.iterator()?.let { iterator ->
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.isExpired()) {
                    val builder = StringBuilder()
                    StringAppender.appendDecodedText(byteArrayOf(), 58, builder, value)
                    DefaultStore.log(StringDecoder.decodeString(byteArrayOf(), 174), builder.append(StringDecoder.decodeString(byteArrayOf(), 109)).append(next.getPriority()).toString())
                    next.destroy()
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Selector 1 reads ignored paths, 2 reads extra headers, and any other value reads excluded
     * paths; the same selector goes to profile.find. An empty list gives null, and entries with no
     * match are dropped.
     */
    private fun lookupParams(profile: ItemFilter, value: Int): List<RequestParams>? {
        val config = AppConfig.getInstance()
        val list = when (value) {
            1 -> config.getIgnoredPaths()
            2 -> config.getExtraHeaders()
            else -> config.getExcludedPaths()
        }
        if (list.isEmpty()) return null
        return list.mapNotNull { profile.find(it, value) }
    }

    private fun collectPushActions(profile: ItemFilter): List<AdRequest>? {
        // Using a set merges params found under more than one selector, by RequestParams equality.
        val params = mutableSetOf<RequestParams>()
        lookupParams(profile, 0)?.let { params.addAll(it) }
        lookupParams(profile, 1)?.let { params.addAll(it) }
        lookupParams(profile, 2)?.let { params.addAll(it) }
        // Can return an empty list when every param already has an ad available; null means no
        // params were found at all.
        if (params.isNotEmpty()) return params.filter { !isCached(it) }.map { PushAction(RequestState(it.name), it) }
        return null
    }

    /**
     * For equal top priorities, maxByOrNull keeps the first one in list order.
     */
    private fun bestCached(value: String): NativeAdPresenter? = getCached(value)?.maxByOrNull { it.getPriority() }

    fun getPushActions(): List<AdRequest>? {
        // The verbose flag is checked before the profile; either one failing gives null.
        if (!AppConfig.getInstance().isVerbose()) {
            DefaultStore.log(NativeStringDecoder.decode(byteArrayOf(), 201), NativeStringDecoder.decode(byteArrayOf(), 22))
            return null
        }
        val profile = AppConfig.getInstance().getProfile()
        if (profile == null) {
            DefaultStore.log(StringDecoder.decodeString(byteArrayOf(), 101), StringDecoder.decodeString(byteArrayOf(), 169))
            return null
        } else {
            return collectPushActions(profile)
        }
    }

    fun register(key: String, value: NativeAdPresenter) {
        DefaultStore.log(NativeStringDecoder.decode(byteArrayOf(), 78), StringAppender.buildDecodedText(byteArrayOf(), 188, StringBuilder(), key))
        // A presenter added twice for the same key is stored twice.
        cache.getOrPut(key) { mutableListOf() }.add(value)
    }
	
    fun unregister(key: String, value: NativeAdPresenter) {
        // Removes one occurrence; an unknown or empty key does nothing.
        cache[key]?.takeIf { it.isNotEmpty() }?.remove(value)
    }

    fun totalCount(value: RequestParams): Int {
        val ready = readyCount(value)
        // This call has a side effect: it destroys and removes expired presenters under
        // value.value.
        val cached = countCached(value)
        val builder = StringBuilder()
        StringAppender.appendDecodedNumber(byteArrayOf(), 218, builder, ready)
        DefaultStore.log(StringDecoder.decodeString(byteArrayOf(), 122), StringAppender.buildDecodedNumber(byteArrayOf(), 167, builder, cached))
        return ready + cached
    }

    /**
     * Because it goes through totalCount, every check also queries the bridge and purges expired
     * entries.
     */
    fun isCached(value: RequestParams): Boolean = totalCount(value) > 0
}
