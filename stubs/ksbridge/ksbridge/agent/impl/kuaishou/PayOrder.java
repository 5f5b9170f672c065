/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.PayOrder (not in this tree): the self-rendered native agent */
package ksbridge.agent.impl.kuaishou;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.Map;

public class PayOrder {
    public final Map<String, KsNativeAd> adMap = new HashMap<>();
    public final AdExposureFailedReason failedReason = new AdExposureFailedReason();
}
