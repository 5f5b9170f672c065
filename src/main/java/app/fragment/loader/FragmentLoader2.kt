/*
 * Resolves a single ad Fragment for a tab and returns it as an Observable. load() runs its guards
 * in order: tab type, network, offline mode, safe mode. Any failing guard ends in Observable.error
 * rather than a thrown exception. After the guards, the remote config from ConfigManager takes
 * precedence, and a config built from the tab is the fallback. Type-three configs go through
 * FragmentRequest and a video route service; every other config goes through the shared
 * FragmentFactoryHolder factory.
 */
package app.fragment.loader

import ad.config.tabs.AdConfig2
import ad.config.tabs.AdItemWrapper
import ad.config.tabs.AdTabs
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.analytics.event.ConfigManager
import app.binding.state.CacheMarker
import app.binding.state.DownloadConstants
import app.codec.strings.decodeString
import app.http.log.LogManager
import app.prefs.keys.PrefKeys
import app.router.RouteProvider
import app.ui.base3.AppContextHolder
import app.video.fragment.controller.VideoPlayerController
import app.video.fragment.controller.VideoRouteService
import com.natives.codec.strings.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * isPrimary picks factory slot 0 or 1. preload and reuse are carried into RouteOptions, and
 * transformFragment becomes the concat flag or the wrap switch.
 */
class FragmentLoader2(
    private val request: AdTabs.TabItem?,
    val owner: LifecycleOwner,
    val transformFragment: Boolean,
    val isPrimary: Boolean,
    val preload: Boolean = false,
    val reuse: Boolean = false
) {
    /**
     * The first guard that fails decides the outcome. The network, offline and safe-mode guards
     * each change a DownloadConstants setting before returning their error.
     */
    fun load(): Observable<Fragment> {
        request?.let { tab ->
            val type = tab.type
            // A tab with a null or empty type is rejected unless it equals the decoded marker. A
            // null request skips this check entirely.
            if ((type.isNullOrEmpty()) && tab.type != NativeStringDecoder.decode(byteArrayOf(), 183)) {
                LogManager.logDefault(decodeString(byteArrayOf(), 226) + tab.type + "]")
                return Observable.error(IllegalStateException(PrefKeys.errorMessage()))
            }
        }
        if (!DownloadConstants.isNetworkAvailable(AppContextHolder.application)) {
            DownloadConstants.setMaxRetries(13)
            LogManager.logDefault(
                NativeStringDecoder.decode(
                    byteArrayOf(),
                    71
                ) + PrefKeys.networkTag()
            )
            return Observable.error(IllegalStateException(PrefKeys.errorMessage()))
        }
        if (DownloadConstants.isOfflineMode()) {
            DownloadConstants.setConcurrency(13)
            LogManager.logDefault(
                NativeStringDecoder.decode(
                    byteArrayOf(),
                    53
                ) + PrefKeys.offlineTag()
            )
            return Observable.error(IllegalStateException(PrefKeys.errorMessage()))
        }
        if (DownloadConstants.isSafeMode()) {
            DownloadConstants.setPriority(13)
            LogManager.logDefault(NativeStringDecoder.decode(byteArrayOf(), 62) + PrefKeys.safeModeTag())
            return Observable.error(IllegalStateException(PrefKeys.errorMessage()))
        }
        // The current remote config wins when it names an SDK type
        val remote = currentRequest()
        // A remote config with a null or empty sdkType is ignored, and control falls through to
        // the tab-based fallback.
        if (remote != null && !remote.sdkType.isNullOrEmpty()) {
            return (if (remote.isSdkTypeThree) {
                FragmentRequest(this.owner, AdItemWrapper(remote), this.transformFragment).load()
            } else if (remote.isSdkTypeOne) {
                createFragment(remote, this.transformFragment)
            } else {
                createFragment(remote, this.transformFragment)
            })
        }
        // Otherwise fall back to a config built from the tab itself
        if (request != null && (!request.sdkType.isNullOrEmpty() || request.type == NativeStringDecoder.decode(
                byteArrayOf(),
                47
            ))
        ) {
            // The new config carries only the decoded sdkType. The tab's own fields are not copied
            // into it.
            LogManager.setRootTag(NativeStringDecoder.decode(byteArrayOf(), 235))
            val config = AdConfig2()
            config.sdkType = decodeString(byteArrayOf(), 151)
            return createFragment(config, this.transformFragment)
        }
        // Reached when neither config applies. The message embeds remote's sdkType, which prints
        // as "null" when there is no remote config.
        return Observable.error(
            IllegalStateException(
                (decodeString(
                    byteArrayOf(),
                    238
                ) + (remote?.sdkType) + "]")
            )
        )
    }

    fun currentRequest(): AdConfig2? {
        // Read afresh on each call. Returns null when the holder is null.
        return ConfigManager.configHolder?.msgConfig
    }

    @Suppress("ReturnCount")
    private fun createFragment(config: AdConfig2, concat: Boolean): Observable<Fragment> {
        // A missing factory, a null result and a thrown exception all end in the same error below.
        val resolved = try {
            FragmentFactoryHolder.factory?.apply(
                if (isPrimary) 0 else 1,
                FragmentFactoryHolder.RouteOptions(config, concat, preload).also { it.consumed = reuse }
            )
        } catch (_: Exception) {
            null
        }
        if (resolved != null) {
            return Observable.just(resolved)
        }
        // The message ends with isPrimary to show which factory slot failed.
        return Observable.error(IllegalStateException(NativeStringDecoder.decode(byteArrayOf(), 191) + isPrimary))
    }

    /**
     * Builds a video-backed fragment for a wrapped ad item through a routed VideoRouteService.
     */
    class FragmentRequest(
        val owner: LifecycleOwner,
        private val adApiResponse: AdItemWrapper,
        private val transformFragment: Boolean
    ) {

        fun load(): Observable<Fragment> {
            LogManager.getLogger(decodeString(byteArrayOf(), 175))
                .log(
                    decodeString(byteArrayOf(), 86) + adApiResponse
                )
            val router = RouteProvider.getInstance()
                .build(decodeString(byteArrayOf(), 152))
                .navigation()
            // Navigation can return any object, so the type check guards the service calls below.
            if (router !is VideoRouteService) {
                return Observable.error(IllegalStateException(decodeString(byteArrayOf(), 126)))
            }
            router.openVideo(
                AppContextHolder.application,
                adApiResponse.adId,
                adApiResponse.adUrl,
                adApiResponse.adName,
                CacheMarker.isCacheActive()
            )
            val controller: VideoPlayerController = router.createController(
                adApiResponse.adTitle, adApiResponse.adStatus,
                adApiResponse.adSource, adApiResponse.adImage, adApiResponse.adType, adApiResponse.adPlacement
            )
            // The controller is bound to the outer loader's owner before its fragment stream is
            // taken.
            controller.bindLifecycle(owner)
            val observable = controller.fragmentStream()
            // When transformFragment is set, each emitted fragment is replaced by the router's
            // wrapped version.
            return if (transformFragment) observable.map { router.wrapFragment(it) } else observable
        }
    }
}
