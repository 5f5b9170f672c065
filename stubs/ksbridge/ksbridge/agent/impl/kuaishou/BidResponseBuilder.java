/* Stands for the Kuaishou bridge agent ksbridge.agent.impl.kuaishou.BidResponseBuilder (not in this tree): the SDK start: KsAdSDK.init once with the app id */
package ksbridge.agent.impl.kuaishou;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

public class BidResponseBuilder {
    public static boolean initialized;

    public static synchronized void initSdk(Context context, String appId) {
        if (initialized || context == null || appId == null) {
            return;
        }
        initialized = KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).build());
        KsAdSDK.start();
    }
}
