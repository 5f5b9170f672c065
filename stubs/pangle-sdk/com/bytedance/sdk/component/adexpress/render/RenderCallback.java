/* Stands for the Pangle SDK renderer's answer (com.bytedance.sdk.component.adexpress.render.RenderCallback): the rendered
 * view with its result, or the size the template measured when it is not shown full size. Written from
 * factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

public interface RenderCallback {
    void display(View view, RenderResult result);

    void display(double width, double height);
}
