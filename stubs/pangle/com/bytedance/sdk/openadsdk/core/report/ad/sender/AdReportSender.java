// Stand-in for the Pangle SDK's own missing internals: the ad report sender's identity, as the settings
// name it (written from its callers: the name and key are kept for the reports).
package com.bytedance.sdk.openadsdk.core.report.ad.sender;

public final class AdReportSender {
    private static volatile String name;
    private static volatile String appKey;

    private AdReportSender() {
    }

    public static void configure(String senderName, String key) {
        name = senderName;
        appKey = key;
    }
}
