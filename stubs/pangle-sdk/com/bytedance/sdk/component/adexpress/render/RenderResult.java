/* Stands for the Pangle SDK's render result (com.bytedance.sdk.component.adexpress.render.RenderResult): whether the
 * template rendered, its error code, its size and whether it takes its container's full size. Written from
 * factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.render;

public class RenderResult {
    private final boolean success;
    private final int code;
    private final double width;
    private final double height;
    private final boolean fullSize;

    public RenderResult(boolean success, int code, double width, double height, boolean fullSize) {
        this.success = success;
        this.code = code;
        this.width = width;
        this.height = height;
        this.fullSize = fullSize;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public boolean isFullSize() {
        return fullSize;
    }
}
