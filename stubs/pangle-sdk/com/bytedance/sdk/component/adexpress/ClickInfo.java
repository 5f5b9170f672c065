/* Stands for the Pangle SDK's click description (com.bytedance.sdk.component.adexpress.ClickInfo) that a rendered
 * template hands with a click: where it was pressed and released. Written from factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress;

public class ClickInfo {
    public float downX;
    public float downY;
    public float upX;
    public float upY;
}
