// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.xg.vf, the page's size provider (width s, height vf) that the controller
// hands the JS bridge.
package com.bytedance.sdk.openadsdk.core.xg;

public interface vf {
    int s();

    int vf();
}
