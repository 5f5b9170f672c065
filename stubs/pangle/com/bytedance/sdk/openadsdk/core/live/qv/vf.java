// Stand-in for com.bytedance.sdk.openadsdk.core.live.qv.vf, the Pangle SDK's record of an ad's shown live
// items (its missing internals; written from its caller core.live.vf.x): none recorded.
package com.bytedance.sdk.openadsdk.core.live.qv;

import java.util.HashSet;
import java.util.Set;

public class vf {
    public final Set<String> s = new HashSet<>();
}
