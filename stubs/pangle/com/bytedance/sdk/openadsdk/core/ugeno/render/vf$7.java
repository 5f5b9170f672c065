// Stand-in for the Pangle SDK's own missing internals: the listener that the UGen render host
// core.ugeno.render.vf gives the ad's pop-up check for a clicked widget (its inner class, in no file);
// written from that caller and from its own inner task vf$7$2 (which reads the host): it keeps them.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.openadsdk.core.config.yr;

public class vf$7 implements com.bytedance.sdk.openadsdk.core.s.vf.s.m.Listener {
    public final vf this$0;
    public final yr model;
    public final BaseWidget widget;

    public vf$7(vf host, yr model, BaseWidget widget) {
        this.this$0 = host;
        this.model = model;
        this.widget = widget;
    }
}
