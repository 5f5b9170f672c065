/*
 * Stands for the Kuaishou ad SDK's builder of ad load requests
 * (com.kwad.components.core.request.model.builder.AdRequestBuilder), an SDK internal not in this tree.
 */
package com.kwad.components.core.request.model.builder;

import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequestHook;
import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.components.core.request.model.ImpInfo;

public class AdRequestBuilder {
    private final AdLoadRequest request = new AdLoadRequest();

    public AdRequestBuilder setImpInfo(ImpInfo impInfo) {
        request.sceneInfo = impInfo;
        return this;
    }

    public AdRequestBuilder setEnableCache(boolean enableCache) {
        request.enableCache = enableCache;
        return this;
    }

    public AdRequestBuilder setNeedCheck(boolean needCheck) {
        request.needCheck = needCheck;
        return this;
    }

    public AdRequestBuilder setRequestHook(AdRequestHook hook) {
        request.requestHook = hook;
        return this;
    }

    public AdRequestBuilder setLoadListener(AdLoadListener listener) {
        request.listener = listener;
        return this;
    }

    public AdRequestBuilder setListener(AdLoadListener listener) {
        return setLoadListener(listener);
    }

    public AdLoadRequest build() {
        return request;
    }
}
