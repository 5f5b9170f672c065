/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The host's hook over the steps of a render. */
package com.bytedance.adsdk.ugeno.animation;

public interface RenderHook {
    void onParseStart();

    void onTreeBuilt();

    void onBeforeBind();

    void onRenderEvent(RenderEvent event);
}
