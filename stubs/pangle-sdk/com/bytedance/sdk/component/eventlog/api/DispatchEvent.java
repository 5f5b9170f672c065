// Stand-in for the Pangle SDK event log's host-facing API (com.bytedance.sdk.component.eventlog), a part of the SDK that this tree lacks; written from its callers (AdRequestBuilder, ComponentConfigProvider).
// One event as the host's request builder reads it: the pipeline's own event type
// (component.event.api.DispatchEvent, implemented by ResponseData) under the name the host uses.
package com.bytedance.sdk.component.eventlog.api;

public interface DispatchEvent extends com.bytedance.sdk.component.event.api.DispatchEvent {
}
