/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. Told when a component fires (its widget, tag and the ad data). */
package com.bytedance.adsdk.ugeno.component;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

import org.json.JSONObject;

public interface ComponentListener {
    void onTrigger(BaseWidget widget, String tag, JSONObject data);
}
