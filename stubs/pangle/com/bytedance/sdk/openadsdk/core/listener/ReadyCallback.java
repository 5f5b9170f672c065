// Stand-in for the Pangle SDK's own missing internals: told once the ad's view is ready
// (written from DelayedCallbackHandler, its caller).
package com.bytedance.sdk.openadsdk.core.listener;

public interface ReadyCallback {
    void onReady();
}
