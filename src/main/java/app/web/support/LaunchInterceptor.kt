/*
 * Declares hooks for handling an intent: an asynchronous readiness check, a main handler and a
 * fallback that both return an int, and an optional activity class. By default onPrepared reports
 * ready at once and canHandle declines.
 */
package app.web.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.http.log.LogManager
import app.imageloader.resource.Callback2
import com.natives.codec.strings.NativeStringDecoder

interface LaunchInterceptor {
    fun onPrepared(context: Context, callback: Callback2<Boolean>) {
        callback.accept(true)
    }

    fun handleIntent(context: Context, intent: Intent?): Int

    fun canHandle(): Boolean {
        return false
    }

    fun handleFallback(context: Context, intent: Intent?): Int
    val activityClass: Class<*>?

    open class DefaultLaunchInterceptor : LaunchInterceptor {
        override fun handleIntent(context: Context, intent: Intent?): Int {
            LogManager.setRootTag(NativeStringDecoder.decodeString(byteArrayOf(), 109))
            return -1
        }

        override fun handleFallback(context: Context, intent: Intent?): Int {
            LogManager.setRootTag(NativeStringDecoder.decodeString(byteArrayOf(), 227))
            return -1
        }

        override val activityClass: Class<Activity>?
            get() = null
    }
}
