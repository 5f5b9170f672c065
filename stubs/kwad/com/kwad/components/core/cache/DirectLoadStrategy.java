/*
 * Stands for the Kuaishou ad SDK's network strategy of the ad cache
 * (com.kwad.components.core.cache.DirectLoadStrategy), an SDK internal not in this tree: the request
 * goes to the ad server (AdNetworking, AdRequest) and the answer or error to the given listener.
 */
package com.kwad.components.core.cache;

import com.kwad.components.core.network.AdNetworking;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestCallback;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.BaseResultData;

public class DirectLoadStrategy implements PrefetchStrategy {

    public static void load(final AdLoadRequest request, final AdLoadListener listener) {
        if (request.requestHook != null) {
            request.requestHook.onBeforeRequest();
        }
        new AdNetworking(request.sceneInfo) {
            @Override
            public NetworkRequest createRequest() {
                return buildAdRequest();
            }

            @Override
            public AdRequest buildAdRequest() {
                return new AdRequest(request.sceneInfo, null, false, null);
            }
        }.request(new RequestCallback() {
            @Override
            public void onSuccess(NetworkRequest networkRequest, BaseResultData data) {
                listener.onSuccess((AdResultData) data, false);
            }

            @Override
            public void onError(NetworkRequest networkRequest, int errorCode, String errorMsg) {
                listener.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void prefetch(final AdLoadRequest request) {
        load(request, new AdLoadListener() {
            @Override
            public void onSuccess(AdResultData adResultData, boolean isFromCache) {
                AdLoadRequest.deliverResult(request, adResultData, isFromCache);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                AdLoadRequest.deliverError(request, errorCode, errorMsg);
            }
        });
    }

    @Override
    public String getName() {
        return "network";
    }
}
