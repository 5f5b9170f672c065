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

    private fun startActivityWithCategories(activity: AppCompatActivity, beforeAction: (suspend () -> Unit)?, p1: String, afterAction: (suspend () -> Unit)?, p3: String?, p4: Boolean?) {
        activity.lifecycleScope.launch {
            beforeAction?.invoke()
            val intent = Intent(p1).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK) }
            if (p3 != null) for (c in p3.split(NativeStringDecoder.decodeString(byteArrayOf(), 251)).filter { it.isNotEmpty() }) intent.addCategory(c)
            activity.startActivity(intent)
            afterAction?.invoke()
        }
    }

    // Continues with callback once the request ends in a medium or high action.
    private fun requestPermission(p0: String, owner: androidx.lifecycle.LifecycleOwner, callback: Consumer<Boolean>) {
        if (!AdManager.getInstance().isAvailable(p0)) {
            val tag = StringDecoder.decode(byteArrayOf(), 159)
            StringCalls.log(byteArrayOf(), 170, StringCalls.concat(byteArrayOf(), 151, StringBuilder(), p0), tag)
        }

        owner.lifecycleScope.launch {
            ReferrerDelegate.withLifecycle(owner) {
                AdPresenter.getInstance().dismissAd(owner, p0, object : RequestCallback() {
                    override fun onMediumAction(state: RequestState) {
                        callback.accept(true)
                    }

                    override fun onLowAction(state: RequestState) {
                        val tag = StringDecoder.decode(byteArrayOf(), 148)
                        StringCalls.log(byteArrayOf(), 156, StringDecoder.decode(byteArrayOf(), 31) + p0, tag)
                    }

                    override fun onHighAction(state: RequestState) {
                        callback.accept(true)
                    }
                })
            }

        }
    }

    private fun startActivityAfterPermission(activity: AppCompatActivity, beforeAction: (suspend () -> Unit)?, p1: String, afterAction: (suspend () -> Unit)?, p3: String?, p4: Boolean?) {
        requestPermission(StringDecoder.decode(byteArrayOf(), 41), activity) { startActivityWithCategories(activity, beforeAction, p1, afterAction, p3, it) }
    }

    private fun launchPackageActivity(activity: AppCompatActivity, p1: String, beforeAction: (suspend () -> Unit)?, afterAction: (suspend () -> Unit)?, p4: Boolean?) {
        val intent = activity.packageManager.getLaunchIntentForPackage(p1) ?: Intent().apply { setClassName(activity.packageName, p1) }
        activity.lifecycleScope.launch {
            beforeAction?.invoke()
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            afterAction?.invoke()
        }
    }

    private fun launchPackageAfterPermission(activity: AppCompatActivity, p1: String, beforeAction: (suspend () -> Unit)?, afterAction: (suspend () -> Unit)?, p4: Boolean?) {
        requestPermission(StringDecoder.decode(byteArrayOf(), 120), activity) { launchPackageActivity(activity, p1, beforeAction, afterAction, it) }
    }

    private fun logger(): LogManager.TaggedLogger = LogManager.getLogger(NativeStringDecoder.decodeString(byteArrayOf(), 160))

    fun navigate(activity: AppCompatActivity, p1: String, p2: String, p3: String?, beforeAction: (suspend () -> Unit)? = null, afterAction: (suspend () -> Unit)? = null, p6: (suspend () -> Unit)? = null) {
        try {
            when (p1) {
                StringDecoder.decode(byteArrayOf(), 74) -> {
                    requestPermission(StringDecoder.decode(byteArrayOf(), 150), activity) { startActivityAfterPermission(activity, beforeAction, p2, afterAction, p3, it) }
                    return
                }
                StringDecoder.decode(byteArrayOf(), 78) -> {
                    requestPermission(StringDecoder.decode(byteArrayOf(), 189), activity) { launchPackageAfterPermission(activity, p2, beforeAction, afterAction, it) }
                    return
                }
                NativeStringDecoder.decodeString(byteArrayOf(), 89) -> {
                    activity.lifecycleScope.launch {
                        beforeAction?.invoke()
                        RouteProvider.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), 184))
                            .withString(StringDecoder.decode(byteArrayOf(), 132), StringDecoder.decode(byteArrayOf(), 126))
                            .navigation()
                        afterAction?.invoke()
                    }
                    return
                }
            }
            activity.lifecycleScope.launch {
                beforeAction?.invoke()
                p6?.invoke()
            }
        }
        catch (e: Exception) {
            logger().log(NativeStringDecoder.decodeString(byteArrayOf(), 2) + e)
            activity.lifecycleScope.launch {
                beforeAction?.invoke()
                p6?.invoke()
            }
        }
    }
}
