// Stand-in for com.bytedance.sdk.openadsdk.core.config.ei, the Pangle SDK's ad cache settings
// (the SDK's missing internals); written from its caller core.cy.m.qv, called members only.
package com.bytedance.sdk.openadsdk.core.config;

public class ei {
    /** One cache's settings: write flags, its rejection rule and its size. */
    public static class vf {
        /** Write flags: none. */
        public int v() {
            return 0;
        }

        /** Whether the settings reject the ad: no. */
        public boolean vf(yr ad) {
            return false;
        }

        /** The cache's size. */
        public int fc() {
            return 0;
        }
    }
}
