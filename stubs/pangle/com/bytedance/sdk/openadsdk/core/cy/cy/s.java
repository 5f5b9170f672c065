// Stand-in for com.bytedance.sdk.openadsdk.core.cy.cy.s, the Pangle SDK's ad cache settings by
// cache id (the SDK's missing internals); written from its caller core.cy.m.qv: no settings.
package com.bytedance.sdk.openadsdk.core.cy.cy;

import com.bytedance.sdk.openadsdk.core.config.ei;

public class s {
    public static ei.vf vf(int cacheId) {
        return null;
    }
}
