/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The animation plan that the host hands to a widget's components (held only). */
package com.bytedance.adsdk.ugeno.animation;

public class AnimationPlan {
}
