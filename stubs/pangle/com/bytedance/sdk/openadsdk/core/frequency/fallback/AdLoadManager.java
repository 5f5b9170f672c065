// Stand-in for the Pangle SDK's own missing internals: the listener a failed deep link falls back to
// (written from its caller clickhandler.DeepLinkHandler, which may be handed one and then hands it the
// ad and the click's parameters).
package com.bytedance.sdk.openadsdk.core.frequency.fallback;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import java.util.Map;

public interface AdLoadManager {
    void setEnabled(boolean enabled);

    void onFallback(AdModel2 ad, Map<String, Object> params);

    /** (for NativeVideoAdController) registers a loaded ad: nothing kept. */
    default void register(Object ad) {
    }
}
