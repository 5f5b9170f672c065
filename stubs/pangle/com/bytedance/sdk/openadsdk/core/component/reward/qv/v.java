// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.component.reward.qv.v, one kind of the reward screen's page (the
// controller slides the end card away on it): no page is of it here.
package com.bytedance.sdk.openadsdk.core.component.reward.qv;

public class v {
}
