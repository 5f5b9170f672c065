/*
 * Turns route strings into requests with AppUtils.parseUri, fills their extras and starts them
 * against a Context, either to show a dialog or to get a Fragment back. The dialog helpers all
 * follow one order: parse the route, put extras, optionally pass the request to a configurer, then
 * start it with a callback that only logs result.result. Routes, extra keys and log text all come
 * from decoder calls rather than literals.
 */
package app.fragment.launcher

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.activityresult.RouteRequest
import app.codec.strings.decodeString
import app.codec.text.TextDecoder
import app.databinding.mapper2.Logger2
import app.util2.AppUtils
import com.natives.codec.strings.NativeStringDecoder

fun showDialog(context: Context, content: String) {
    val request = AppUtils.parseUri(decodeString(byteArrayOf(), 130))
    request.extras.putString(decodeString(byteArrayOf(), 213), content)
    // The callback only logs the outcome; nothing is handed back to the caller.
    request.start(context) { result ->
        Logger2.LogManager.logNotice( decodeString(byteArrayOf(), 5), "${NativeStringDecoder.decode(byteArrayOf(), 24)}${result.result}")
    }
}
// Returns null when the request cannot be built or started.
fun createFragment(context: Context, type: String): Fragment? {
    var fragment: Fragment? = null
    try {
        var created: Fragment? = null
        val request =AppUtils.parseUri(type)

        // The lambda writes into the captured local created; start's own return value is not used.
        request.start(context) { result ->
            created = result.fragment
        }
        // This copy happens as soon as start returns, so a fragment is picked up only if the
        // callback has already run by then.
        fragment = created
    } catch (e: Exception) {

    }
    return fragment
}
fun showDialogWithArgs(
    context: Context,
    title: String,
    message: String = "",
    @ColorInt containerColor: Int? = null,
    @ColorInt contentColor: Int? = null,
    configure: (RouteRequest) -> Unit = DefaultConfigurer

) {
    val request = AppUtils.parseUri(decodeString(byteArrayOf(), 78))
    request.extras.putString(decodeString(byteArrayOf(), 2), title)
    request.extras.putString(NativeStringDecoder.decode(byteArrayOf(), 236), message)
    // putSerializable accepts the nullable Int, so a null color is also stored under its key, and
    // a non-null one is boxed.
    request.extras.putSerializable(NativeStringDecoder.decode(byteArrayOf(), 145), containerColor)
    request.extras.putSerializable(decodeString(byteArrayOf(), 93), contentColor)
    // Runs after every extra is set and before start, so it can overwrite any of them; the default
    // DefaultConfigurer changes nothing.
    configure(request)
    request.start(context) { result ->
        Logger2.LogManager.logNotice( decodeString(byteArrayOf(), 165), "${decodeString(byteArrayOf(), 5)}${result.result}")

    }
}
/**
 * Same flow as showDialog plus a hook before start; the default NoOpConfigurer changes nothing.
 */
fun showSimpleDialog(
    context: Context,
    content: String,
    configure: (RouteRequest) -> Unit = NoOpConfigurer
) {
    val request = AppUtils.parseUri(NativeStringDecoder.decode(byteArrayOf(), 248))
    request.extras.putString(decodeString(byteArrayOf(), 76), content)
    configure(request)
    request.start(context) { result ->
        Logger2.LogManager.logNotice( NativeStringDecoder.decode(byteArrayOf(), 149), "${decodeString(byteArrayOf(), 210)}${result.result }")
    }
}
/**
 * Yields the context itself only when it is a FragmentActivity; any other Context, including a
 * wrapper around one, gives null.
 */
fun Context.asLifecycleOwner(): LifecycleOwner? =
    if (this is FragmentActivity  ) this else null
fun launchAppActivity(context: Context){
    val builder = StringBuilder().append(context.packageName)
    // The action is whatever appendDecoded returns when given a builder that already starts with
    // this app's package name.
    val intent = Intent(TextDecoder.appendDecoded(byteArrayOf(), 158, builder))
    intent.addCategory(NativeStringDecoder.decode(byteArrayOf(), 10))
    context.startActivity(intent)
}
