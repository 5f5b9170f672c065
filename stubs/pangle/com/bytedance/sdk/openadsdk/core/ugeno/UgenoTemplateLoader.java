// Stand-in for the Pangle SDK's own missing internals: an express ad names UGen template data;
// the loader makes sure the UGen template cache is loaded (written from its caller: it starts the
// carried TemplateCache's preload).
package com.bytedance.sdk.openadsdk.core.ugeno;

import com.bytedance.sdk.openadsdk.core.config.AdInfo2;
import com.bytedance.sdk.openadsdk.core.ugeno.cache.TemplateCache;

public final class UgenoTemplateLoader {
    private UgenoTemplateLoader() {
    }

    public static void load(AdInfo2 info) {
        if (info != null) {
            TemplateCache.getInstance().preloadAsync();
        }
    }
}
