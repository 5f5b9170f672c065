/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.ImageLoadCallback (not in this tree): the rewarded video agent */
package ksbridge.agent.impl.kuaishou;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.Map;

public class ImageLoadCallback {
    public final Map<String, KsRewardVideoAd> adMap = new HashMap<>();
    public final AdExposureFailedReason failedReason = new AdExposureFailedReason();
    public boolean shown;
}
