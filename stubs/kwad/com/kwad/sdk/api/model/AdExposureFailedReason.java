/*
 * Stands for the Kuaishou ad SDK's bidding-loss report (com.kwad.sdk.api.model.AdExposureFailedReason),
 * public API: why an ad was not shown, and the winning price.
 */
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
    public String adnName;

    public AdExposureFailedReason setWinEcpm(int winEcpm) {
        this.winEcpm = winEcpm;
        return this;
    }
}
