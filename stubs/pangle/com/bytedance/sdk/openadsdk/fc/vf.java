// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.fc.vf, the page's close request listener that the controller hands the JS bridge.
package com.bytedance.sdk.openadsdk.fc;

public interface vf {
    void vf();
}
