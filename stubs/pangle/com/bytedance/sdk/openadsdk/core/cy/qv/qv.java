// Stand-in for com.bytedance.sdk.openadsdk.core.cy.qv.qv, the Pangle SDK's ad cache store of one
// cache id (the SDK's missing internals); written from its callers, the cache strategies in
// core.cy.m: no store behind it, nothing is kept and no ad is found.
package com.bytedance.sdk.openadsdk.core.cy.qv;

import com.bytedance.sdk.openadsdk.core.config.yr;

public class qv {
    private static final qv STORE = new qv();

    public static qv vf(int cacheId) {
        return STORE;
    }

    /** Drops the slot's expired entries. */
    public void s(String slotId) {
    }

    /** Drops the slot's entries beyond the limit. */
    public void m(String slotId) {
    }

    public void vf(com.bytedance.sdk.openadsdk.kk.m.m.s slot, yr ad, boolean tracked) {
    }

    public yr vf(String slotId, boolean tracked, long expires) {
        return null;
    }

    /** The entry of the given key was used. */
    public void vf(String slotId, String key) {
    }

    public void vf(String slotId, String key, boolean tracked) {
    }
}
