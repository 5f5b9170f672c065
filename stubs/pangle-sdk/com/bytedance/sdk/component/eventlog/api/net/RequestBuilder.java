// Stand-in for the Pangle SDK event log's host-facing API (com.bytedance.sdk.component.eventlog), a part of the SDK that this tree lacks; written from its callers (AdRequestBuilder): the host's upload request to its log URL.
package com.bytedance.sdk.component.eventlog.api.net;

public interface RequestBuilder {
}
