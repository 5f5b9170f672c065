/*
 * Stands for the Kuaishou ad SDK's ad request listener (com.kwad.components.core.request.AdRequestListener),
 * an SDK internal not in this tree.
 */
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdRequestListener {
    void onSuccess(AdResultData adResultData);

    void onError(int errorCode, String errorMsg);
}
