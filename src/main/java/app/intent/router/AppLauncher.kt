/*
 * Routes a navigation request by kind. Two kinds pass through an ad gate before starting an
 * activity, either by intent action or by package or class. A third kind opens a fixed route, and
 * any other kind runs the fallback. Each launch runs on the activity's lifecycle scope in the
 * order beforeAction, launch, afterAction, so the hooks may suspend. The ad gate asks the
 * presenter to dismiss an ad and moves on only through its callback.
 */
package app.intent.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.cache2.AdManager
import app.ads.display.core.RequestCallback
import app.ads.display.core.show.impl.AdPresenter
import app.codec.helpers.core.StringCalls
import app.codec.strings.core.impl.StringDecoder
import app.filter.item.RequestState
import app.http.log.LogManager
import app.intent.core.delegate.ReferrerDelegate
import app.route.provider.RouteProvider
import com.natives.codec.strings.NativeStringDecoder
import kotlinx.coroutines.launch

object AppLauncher {

    /**
     * Builds an implicit intent from action and starts it between the two optional hooks, all
     * inside one coroutine.
     */
    private fun startActivityWithCategories(activity: AppCompatActivity, beforeAction: (suspend () -> Unit)?, action: String, afterAction: (suspend () -> Unit)?, categories: String?, adGatePassed: Boolean?) {
        activity.lifecycleScope.launch {
            beforeAction?.invoke()
            val intent = Intent(action).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK) }
            // Categories arrive as one string split on a decoded separator; empty pieces are
            // dropped, so a trailing or doubled separator adds no blank category.
            if (categories != null) for (c in categories.split(NativeStringDecoder.decodeString(byteArrayOf(), 251)).filter { it.isNotEmpty() }) intent.addCategory(c)
            activity.startActivity(intent)
            afterAction?.invoke()
        }
    }

    // Continues with callback once the request ends in a medium or high action.
    private fun showAdGate(adKey: String, owner: androidx.lifecycle.LifecycleOwner, callback: Consumer<Boolean>) {
        // This availability check only logs; the presenter is asked to dismiss the ad whether or
        // not it reports available.
        if (!AdManager.getInstance().isAvailable(adKey)) {
            val tag = StringDecoder.decode(byteArrayOf(), 159)
            StringCalls.log(byteArrayOf(), 170, StringCalls.concat(byteArrayOf(), 151, StringBuilder(), adKey), tag)
        }

        owner.lifecycleScope.launch {
            ReferrerDelegate.withLifecycle(owner) {
                AdPresenter.getInstance().dismissAd(owner, adKey, object : RequestCallback() {
                    override fun onMediumAction(state: RequestState) {
                        callback.accept(true)
                    }

                    // A low action only logs and never invokes callback, so the follow-on launch
                    // does not happen.
                    override fun onLowAction(state: RequestState) {
                        val tag = StringDecoder.decode(byteArrayOf(), 148)
                        StringCalls.log(byteArrayOf(), 156, StringDecoder.decode(byteArrayOf(), 31) + adKey, tag)
                    }

                    override fun onHighAction(state: RequestState) {
                        callback.accept(true)
                    }
                })
            }

        }
    }

    /**
     * Runs a second gate under its own key before the action launch, forwarding the callback's
     * Boolean as adGatePassed.
     */
    private fun startActivityAfterAdGate(activity: AppCompatActivity, beforeAction: (suspend () -> Unit)?, action: String, afterAction: (suspend () -> Unit)?, categories: String?, adGatePassed: Boolean?) {
        showAdGate(StringDecoder.decode(byteArrayOf(), 41), activity) { startActivityWithCategories(activity, beforeAction, action, afterAction, categories, it) }
    }

    private fun launchPackageActivity(activity: AppCompatActivity, target: String, beforeAction: (suspend () -> Unit)?, afterAction: (suspend () -> Unit)?, adGatePassed: Boolean?) {
        // When no launch intent exists for target as a package, target is used as a class name
        // inside this app's own package.
        val intent = activity.packageManager.getLaunchIntentForPackage(target) ?: Intent().apply { setClassName(activity.packageName, target) }
        activity.lifecycleScope.launch {
            beforeAction?.invoke()
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            afterAction?.invoke()
        }
    }

    private fun launchPackageAfterAdGate(activity: AppCompatActivity, target: String, beforeAction: (suspend () -> Unit)?, afterAction: (suspend () -> Unit)?, adGatePassed: Boolean?) {
        showAdGate(StringDecoder.decode(byteArrayOf(), 120), activity) { launchPackageActivity(activity, target, beforeAction, afterAction, it) }
    }

    /**
     * A logger is fetched on every call under a decoded tag.
     */
    private fun logger(): LogManager.TaggedLogger = LogManager.getLogger(NativeStringDecoder.decodeString(byteArrayOf(), 160))

    fun navigate(activity: AppCompatActivity, kind: String, target: String, categories: String?, beforeAction: (suspend () -> Unit)? = null, afterAction: (suspend () -> Unit)? = null, otherwise: (suspend () -> Unit)? = null) {
        try {
            when (kind) {
                // For this kind the gate runs twice, once here and again inside
                // startActivityAfterAdGate under another key, so the activity starts only if both
                // requests end in a medium or high action; return skips the fallback.
                StringDecoder.decode(byteArrayOf(), 74) -> {
                    showAdGate(StringDecoder.decode(byteArrayOf(), 150), activity) { startActivityAfterAdGate(activity, beforeAction, target, afterAction, categories, it) }
                    return
                }
                StringDecoder.decode(byteArrayOf(), 78) -> {
                    showAdGate(StringDecoder.decode(byteArrayOf(), 189), activity) { launchPackageAfterAdGate(activity, target, beforeAction, afterAction, it) }
                    return
                }
                NativeStringDecoder.decodeString(byteArrayOf(), 89) -> {
                    activity.lifecycleScope.launch {
                        beforeAction?.invoke()
                        // This branch ignores target and categories and opens a fixed route with
                        // one fixed string extra.
                        RouteProvider.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), 184))
                            .withString(StringDecoder.decode(byteArrayOf(), 132), StringDecoder.decode(byteArrayOf(), 126))
                            .navigation()
                        afterAction?.invoke()
                    }
                    return
                }
            }
            // Only unmatched kinds reach here. beforeAction still runs before otherwise, and
            // afterAction is not called.
            activity.lifecycleScope.launch {
                beforeAction?.invoke()
                otherwise?.invoke()
            }
        }
        catch (e: Exception) {
            // Only exceptions thrown while choosing and dispatching a branch land here; failures
            // inside the launched coroutines are not caught by this block. After logging, the same
            // fallback as for an unmatched kind runs.
            logger().log(NativeStringDecoder.decodeString(byteArrayOf(), 2) + e)
            activity.lifecycleScope.launch {
                beforeAction?.invoke()
                otherwise?.invoke()
            }
        }
    }
}
