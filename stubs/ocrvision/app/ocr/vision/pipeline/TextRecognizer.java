/* Stand-in for the OCR recognizer engine (app.ocr.vision.*, an ML Kit text-recognition build that is
 * not in this tree and not served for these machines): the recognizer entry that the app's
 * ImageTextScanner calls. It recognizes nothing: every image gives empty text. */
package app.ocr.vision.pipeline;

import android.graphics.Bitmap;

public final class TextRecognizer {
    private TextRecognizer() {
    }

    /** The text found in the image: always empty here. */
    public static String recognize(Bitmap image) {
        return "";
    }
}
