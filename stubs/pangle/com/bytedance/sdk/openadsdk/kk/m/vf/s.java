// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// the host's deep-link listener: told an event code and its values.
package com.bytedance.sdk.openadsdk.kk.m.vf;

import java.util.Map;

public interface s {
    void vf(int code, Map<String, Object> values);
}
