/*
 * The logging helpers of CommonUtils (moved from CommonUtilsSdk.kt, which still waits for SDK classes):
 * each appends to the caller's builder and logs the result under the given tag.
 */
package app.util.helpers

import app.assets.config.AppLog2
import app.binding.state.AnalyticsTracker
import app.codec.strings.decodeString
import com.kwad.sdk.core.d.c

/**
 * toHexString treats the int as unsigned and adds no prefix or padding, so 255 logs as "ff" and -1
 * as "ffffffff".
 */
fun logHexMessage(value: Int, builder: StringBuilder, tag: String?) {
    c.d(tag, builder.append(Integer.toHexString(value)).toString())
}

fun reportDecodedMap(bytes: ByteArray, index: Int, key: String, eventName: String) {
    AnalyticsTracker.logEvent(eventName, mapOf(key to decodeString(bytes, index)))
}

fun logBuilderMessage(builder: StringBuilder, message: String?, tag: String?) {
    c.d(tag, builder.append(message).toString())
}

inline fun logIntMessageVoid(builder: StringBuilder, value: Int, tag: String?) {
    c.d(tag, builder.append(value).toString())
}

fun logIntMessage(builder: StringBuilder, id: Int, tag: String?) {
    builder.append(id)
    AppLog2.debugTraced(tag, builder.toString())
}

fun logBoolMessage(builder: StringBuilder, value: Boolean, tag: String?) {
    c.d(tag, builder.append(value).toString())
}

fun appendAndLog(builder: StringBuilder, value: Any?, tag: String?) {
    c.d(tag, builder.append(value).toString())
}

fun appendIntAndLog(builder: StringBuilder, value: Int, tag: String?) {
    AppLog2.debugTraced(tag, builder.append(value).toString())
}
