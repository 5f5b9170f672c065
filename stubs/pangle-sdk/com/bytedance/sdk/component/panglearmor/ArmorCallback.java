/* Stands for a part of the Pangle SDK's anti-fraud module (com.bytedance.sdk.component.panglearmor, native, not in this tree); written from its callers (EnvironmentReporter, AdRouteUtils, AdRequestBuilder, SdkSettings). No armor runs here: the module's answers to the SDK (a timing result, a report to upload). */
package com.bytedance.sdk.component.panglearmor;

import org.json.JSONObject;

public interface ArmorCallback {
    void onResult(long duration, boolean success);

    void onReport(String tag, JSONObject data);
}
