/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.ClauseItem (not in this tree): the interstitial agent, holds the loaded ads by item id */
package ksbridge.agent.impl.kuaishou;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.Map;

public class ClauseItem {
    public final Map<String, KsInterstitialAd> adMap = new HashMap<>();
    public final AdExposureFailedReason failedReason = new AdExposureFailedReason();
}
