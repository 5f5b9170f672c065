// Stand-in for the Pangle SDK's own missing internals: the task that the UGen render host
// core.ugeno.render.vf starts for a widget (its inner class, in no file); written from that caller: it does nothing.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class vf$6 extends com.bytedance.sdk.component.b.v {
    public final vf this$0;
    public final BaseWidget widget;

    public vf$6(vf host, String name, BaseWidget widget) {
        super(name);
        this.this$0 = host;
        this.widget = widget;
    }

    @Override
    public void run() {
    }
}
