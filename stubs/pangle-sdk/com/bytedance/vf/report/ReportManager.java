// Stand-in for com.bytedance.vf.report.ReportManager, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.vf.report;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Sends monitor reports (crash, ANR) through {@link Transport} to the configured server. */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public int report(JSONObject json) {
        String base = Transport.getBaseUrl(null);
        if (json == null || base == null || base.isEmpty()) {
            return -1;
        }
        NetRequest request = new NetRequest.Builder().url(base + "/monitor/collect")
                .post(true)
                .body(json.toString().getBytes(StandardCharsets.UTF_8))
                .build();
        return Transport.send(request);
    }
}
