// Stand-in for the Pangle SDK event log's host-facing API (com.bytedance.sdk.component.eventlog), a part of the SDK that this tree lacks; written from its callers (ComponentConfigProvider): a hook over events before upload; the host gives none.
package com.bytedance.sdk.component.eventlog.core;

public interface EventInterceptor {
}
