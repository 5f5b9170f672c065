// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// a download callback that rewrites the values the download library reports.
package com.bytedance.sdk.openadsdk.core.fc.vf;

import java.util.Map;

public interface qv {
    Map<String, Object> vf(Map<String, Object> values);
}
