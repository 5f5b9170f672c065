// Stand-in for the Pangle SDK event-log report listener (told of each uploaded high-priority
// event), a part of the SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.event.api;

public interface EventListener2 {
    void onReport(String body, String value);
}
