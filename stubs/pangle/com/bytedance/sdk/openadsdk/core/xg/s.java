// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.xg.s, the page's load result listener (success, code, message) that the
// controller hands the JS bridge.
package com.bytedance.sdk.openadsdk.core.xg;

public interface s {
    void vf(boolean success, int code, String message);
}
