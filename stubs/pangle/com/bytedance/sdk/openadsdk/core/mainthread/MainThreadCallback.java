// Stand-in for the Pangle SDK's own missing internals: a load listener that answers on the main
// thread and knows when it was made (written from its implementers in core/mainthread).
package com.bytedance.sdk.openadsdk.core.mainthread;

public interface MainThreadCallback {
    long getCreateTime();
}
