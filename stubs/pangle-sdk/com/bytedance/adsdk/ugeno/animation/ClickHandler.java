/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The host's click handler of a widget without event actions. */
package com.bytedance.adsdk.ugeno.animation;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public interface ClickHandler {
    void onClick(BaseWidget widget);
}
