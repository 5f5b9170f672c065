/*
 * Stands for the Kuaishou ad SDK's server-side request cache switch (com.kwad.components.core.animation.RequestCacheHelper),
 * an SDK internal not in this tree: whether a placement's request may be answered from the ad cache. The switch
 * comes with the remote config, which the stand-in does not fetch: off.
 */
package com.kwad.components.core.animation;

import com.kwad.sdk.internal.api.SceneImpl;

public final class RequestCacheHelper {
    private static final RequestCacheHelper INSTANCE = new RequestCacheHelper();

    private RequestCacheHelper() {
    }

    public static RequestCacheHelper getInstance() {
        return INSTANCE;
    }

    public boolean isCacheEnabled(SceneImpl scene, String adType) {
        return false;
    }
}
