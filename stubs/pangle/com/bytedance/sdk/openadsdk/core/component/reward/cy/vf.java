// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.component.reward.cy.vf, the end card URL's last step: the URL as given.
package com.bytedance.sdk.openadsdk.core.component.reward.cy;

public final class vf {
    private vf() {
    }

    public static String vf(String url) {
        return url;
    }
}
