/* Stand-in for the OCR recognizer engine (app.ocr.vision.*, an ML Kit text-recognition build that is
 * not in this tree and not served for these machines): plain holders with only the members that the
 * app.ocr.pipeline.model classes call. No recognition happens here. */
package app.ocr.vision.internal;

public class BoxParcel {
    private final RotatedBox box;
    private final Primary primary;
    private final Secondary secondary;

    public BoxParcel(RotatedBox box, Primary primary, Secondary secondary) {
        this.box = box;
        this.primary = primary;
        this.secondary = secondary;
    }

    public boolean hasPrimary() { return primary != null; }

    public Primary primary() { return primary; }

    public boolean hasSecondary() { return secondary != null; }

    public Secondary secondary() { return secondary; }

    public RotatedBox box() { return box; }

    public static class Primary {
        private final RotatedBox box;

        public Primary(RotatedBox box) { this.box = box; }

        public RotatedBox box() { return box; }
    }

    public static class Secondary {
        private final RotatedBox box;

        public Secondary(RotatedBox box) { this.box = box; }

        public RotatedBox rotatedBox() { return box; }
    }
}
