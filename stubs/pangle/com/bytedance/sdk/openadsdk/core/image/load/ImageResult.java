// Stand-in for the Pangle SDK's own missing internals: a fetched ad image (its bytes), as
// device2.ImageUtils hands it to a load callback.
package com.bytedance.sdk.openadsdk.core.image.load;

public class ImageResult {
    private final byte[] data;

    public ImageResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
