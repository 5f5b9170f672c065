/* Stands for the Pangle SDK web renderer's size report (com.bytedance.sdk.component.adexpress.render.SizeParams): the size
 * the template page measured (raw, in dp), the size to lay out, and whether the web view is kept alive. Written from
 * webview.AdWebViewHolder. */
package com.bytedance.sdk.component.adexpress.render;

public class SizeParams {
    private final double rawWidth;
    private final double rawHeight;
    private final int width;
    private final int height;
    private final boolean keepAlive;

    public SizeParams(double rawWidth, double rawHeight, int width, int height, boolean keepAlive) {
        this.rawWidth = rawWidth;
        this.rawHeight = rawHeight;
        this.width = width;
        this.height = height;
        this.keepAlive = keepAlive;
    }

    public double getRawWidth() {
        return rawWidth;
    }

    public double getRawHeight() {
        return rawHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }
}
