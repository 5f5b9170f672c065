// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.component.interact.cy$3, the Pangle SDK's
// render step of an interactive part's template (its missing internals); written from its caller
// InteractComponent.renderJson and its inner listener cy$3$3 (the part, the container, the shrink
// view and the express flag that it reads). No express renderer here: nothing is rendered.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public class cy$3 implements Runnable {
    public final InteractComponent component;
    public final View view;
    public final JSONObject template;
    public final ViewGroup group;
    public final boolean flag;

    public cy$3(InteractComponent component, View view, JSONObject template, ViewGroup group, boolean flag) {
        this.component = component;
        this.view = view;
        this.template = template;
        this.group = group;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
