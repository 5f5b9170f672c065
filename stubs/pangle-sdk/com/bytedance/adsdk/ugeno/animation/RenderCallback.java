/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. A host callback that the tree builder and TrackCounter hold. */
package com.bytedance.adsdk.ugeno.animation;

public interface RenderCallback {
}
