/* Stands for the Pangle SDK's renderer contract (com.bytedance.sdk.component.adexpress.render.RenderController): starts a
 * render that answers through the callback, gives the rendered view and the render type. Written from
 * factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

public interface RenderController {
    void startRender(RenderCallback callback);

    View getView();

    int getRenderType();
}
