/*
 * Stands for the Kuaishou ad SDK's ad load listener (com.kwad.components.core.request.AdLoadListener), an SDK
 * internal not in this tree: the loaded answer (and whether it came from the ad cache) or the error.
 * Callers override one of the two onSuccess forms.
 */
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdLoadListener {
    default void onSuccess(AdResultData adResultData, boolean isFromCache) {
        onSuccess(adResultData);
    }

    default void onSuccess(AdResultData adResultData) {
    }

    void onError(int errorCode, String errorMsg);
}
