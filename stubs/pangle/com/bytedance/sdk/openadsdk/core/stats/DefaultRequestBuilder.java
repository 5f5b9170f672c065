// Stand-in for the Pangle SDK's own missing internals: the event log's request builder for the SDK's
// upload URL (written from its callers: it keeps the URL the settings name).
package com.bytedance.sdk.openadsdk.core.stats;

import com.bytedance.sdk.component.eventlog.api.net.RequestBuilder;

public class DefaultRequestBuilder implements RequestBuilder {
    private final String uploadUrl;

    public DefaultRequestBuilder(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
