// Stand-in for com.bytedance.sdk.openadsdk.core.s.vf.vf.vf, the Pangle SDK's click helper that starts an ad's
// download (its missing internals); written from its caller, the UGen render host core.ugeno.render.vf: it keeps
// nothing.
package com.bytedance.sdk.openadsdk.core.s.vf.vf;

public class vf {
    public void vf(com.bytedance.sdk.openadsdk.core.fc.s.m downloadManager) {
    }
}
