/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The progress of the ripple effect that a widget's view draws. */
package com.bytedance.adsdk.ugeno.animation;

public interface DrawParams {
    float getRipple();
}
