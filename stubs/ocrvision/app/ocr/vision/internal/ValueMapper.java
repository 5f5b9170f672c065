/* Stand-in for the OCR recognizer engine (app.ocr.vision.*, an ML Kit text-recognition build that is
 * not in this tree and not served for these machines): plain holders with only the members that the
 * app.ocr.pipeline.model classes call. No recognition happens here. */
package app.ocr.vision.internal;

public interface ValueMapper {
    Object apply(Object parcel);
}
