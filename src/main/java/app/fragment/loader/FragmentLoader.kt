/*
 * Turns a tab item into a Fragment by checking preconditions and then asking a router-supplied
 * video service for a fragment host. load returns an error Observable at the first failed check:
 * missing spec, wrong type, no network, offline mode, safe mode, or a route target that is not the
 * provider. Otherwise the item passes through the owner's state transformer, becomes a
 * VideoFragmentHost built from its SDK fields, and is mapped to that host's fragment.
 */
package app.fragment.loader

import ad.config.tabs.AdTabs
import androidx.fragment.app.Fragment
import app.codec.strings.decodeString
import app.binding.state.DownloadConstants
import app.http.log.LogManager
import app.model.EventParams
import app.data.local.prefs.keys.PrefKeys
import app.router.RouteProvider
import app.ui.base3.AppContextHolder
import app.ui.base3.StateSafeActivity
import app.video.fragment.provider.VideoFragmentHost
import app.video.fragment.provider.VideoFragmentProviderService
import com.natives.codec.strings.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class FragmentLoader(private val owner: StateSafeActivity, private val spec: AdTabs.TabItem?) {
    fun load(): Observable<Fragment> {
        if (spec == null) {
            LogManager.logDefault(decodeString(byteArrayOf(), 209))
            return Observable.error<Fragment>(NullPointerException(PrefKeys.ServiceNameProvider.errorMessage()))
        }
        // Only a type equal to the decoded expected value continues; any other type is logged with
        // its value in brackets.
        if (NativeStringDecoder.decodeString(byteArrayOf(), 175) != spec.type) {
            LogManager.logDefault(decodeString(byteArrayOf(), 93).plus(spec.type).plus("]"))
            return Observable.error<Fragment>(IllegalStateException(PrefKeys.ServiceNameProvider.errorMessage()))
        }
        // Each blocking state records its code and fails the load
        if (!DownloadConstants.isNetworkAvailable(AppContextHolder.application)) {
            // Each blocking state stores 4 in a different DownloadConstants setting: retries here,
            // concurrency for offline mode, priority for safe mode.
            DownloadConstants.setMaxRetries(4)
            LogManager.logDefault(NativeStringDecoder.decodeString(byteArrayOf(), 180).plus(PrefKeys.ServiceNameProvider.statusName()))
            return Observable.error<Fragment>(IllegalStateException(PrefKeys.ServiceNameProvider.errorMessage()))
        }
        // Checked after network availability, so a device with no network reports that case first.
        if (DownloadConstants.isOfflineMode()) {
            DownloadConstants.setConcurrency(4)
            LogManager.logDefault(NativeStringDecoder.decodeString(byteArrayOf(), 194).plus(PrefKeys.ServiceNameProvider.statusDetail()))
            return Observable.error<Fragment>(IllegalStateException(PrefKeys.ServiceNameProvider.errorMessage()))
        }
        if (DownloadConstants.isSafeMode()) {
            DownloadConstants.setPriority(4)
            LogManager.logDefault(decodeString(byteArrayOf(), 250).plus(PrefKeys.ServiceNameProvider.statusCode()))
            return Observable.error<Fragment>(IllegalStateException(PrefKeys.ServiceNameProvider.errorMessage()))
        }
        // Look up the video fragment provider through the router
        val invoke = RouteProvider.Companion.instance.build(NativeStringDecoder.decodeString(byteArrayOf(), 79)).navigation()
        // A null result or any other type fails here instead of failing a later cast.
        if (invoke !is VideoFragmentProviderService) {
            return Observable.error<Fragment>(IllegalStateException(NativeStringDecoder.decodeString(byteArrayOf(), 227)))
        }
        // Both maps run only for items the owner's transformer passes on.
        return Observable.just<AdTabs.TabItem>(spec).compose<AdTabs.TabItem>(owner.activityStateHolder()).map<VideoFragmentHost>(
                Function { tabItem: AdTabs.TabItem ->
                    try {
                        return@Function invoke.createVideoFragment(
                                owner, EventParams(
                                tabItem.sdkAppid, tabItem.sdkCode, tabItem.promoteId
                        )
                        )
                    } catch (th:  Throwable) {
                        // Any throwable, Errors included, is wrapped with its cause kept and
                        // reaches the subscriber as onError.
                        throw RuntimeException(NativeStringDecoder.decodeString(byteArrayOf(), 214), th)
                    }
                }).map<Fragment>(
                Function { obj: VideoFragmentHost -> obj.createFragment() })
    }
}
