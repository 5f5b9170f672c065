// Stand-in for the Pangle SDK event log's host-facing API (com.bytedance.sdk.component.eventlog), a part of the SDK that this tree lacks; written from its callers (ComponentConfigProvider): the host's sender of event batches.
package com.bytedance.sdk.component.eventlog.api.model;

public interface EventSender {
}
