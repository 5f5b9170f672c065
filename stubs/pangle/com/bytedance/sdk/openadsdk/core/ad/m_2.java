// Stand-in for the Pangle SDK's own missing internals, under its obfuscated name: the plugin service
// that x.s.s (its caller) asks through ats.AutoService whether ad events are to be counted (m()).
// No plugin registers it here (AutoService answers null), so the counting goes on.
package com.bytedance.sdk.openadsdk.core.ad;

public interface m_2 {
    boolean m();
}
