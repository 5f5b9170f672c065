/*
 * Builds router destinations for sharing and opens them. Each share method composes a URL or text
 * payload plus a title and subtitle, then passes them to Router.navigate with a null first
 * argument. The chat and email paths give version code, app name and channel to RootChecker. The
 * other two append to values read with AppBootstrap.getProperty. The object keeps no state, so its
 * getters read fresh values on every call.
 */
package app.crashreport.fragment

import app.binding.state.AppBootstrap
import app.codec.strings.StringDecodeKt
import app.http.log.LogManager
import app.navigation.router.Router
import app.navigation.router.Router.RouteParams
import app.root.detection.RootChecker
import app.ui.base3.AppContextHolder
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R
import okio.ByteString.Companion.toByteString

object ShareHelper {
    fun shareText() {
        val builder = StringBuilder().append(
            AppBootstrap.getProperty(
                NativeStringDecoder.decodeString(byteArrayOf(), 93)
            )
        )
        // The builder already holds the property value; the value returned here, not the builder,
        // becomes the link.
        val link = CommonUtils.appendDecodedSimple(byteArrayOf(), 254, builder)
        Router.navigate(
            null,
            RouteParams(
                url = link,
                title = NativeStringDecoder.decodeString(byteArrayOf(), 213),
                subtitle = NativeStringDecoder.decodeString(byteArrayOf(), 16)
            )
        )
    }

    fun shareViaChat() {
        // Same three inputs as the email path below, but RootChecker builds a report instead of a
        // log message.
        val report = RootChecker.buildReport(
            getVersionCode(),
            getAppName(),
            getBaseUrl()
        )
        Router.navigate(
            null,
            RouteParams(
                url = report,
                title = StringDecodeKt.decodeString(byteArrayOf(), 92),
                subtitle = StringDecodeKt.decodeString(byteArrayOf(), 171)
            )
        )
    }

    fun shareViaEmail() {
        val body = RootChecker.buildLogMessage(
            getVersionCode(),
            getAppName(),
            getBaseUrl()
        )
        Router.navigate(
            null,
            RouteParams(
                url = body,
                title = NativeStringDecoder.decodeString(byteArrayOf(), 201),
                subtitle = StringDecodeKt.decodeString(byteArrayOf(), 58)
            )
        )
    }

    fun shareEncodedParams() {
        // Any Exception from building, logging or the property lookup falls back to a fixed
        // decoded string, so navigation still happens.
        val url = try {
            val kv = listOf(
                NativeStringDecoder.decodeString(byteArrayOf(), 175) to AppBootstrap.appId,
                StringDecodeKt.decodeString(byteArrayOf(), 125) to AppBootstrap.getCarrierName(),
                StringDecodeKt.decodeString(byteArrayOf(), 139) to AppBootstrap.region
            )
            // Three pairs join as "k1=v1", separator, "k2=v2", separator, "k3=v3", with each value
            // interpolated by its toString.
            val rawParams = kv.joinToString(NativeStringDecoder.decodeString(byteArrayOf(), 100)) {
                "${it.first}=${it.second}"
            }
            LogManager.logDefault(StringDecodeKt.decodeString(byteArrayOf(), 90) + rawParams)
            // The string is turned into UTF-8 bytes and then into URL-safe Base64, which uses '-'
            // and '_' in place of '+' and '/'.
            val encoded = rawParams.toByteArray().toByteString().base64Url()
            LogManager.logDefault(NativeStringDecoder.decodeString(byteArrayOf(), 216) + encoded)
            val base = AppBootstrap.getProperty(
                NativeStringDecoder.decodeString(byteArrayOf(), 125)
            )
            base + NativeStringDecoder.decodeString(byteArrayOf(), 109) + encoded
        } catch (e: Exception) {
            StringDecodeKt.decodeString(byteArrayOf(), 64)
        }
        Router.navigate(
            null,
            RouteParams(
                url = url,
                title = NativeStringDecoder.decodeString(byteArrayOf(), 120),
                subtitle = StringDecodeKt.decodeString(byteArrayOf(), 242)
            )
        )
    }

    /**
     * Reads the app_name string resource through the shared context holder.
     */
    private fun getAppName(): String = AppContextHolder.getString(R.string.app_name)

    fun getVersionCode(): Int =
        AppBootstrap.getAppVersionCode()

    /**
     * Returns the bootstrap channel, passed as the third builder argument.
     */
    private fun getBaseUrl(): String = AppBootstrap.getChannel()
}
