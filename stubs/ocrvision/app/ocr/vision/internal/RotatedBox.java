/* Stand-in for the OCR recognizer engine (app.ocr.vision.*, an ML Kit text-recognition build that is
 * not in this tree and not served for these machines): plain holders with only the members that the
 * app.ocr.pipeline.model classes call. No recognition happens here. */
package app.ocr.vision.internal;

public class RotatedBox {
    private final int left, top, width, height;
    private final float angle;

    public RotatedBox(int left, int top, int width, int height, float angle) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.angle = angle;
    }

    public int left() { return left; }

    public int top() { return top; }

    public int width() { return width; }

    public int height() { return height; }

    public float angle() { return angle; }
}
