package app.share.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Patterns
import org.json.JSONArray
import org.json.JSONObject

/** Sorts a scanned result (plain text, a link or JSON) and copies results to the clipboard. */
class ShareHelper {

    enum class LinkClassification {
        PLAIN_TEXT,
        URL,
        /** A JSON object that holds nested objects or lists. */
        JSON_CATEGORIES,
        /** A JSON object of plain fields. */
        JSON_FIELDS
    }

    fun classifyLink(text: String): LinkClassification {
        val trimmed = text.trim()
        if (Patterns.WEB_URL.matcher(trimmed).matches()) {
            return LinkClassification.URL
        }
        val json = runCatching { JSONObject(trimmed) }.getOrNull() ?: return LinkClassification.PLAIN_TEXT
        val nested = json.keys().asSequence().any { json.opt(it) is JSONObject || json.opt(it) is JSONArray }
        return if (nested) LinkClassification.JSON_CATEGORIES else LinkClassification.JSON_FIELDS
    }

    /** The JSON object of a JSON_CATEGORIES result. */
    fun parseMetadata(text: String): JSONObject = JSONObject(text.trim())

    /** The JSON object of a JSON_FIELDS result. */
    fun parseJsonFields(text: String): JSONObject = JSONObject(text.trim())

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    companion object {
        @JvmStatic
        val instance: ShareHelper by lazy { ShareHelper() }
    }
}
