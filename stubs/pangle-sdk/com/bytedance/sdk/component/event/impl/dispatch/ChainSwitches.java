// Stand-in for the Pangle SDK's switches of the event-log store stages, a part of the SDK that this
// tree lacks; written from its callers. A stage is on when the client gives it a quota.
package com.bytedance.sdk.component.event.impl.dispatch;

import com.bytedance.sdk.component.event.api.Client;

public class ChainSwitches {
    public static boolean isStage1Enabled(Client client) {
        return client.getFileConfig() != null;
    }

    public static boolean isStage2Enabled(Client client) {
        return client.getMemoryConfig() != null;
    }

    public static boolean isStage3Enabled(Client client) {
        return client.getNetworkConfig() != null;
    }

    public static boolean isStage4Enabled(Client client) {
        return client.getNetworkConfig() != null;
    }

    public static boolean isStage5Enabled(Client client) {
        return client.getDefaultConfig() != null;
    }

    public static boolean isStage6Enabled(Client client) {
        return client.getReportConfig() != null;
    }
}
