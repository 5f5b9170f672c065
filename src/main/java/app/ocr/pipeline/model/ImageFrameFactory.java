/*
 * Builds an InputFrame for the vision pipeline from a byte buffer and frame metadata. The
 * metadata's width and height become a FrameSize, its timestamp is multiplied by 1000, and its
 * rotation goes through toRotationCode. The buffer must expose an accessible backing array, or
 * array() throws.
 */
package app.ocr.pipeline.model;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

import app.ocr.vision.internal.FrameMetadata;
import app.ocr.vision.internal.FrameSize;
import app.ocr.vision.pipeline.InputFrame;

public final class ImageFrameFactory {

    public static InputFrame createFrame(@NonNull ByteBuffer buffer, @NonNull FrameMetadata metadata) {
        return new InputFrame(
                buffer.array(),
                1000L * metadata.timestamp,
                new FrameSize(metadata.width, metadata.height),
                2,
                toRotationCode(metadata.rotation));
    }

    /** Maps the metadata rotation value to the frame's rotation code. */
    public static int toRotationCode(int rotation) {
        // Values 1, 2 and 3 map to 4, 3 and 2. Any other value, including 0 or a negative number,
        // maps to 1.
        switch (rotation) {
            case 1:
                return 4;
            case 2:
                return 3;
            case 3:
                return 2;
            default:
                return 1;
        }
    }
}
