// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.v.vf.m.vf, the end card's parameter, which takes a listener of its own
// type: nothing is told to it.
package com.bytedance.sdk.openadsdk.core.v.vf.m;

public class vf {
    public void vf(vf listener) {
    }
}
