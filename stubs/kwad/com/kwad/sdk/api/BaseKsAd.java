/*
 * Stands for the bidding members that every ad type of the Kuaishou ad SDK's public API has
 * (price, bid price, loss report). Stand-in: part of the no-network ad service.
 */
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface BaseKsAd {
    int getECPM();

    void setBidEcpm(long bidEcpm);

    void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason);
}
