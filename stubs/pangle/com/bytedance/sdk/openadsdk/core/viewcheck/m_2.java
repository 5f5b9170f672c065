// Stand-in for com.bytedance.sdk.openadsdk.core.viewcheck.m (here m_2), the Pangle SDK's ad host
// under its obfuscated name (written from its caller core.v.vf.vf.vf.cy): the AdPluginHost that
// hands out its parts by type.
package com.bytedance.sdk.openadsdk.core.viewcheck;

public interface m_2 extends AdPluginHost {
    /** The host's part of the given type, or null. */
    <T> T vf(Class<T> type);
}
