/* Stands for the Pangle SDK renderer's listener (com.bytedance.sdk.component.adexpress.render.RenderListener): hears a
 * template's render result and its clicks. Written from factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.render;

public interface RenderListener extends ItemClickListener {
    void onRenderResult(RenderResult result);

    /** A click as the view tracker reports it (core.express.interact.ViewTracker): handed on as an item click at
     * the click's touch place. */
    default void onClick(android.view.View view, int type, com.bytedance.sdk.openadsdk.core.config.ClickInfo info) {
        com.bytedance.sdk.component.adexpress.ClickInfo click = new com.bytedance.sdk.component.adexpress.ClickInfo();
        if (info != null) {
            click.upX = info.touchX;
            click.upY = info.touchY;
        }
        onItemClick(view, type, click);
    }
}
