package app.activityresult

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import android.view.View
import app.router.RouteProvider
import app.router.core.binding.Binding
import app.util2.AppUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import java.util.concurrent.atomic.AtomicInteger

/**
 * A request to open the route named by [uri], carrying its arguments in [extras]. [start] resolves the
 * route through the app's router: an activity route is started with the extras, a fragment, view or
 * service route hands its object back to the listener.
 */
class RouteRequest(@JvmField val uri: Uri) : RouteParams<RouteRequest>() {

    @JvmField
    val requestId: String = "request-" + counter.incrementAndGet()

    private var context: Context? = null

    fun getContext(): Context? = context ?: AppUtils.getContext()

    fun start(context: Context?, listener: RequestListener? = null) {
        this.context = context
        val target = ActionTarget()
        val path = uri.path
        if (path.isNullOrEmpty()) {
            target.message = "no route for '$uri'"
        } else {
            try {
                val postcard = RouteProvider.getInstance().build(uri).with(extras)
                val from = getContext()
                if (listener is RequestListener.ListenerAdapter && from is Activity) {
                    // an activity route whose result is wanted: opened by the router's launcher, for a result
                    LogisticsCenter.completion(postcard)
                    if (postcard.type == RouteType.ACTIVITY) {
                        target.action = path
                        OpenRequests.open(this, target, listener)
                        ActivityLauncher.launch(this, Binding(1).apply { targetClass = postcard.destination }, target, listener)
                        return
                    }
                }
                val routed = postcard.navigation(from)
                target.action = path
                target.result = routed
                target.fragment = routed as? Fragment
                target.view = routed as? View
            } catch (e: RuntimeException) {
                target.message = e.message
            }
        }
        listener?.onRequestFinished(target)
    }

    /** The name [app.core.fragment.FragmentFactory] uses for [start]. */
    fun open(context: Context?, listener: RequestListener?) = start(context, listener)

    companion object {
        private val counter = AtomicInteger()
    }
}
