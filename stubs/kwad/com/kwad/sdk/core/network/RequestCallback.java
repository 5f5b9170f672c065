/*
 * Stands for the Kuaishou ad SDK's request callback (com.kwad.sdk.core.network.RequestCallback), an SDK
 * internal not in this tree: the answer of one request, parsed, or its error.
 */
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.model.BaseResultData;

public interface RequestCallback {
    void onSuccess(NetworkRequest request, BaseResultData data);

    void onError(NetworkRequest request, int errorCode, String errorMsg);
}
