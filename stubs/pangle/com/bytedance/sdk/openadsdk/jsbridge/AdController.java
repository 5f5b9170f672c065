// Stand-in for the Pangle SDK's own missing internals: the base of the host-side controller a page
// bridge asks for the network it is on and whether it may act (written from its subclass
// core.adtype.AdTypeResolver): available and enabled unless a subclass says otherwise.
package com.bytedance.sdk.openadsdk.jsbridge;

public abstract class AdController {
    public boolean isAvailable() {
        return true;
    }

    public abstract NetworkType getNetworkType();

    public boolean isEnabled() {
        return true;
    }
}
