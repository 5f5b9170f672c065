// Stand-in for the Pangle SDK's own missing internals: the same rounded-rectangle drawable as
// CornerDrawable, under the name the native ad bar's menu button uses.
package com.bytedance.sdk.openadsdk.res;

public class CornerShape extends CornerDrawable {
    public CornerShape(int size) {
        super(size);
    }
}
