package app.share.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.util.Patterns
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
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

        /** A black-on-white QR code of [text], [size] pixels square. */
        @JvmStatic
        @JvmOverloads
        fun createQrBitmap(text: String, size: Int = 512): Bitmap {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        }

        /** Saves [bitmap] as a PNG in the shared pictures; [onSaved] or [onFailed] tells how it went. */
        @JvmStatic
        fun saveImageToGallery(context: Context, bitmap: Bitmap, onSaved: () -> Unit, onFailed: () -> Unit) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "qr_${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            val saved = try {
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                uri != null && context.contentResolver.openOutputStream(uri)?.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                } == true
            } catch (e: Exception) {
                false
            }
            if (saved) onSaved() else onFailed()
        }
    }
}
