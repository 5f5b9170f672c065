/* Stand-in for the OCR recognizer engine (app.ocr.vision.*, an ML Kit text-recognition build that is
 * not in this tree and not served for these machines): plain holders with only the members that the
 * app.ocr.pipeline.model classes call. No recognition happens here. */
package app.ocr.vision.internal;

public class FrameMetadata {
    public final int width;
    public final int height;
    public final int rotation;
    public final long timestamp;

    public FrameMetadata(int width, int height, int rotation, long timestamp) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestamp = timestamp;
    }
}
