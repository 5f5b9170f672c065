/* Stand-in for the OCR recognizer engine (app.ocr.vision.*, an ML Kit text-recognition build that is
 * not in this tree and not served for these machines): plain holders with only the members that the
 * app.ocr.pipeline.model classes call. No recognition happens here. */
package app.ocr.vision.pipeline;

import app.ocr.vision.internal.FrameSize;

public class InputFrame {
    public final byte[] data;
    public final long timestampMicros;
    public final FrameSize size;
    public final int format;
    public final int rotation;

    public InputFrame(byte[] data, long timestampMicros, FrameSize size, int format, int rotation) {
        this.data = data;
        this.timestampMicros = timestampMicros;
        this.size = size;
        this.format = format;
        this.rotation = rotation;
    }
}
