/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. A widget's view that draws effects: the progress of each. */
package com.bytedance.adsdk.ugeno.effect;

import com.bytedance.adsdk.ugeno.animation.DrawParams;

public interface EffectView extends DrawParams {
    float getStretch();

    float getShine();

    float getRubIn();
}
