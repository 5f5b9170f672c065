/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The host's wrapper of a template's event handler; none unless the host sets one. */
package com.bytedance.adsdk.ugeno.animation.base;

import com.bytedance.adsdk.ugeno.animation.Callback2;
import com.bytedance.adsdk.ugeno.m.base.AbstractDelegate;

public interface DelegateFactory {
    AbstractDelegate createDelegate(Callback2 handler);
}
