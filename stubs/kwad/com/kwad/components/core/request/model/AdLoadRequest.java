/*
 * Stands for the Kuaishou ad SDK's ad load request (com.kwad.components.core.request.model.AdLoadRequest),
 * an SDK internal not in this tree, made by AdRequestBuilder: the placement (sceneInfo), the listener
 * that gets the answer and the options the loaders set; deliverResult hands an answer to the listener.
 */
package com.kwad.components.core.request.model;

import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequestHook;
import com.kwad.components.core.request.RequestTask;
import com.kwad.sdk.core.response.model.AdResultData;

public class AdLoadRequest {
    public ImpInfo sceneInfo;
    public AdLoadListener listener;
    public AdRequestHook requestHook;
    public RequestTask requestTask;
    public boolean enableCache;
    public boolean needCheck;
    private String strategyTag;

    public int getAdNum() {
        return sceneInfo == null ? 0 : sceneInfo.adNum;
    }

    public long getPosId() {
        return sceneInfo == null ? 0 : sceneInfo.posId;
    }

    public RequestTask getRequestTask() {
        return requestTask;
    }

    public void setStrategyTag(String tag) {
        strategyTag = tag;
    }

    public String getReportTag() {
        return strategyTag;
    }

    public static void deliverResult(AdLoadRequest request, AdResultData result, boolean isFromCache) {
        if (request != null && request.listener != null) {
            request.listener.onSuccess(result, isFromCache);
        }
    }

    public static void deliverError(AdLoadRequest request, int errorCode, String errorMsg) {
        if (request != null && request.listener != null) {
            request.listener.onError(errorCode, errorMsg);
        }
    }
}
