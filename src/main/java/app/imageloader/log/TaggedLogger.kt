/*
 * Sends log messages through LoggerManager.instance at a fixed Android priority under the
 * overridable tag, always joining the caller's msg and the message with a comma. The logMap,
 * logList and logJson helpers each write a block of INFO lines: beginMarker, a header with a size
 * or count, one indented line per entry, then endMarker. logObject turns an object into JSON text
 * and hands it to logJson.
 */
package app.imageloader.log

import android.util.Log
import app.codec.strings.decoding.runtime.StringDecoder
import app.crypto.aes.JsonUtil
import com.natives.codec.strings.NativeStringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class TaggedLogger {

    /**
     * Open so a subclass can set the tag used by every call below.
     */
    open var tag : String = NativeStringDecoder.decodeString(ByteArray(0), 182)

    private val beginMarker: String = StringDecoder.decodeString(ByteArray(0), 71)
    private val endMarker: String = StringDecoder.decodeString(ByteArray(0), 191)
    private val indent = NativeStringDecoder.decodeString(ByteArray(0), 62)
    /**
     * If reading the system property throws or yields null, the fallback string is used as the
     * separator.
     */
    private val lineSeparator: String = runCatching { System.getProperty(StringDecoder.decodeString(ByteArray(0), 223)) }.getOrNull() ?: NativeStringDecoder.decodeString(ByteArray(0), 168)

    open fun logObject(msg: String, obj: Any?) {
        // A null object and a null result from toJson2 both become empty text, which logJson logs
        // unchanged.
        val json = if (obj != null) JsonUtil.toJson2(obj) else ""
        logJson(msg, json ?: "")
    }

    open fun info(msg: String, message: String, tr: Throwable? = null) {
        LoggerManager.instance
            .println(Log.INFO, tag, msg + "," + message, tr)
    }

    open fun logMap(msg : String, map: Map<*, *>?) {
        info(msg, beginMarker)
        // For a null map, map?.size is concatenated as "null" and no entry lines follow.
        info(msg, "$indent" + NativeStringDecoder.decodeString(ByteArray(0), 197) + map?.size)
        map?.forEach { (key, value) ->
            info(msg, indent + StringDecoder.decodeString(ByteArray(0), 243) + key + StringDecoder.decodeString(ByteArray(0), 233) + value)
        }
        info(msg, endMarker)
    }

    open fun verbose(msg : String, message: String, tr: Throwable? = null) {
        LoggerManager.instance
            .println(Log.VERBOSE, tag, msg + "," + message, tr)
    }

    open fun error(msg: String, message: String, tr: Throwable? = null) {
        LoggerManager.instance
            .println(Log.ERROR, tag, msg + "," + message, tr)
    }

    open fun logList(msg : String, list: List<*>?) {
        info(msg, beginMarker)
        // As in logMap, a null list logs "null" as its size and no items.
        info(msg, "$indent" + NativeStringDecoder.decodeString(ByteArray(0), 78) + list?.size)
        list?.forEach { value ->
            info(msg,"$indent $value")
        }
        info(msg, endMarker)
    }


    open fun warn(msg : String, message: String, tr: Throwable? = null) {
        LoggerManager.instance
            .println(Log.WARN, tag, msg + "," + message, tr)
    }

    // Pretty-prints a JSON object or array, then logs it line by line between the markers.
    open fun logJson(msg : String, json: String) {
        var formatted = json

        try {
            // Only text with one of two prefixes is parsed; on a JSONException the assignment
            // never runs, so formatted keeps the raw text.
            formatted = if (json.startsWith(NativeStringDecoder.decodeString(ByteArray(0), 105))) {
                val jsonObject = JSONObject(json)
                jsonObject.toString(4)
            } else if (json.startsWith(NativeStringDecoder.decodeString(ByteArray(0), 51))) {
                val jsonArray = JSONArray(json)
                jsonArray.toString(4)
            } else {
                formatted
            }
        } catch (e: JSONException) {
            // not valid JSON: the text is logged as it is
        }

        val lines: List<String> = formatted.split(lineSeparator)


        info(msg, beginMarker)
        // The header gives the length of the original json, not of the formatted text, plus the
        // number of lines after splitting.
        info(msg, indent + NativeStringDecoder.decodeString(ByteArray(0), 115) + json.length + NativeStringDecoder.decodeString(ByteArray(0), 53) + lines.size)
        lines.forEach {
            info(msg, "$indent $it")
        }
        info(msg, endMarker)
    }

    open fun debug(msg: String, message: String, tr: Throwable? = null) {
        LoggerManager.instance
            .println(Log.DEBUG, tag, msg + "," + message, tr)
    }

}
