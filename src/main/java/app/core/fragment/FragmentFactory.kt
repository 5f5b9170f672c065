/*
 * Builds a fragment from a uri by opening it through AppUtils and catching the routed fragment in
 * a shared reference that ResultCallback fills. Any exception is swallowed and yields null, logged
 * only in debug builds; application exposes the one held by AppHolder.
 */
package app.core.fragment

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import app.http.log.LogManager
import app.util2.AppUtils
import com.natives.codec.strings.NativeStringDecoder
import kotlin.jvm.internal.Ref

object FragmentFactory {
    // Opens the uri through the router and returns the fragment it delivers, or null on failure.
    fun createFragment(context: Context, uri: String): Fragment? {
        return try {
            val fragmentRef = Ref.ObjectRef<Fragment?>()
            val resultCallback = ResultCallback(fragmentRef)
            AppUtils.parseUri(uri).open(context, resultCallback)
            // This is read straight after open returns, so a fragment that the callback delivers
            // later is missed and null comes back.
            fragmentRef.element
        } catch (e: Exception) {
            val message = NativeStringDecoder.decode(byteArrayOf(), 20) + e.message
            if (AppHolder.isDebug)
                LogManager.logError(NativeStringDecoder.decode(byteArrayOf(), 164), message, null)
            null
        }
    }

    val application: Application
        get() = AppHolder.application
}
