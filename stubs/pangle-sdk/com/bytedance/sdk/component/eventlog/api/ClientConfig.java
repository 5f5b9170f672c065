// Stand-in for the Pangle SDK event log's host-facing API (com.bytedance.sdk.component.eventlog), a part of the SDK that this tree lacks; written from its callers (AdRequestBuilder implements it): how the host builds, encodes and addresses an upload.
package com.bytedance.sdk.component.eventlog.api;

import com.bytedance.sdk.component.eventlog.api.net.RequestBuilder;

import org.json.JSONObject;

import java.util.List;

public interface ClientConfig {
    int getSdkTypeVersion();

    RequestBuilder createRequestBuilder();

    boolean isDebug();

    long getUploadInterval();

    int getMaxBatchSize();

    byte[] armorEncode(JSONObject jsonObject, int sdkTypeVersion);

    String getUploadTypeParams();

    JSONObject getExtraHeaders();

    String getDomain();

    String getBackupDomain();

    JSONObject buildRequestBody(List<DispatchEvent> events, boolean isHighFrequent);

    byte[] encode(JSONObject jsonObject, int sdkTypeVersion);

    boolean isEventReportEnabled();

    JSONObject signBody(JSONObject jsonObject);
}
