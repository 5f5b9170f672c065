// Stand-in for com.bytedance.sdk.openadsdk.core.bz.cy, the Pangle SDK's click info (its missing
// internals); written from its caller core.v.vf.vf.vf.uv: no landing URL.
package com.bytedance.sdk.openadsdk.core.bz;

public class cy {
    /** The click's landing URL. */
    public String vf() {
        return null;
    }
}
