// Stand-in for the Pangle SDK's own missing internals: builds an ad's material for a page view (written
// from its caller core.component.preload.NativeVideoAdController): none.
package com.bytedance.sdk.openadsdk.core.device2;

import com.bytedance.sdk.component.widget.meta.MaterialMeta;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public final class AdReporter {
    private AdReporter() {
    }

    public static MaterialMeta buildMaterialMeta(AdModel2 ad) {
        return null;
    }
}
