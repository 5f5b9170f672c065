// Stand-in for the Pangle SDK's own missing internals: reads a click's parameters for its reports
// (written from its caller clickhandler.DeepLinkHandler): the click's kind (none here: 0) and the
// parameters a fallback gets (the click's own).
package com.bytedance.sdk.openadsdk.core.action.click.params;

import java.util.HashMap;
import java.util.Map;

public final class AdReportSender {
    private AdReportSender() {
    }

    public static int getTypeCode(Map<String, Object> extra) {
        return 0;
    }

    public static Map<String, Object> buildParams(Map<String, Object> extra) {
        return extra == null ? new HashMap<String, Object>() : new HashMap<>(extra);
    }

    // (for appdownload.AdDownloadBridge) hands a click's report to the host: no host here, nothing sent
    public static void send(com.bytedance.sdk.openadsdk.core.config.AdModel2 ad, Map<String, Object> eventParams, String tag,
                            Map<String, Object> params, String slotId, Map<String, Object> fields) {
    }
}
