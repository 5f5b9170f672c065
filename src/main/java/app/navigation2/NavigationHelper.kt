/*
 * Turns route strings into requests with AppUtils.parseUri and starts them. One path captures the
 * resulting Fragment through a Ref-backed callback, and the other only logs the outcome. Short
 * toasts use the application context.
 */
package app.navigation2

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.activityresult.RouteRequest
import app.codec.strings.decodeString
import app.core.fragment.AppHolder
import app.core.fragment.FragmentFactory
import app.http.log.LogManager
import app.util2.AppUtils
import kotlin.jvm.internal.Ref

/**
 * 提示Toast
 */
fun showToast(message: String) {
    Toast.makeText(FragmentFactory.application, message, Toast.LENGTH_SHORT).show()
}

fun createFragment(context: Context, route: String): Fragment? {
    return try {
        val resultRef = Ref.ObjectRef<Any?>()
        val request = AppUtils.parseUri(route)
        request.start(context, FragmentResultCallback(resultRef))
        // The Ref is read as soon as start returns, so this yields a Fragment only if the callback
        // ran during start. A non-Fragment result throws ClassCastException, which the catch turns
        // into null.
        resultRef.element as Fragment?
    } catch (e: Exception) {
        // 仅在调试模式下输出日志
        val tag = decodeString(byteArrayOf(), 19)
        val message = decodeString(byteArrayOf(), 255) + e.message
        if (AppHolder.isDebug) {
            LogManager.logInfo(tag, message)
        }
        null
    }
}

fun startActivity(context: Context, route: String) {
    val request: RouteRequest = AppUtils.parseUri(route)
    request.start(context, LogErrorCallback)
}
