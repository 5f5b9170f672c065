// Stand-in for the Pangle SDK's own missing internals: the named values a plugin message carries
// as one of its values (written from its callers: add/put keep a value under its name).
package com.bytedance.sdk.openadsdk.core.device2;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder<T> {
    private final Map<String, Object> values = new HashMap<>();

    public ParamsBuilder<T> add(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public ParamsBuilder<T> put(String name, Object value) {
        return add(name, value);
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
