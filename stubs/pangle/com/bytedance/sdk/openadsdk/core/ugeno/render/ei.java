// Stand-in for the Pangle SDK's own missing internals: one of the three hooks that the UGen render host
// core.ugeno.render.vf implements and hands its renderer (registered when the ad has its extra part, the
// case its one method checks); written from that implementer.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public interface ei {
    void s(BaseWidget widget);
}
