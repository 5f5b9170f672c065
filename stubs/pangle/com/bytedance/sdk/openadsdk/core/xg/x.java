// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.xg.x, the page's pause hooks (s: timers, vf: the web view) that the
// controller hands the JS bridge.
package com.bytedance.sdk.openadsdk.core.xg;

public interface x {
    void s();

    void vf();
}
