/*
 * Router opens web pages built from a RouteParams, as a fragment, a navigation or a dialog.
 * getFragment and navigate put the params into the ExpiringCache under a key before they build and
 * run a RouteProvider route, so the target can read them when it is created. getDialog passes the
 * params as string extras instead. RouteParams copies its fields onto a PipeWebActivity or a web
 * fragment.
 */
package app.navigation.router

import android.content.Context
import app.base.util.RouterContext
import app.cache.expiring.ExpiringCache
import app.codec.strings.decodeString
import app.dialog.result.BaseBindingDialogFragment
import app.http.log.LogManager
import app.router.RouteProvider
import app.ui.base3.BaseFragment2
import com.dratera.PipeWebActivity
import com.natives.codec.strings.NativeStringDecoder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object Router {

    @JvmField
    val navKey = NativeStringDecoder.decode(byteArrayOf(), 159)

    @JvmField
    val cacheKey = decodeString(byteArrayOf(), 221)

    /**
     * The fields are mutable, and only url has no default.
     */
    data class RouteParams(
        var url: String,
        var title: String = "",
        var token: String = "",
        var subtitle: String = "",
        var enabled: Boolean = false
    ) {
        fun applyToActivity(activity: PipeWebActivity) {
            activity.url = url
            activity.title = title
            activity.subtitle = subtitle
            activity.token = token
            activity.enabled = enabled
        }

        fun applyToToolbarFragment(fragment: ToolbarWebFragment) {
            fragment.title = title
        }

        // The fields go to different targets here: token becomes the fragment's title and subtitle
        // becomes pageName.
        fun applyToSenseFragment(fragment: SenseWebFragment) {
            fragment.url = url
            fragment.title = token
            fragment.pageName = subtitle
            fragment.shouldTrack = enabled
        }
    }

    // The target reads its arguments back from the shared cache.
    @JvmStatic
    fun getFragment(context: Context?, param: RouteParams): BaseFragment2 {
        // If the route yields null or a type other than BaseFragment2, the hard cast throws.
        ExpiringCache.getInstance().put(NativeStringDecoder.decode(byteArrayOf(), 79), param)
        return RouteProvider.getInstance()
            .build(decodeString(byteArrayOf(), 251))
            .navigation() as BaseFragment2
    }

    @JvmStatic
    fun navigate(context: Context?, param: RouteParams) {
        ExpiringCache.getInstance().put(NativeStringDecoder.decode(byteArrayOf(), 156), param)
        // Each navigation is logged together with its url.
        LogManager.logNotice(
            decodeString(byteArrayOf(), 254),
            NativeStringDecoder.decode(byteArrayOf(), 226) + param.url
        )
        // With a context, the route runs through RouterContext's router on its baseContext.
        // Without one, it runs on the shared RouteProvider with no context.
        if (context != null) {
            val routerContext = RouterContext(context)
            routerContext.router.build(NativeStringDecoder.decode(byteArrayOf(), 190))
                .navigation(routerContext.baseContext)
        } else {
            RouteProvider.getInstance().build(decodeString(byteArrayOf(), 42))
                .navigation()
        }
    }

    @JvmStatic
    fun getDialog(context: Context?, param: RouteParams): BaseBindingDialogFragment? {
        val postCard = RouteProvider.getInstance()
            .build(NativeStringDecoder.decode(byteArrayOf(), 197))
            .withString(decodeString(byteArrayOf(), 76), param.url)
            .withString(decodeString(byteArrayOf(), 132), param.title)
        // An empty subtitle is left out of the extras. token and enabled are never passed to the
        // dialog.
        if (param.subtitle.isNotEmpty()) {
            postCard.withString(decodeString(byteArrayOf(), 189), param.subtitle)
        }
        // If the result is not a BaseBindingDialogFragment, the safe cast returns null.
        return postCard.navigation() as? BaseBindingDialogFragment
    }
}
