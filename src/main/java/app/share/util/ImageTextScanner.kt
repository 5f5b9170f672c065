package app.share.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.ocr.vision.pipeline.TextRecognizer

/** Reads the text of an image (a file path or a content/file uri) with the OCR engine. */
class ImageTextScanner {

    interface ImageScanCallback {
        fun onSuccess(resultText: String)

        fun onError(exception: Exception)
    }

    fun scanImageText(activity: Activity, image: String, callback: ImageScanCallback) {
        try {
            val bitmap = loadBitmap(activity, image)
                ?: throw IllegalArgumentException("not an image: $image")
            callback.onSuccess(TextRecognizer.recognize(bitmap))
        } catch (e: Exception) {
            callback.onError(e)
        }
    }

    private fun loadBitmap(activity: Activity, image: String): Bitmap? {
        val uri = Uri.parse(image)
        if (uri.scheme == null) {
            return BitmapFactory.decodeFile(image)
        }
        return activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }

    companion object {
        @JvmStatic
        val instance: ImageTextScanner by lazy { ImageTextScanner() }
    }
}
