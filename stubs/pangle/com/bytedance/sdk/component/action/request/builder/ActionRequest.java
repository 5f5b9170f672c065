// Stand-in for the Pangle SDK's own missing internals: a request to the SDK's action module for a
// template event (its name, the ad's meta and the caller's parameters); written from its caller
// DialogMode. No action module here: a dispatched request runs nothing.
package com.bytedance.sdk.component.action.request.builder;

import org.json.JSONObject;

import java.util.Map;

public class ActionRequest {
    private final String event;
    private JSONObject meta;
    private Map<String, Object> params;

    public ActionRequest(String event) {
        this.event = event;
    }

    public ActionRequest setMeta(JSONObject meta) {
        this.meta = meta;
        return this;
    }

    public ActionRequest setParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    public ActionRequest build() {
        return this;
    }

    public void dispatch() {
    }
}
