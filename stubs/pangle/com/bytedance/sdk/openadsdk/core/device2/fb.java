// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// the parameter map handed to the host's function, filled by chained puts.
package com.bytedance.sdk.openadsdk.core.device2;

import java.util.HashMap;

public class fb<T> extends HashMap<String, Object> {
    public fb<T> vf(String key, Object value) {
        put(key, value);
        return this;
    }
}
