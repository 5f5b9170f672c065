// Stand-in for the Pangle SDK's own missing internals: the renderer of the UGen render host
// core.ugeno.render.vf (written from that caller): it keeps the hooks and listener it is given; there is
// no template renderer here, so a render builds nothing and its callback is not told.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.report.AdEventTracker;

import org.json.JSONObject;

import java.util.List;

public class x {
    private qv qvHook;
    private m mHook;
    private ei eiHook;
    private com.bytedance.sdk.openadsdk.core.nativeexpress.fc target;
    private s listener;

    public x(Context context, AdEventTracker tracker, yr ad, String adId, int renderFlags) {
    }

    public void vf(qv hook) {
        this.qvHook = hook;
    }

    public void vf(m hook) {
        this.mHook = hook;
    }

    public void vf(ei hook) {
        this.eiHook = hook;
    }

    public void vf(com.bytedance.sdk.openadsdk.core.nativeexpress.fc target) {
        this.target = target;
    }

    public void vf(s listener) {
        this.listener = listener;
    }

    public void vf(JSONObject data, List<com.bytedance.sdk.openadsdk.core.ugeno.component.s.m> items, uv callback) {
    }

    /** The list widget of the rendered page: none. */
    public BaseWidget<View> vf() {
        return null;
    }
}
