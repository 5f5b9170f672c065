/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The host's source of a template's data. */
package com.bytedance.adsdk.ugeno.animation;

import org.json.JSONObject;

public interface DataProvider {
    JSONObject getData();
}
