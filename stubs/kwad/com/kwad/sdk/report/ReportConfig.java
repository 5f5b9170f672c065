/*
 * Stands for the Kuaishou ad SDK's reporting host (com.kwad.sdk.report.ReportConfig), an SDK internal not in
 * this tree, handed to RuleManager.init: the app and device the reports describe, where they go and how.
 */
package com.kwad.sdk.report;

import org.json.JSONObject;

import java.util.Map;

public interface ReportConfig {
    String getAppId();

    String getSdkVersion();

    String getAndroidId();

    String getDeviceId();

    String getImei();

    String getOaid();

    JSONObject getDeviceInfo();

    String getReportUrl();

    Map<String, String> getRequestHeader();

    JSONObject getBaseParams();

    /** Whether reports are sent as plain JSON (else wrapped by ReportCrypto). */
    boolean isPlainRequest();
}
