/* Stands for the Pangle SDK renderer's listener (com.bytedance.sdk.component.adexpress.render.RenderListener): hears a
 * template's render result and its clicks. Written from factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.render;

public interface RenderListener extends ItemClickListener {
    void onRenderResult(RenderResult result);
}
