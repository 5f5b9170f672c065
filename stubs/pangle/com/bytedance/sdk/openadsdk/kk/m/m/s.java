// Stand-in for com.bytedance.sdk.openadsdk.kk.m.m.s, the Pangle SDK's ad slot as its ad cache sees
// it (the SDK's missing internals); written from its callers: no bid token, no slot id.
package com.bytedance.sdk.openadsdk.kk.m.m;

public class s {
    /** The slot's bid token: none (a cached ad is kept only for slots without one). */
    public String bz() {
        return null;
    }

    /** The slot's id. */
    public String qv() {
        return null;
    }

    /** The slot's extra value for reports: none. */
    public String p() {
        return null;
    }
}
