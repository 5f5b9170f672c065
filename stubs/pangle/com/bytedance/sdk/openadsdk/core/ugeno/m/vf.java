// Stand-in for the Pangle SDK's own missing internals: the base of a UGen page host (what
// core.ugeno.m.m extends), written from that subclass: it keeps the ad, the page's address and
// layout type, and a template loader (core.ugeno.m.s) made from the same context, tracker, address
// and layout type; its hooks do nothing. Nothing here shows a page.
package com.bytedance.sdk.openadsdk.core.ugeno.m;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState;
import com.bytedance.sdk.openadsdk.core.report.AdEventTracker;

import org.json.JSONObject;

public abstract class vf {
    public final yr vf_4;
    public final s s_3;
    public final String qv;
    public final int cy_3;

    public vf(Activity activity, ViewGroup container, AdEventTracker eventTracker, yr model, String url,
              int layoutType, MultiProcessState processState) {
        this.vf_4 = model;
        this.qv = url;
        this.cy_3 = layoutType;
        this.s_3 = new s(activity, eventTracker, url, layoutType);
    }

    /** Called when the page goes away. */
    public void qv() {
    }

    /** Adds the host's values to the page's data. */
    public void vf(JSONObject json) {
    }

    /** Told the page's built widget tree. */
    public void vf(BaseWidget<View> baseWidget) {
    }
}
