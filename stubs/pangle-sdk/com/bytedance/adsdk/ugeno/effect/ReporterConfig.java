/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. One effect of a widget as its attribute gives it: name and parameters. */
package com.bytedance.adsdk.ugeno.effect;

import org.json.JSONObject;

public class ReporterConfig {
    private final String name;
    private final JSONObject params;

    public ReporterConfig(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public JSONObject getParams() {
        return params;
    }
}
