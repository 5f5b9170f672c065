// Stand-in for the Pangle SDK event-log sender of one client (TaskDispatcher implements it), a part
// of the SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.event.api;

public interface EventSender {
    void dispatch(DispatchEvent event);

    void flush();

    void start();
}
