// Stand-in for com.bytedance.sdk.component.fc.vf.vf.m, the Pangle SDK's component interface (outside the
// carried sources): a component started with its parameters, extras and a result callback; written from its
// implementer, the reward end card controller core.v.vf.s.v.
package com.bytedance.sdk.component.fc.vf.vf;

import java.util.Map;

public interface m {
    boolean vf(Map<String, Object> params, Map<String, Object> extras, com.bytedance.sdk.component.fc.vf.vf_2 callback);
}
