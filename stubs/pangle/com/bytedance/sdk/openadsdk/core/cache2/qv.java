// Stand-in for com.bytedance.sdk.openadsdk.core.cache2.qv, the SDK's ad response cache under its obfuscated
// name, as the reward ad cache core.component.reward.vf.vf.s calls it: a thin hand-on to the tree's
// CacheManager (vf(type) = forType, vf() = clearAll, vf(slot) = remove; the named reward loader removes an
// expired slot with CacheManager.forType(type).remove(slot) where the obfuscated cache calls qv.vf(type).vf(slot)).
package com.bytedance.sdk.openadsdk.core.cache2;

public final class qv {
    private final CacheManager manager;

    private qv(CacheManager manager) {
        this.manager = manager;
    }

    public static qv vf(int type) {
        return new qv(CacheManager.forType(type));
    }

    public void vf() {
        manager.clearAll();
    }

    public void vf(String slot) {
        manager.remove(slot);
    }
}
