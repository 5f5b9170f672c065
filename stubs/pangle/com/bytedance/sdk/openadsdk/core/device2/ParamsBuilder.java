// Stand-in for the Pangle SDK's own missing internals: the named values a plugin message carries
// as one of its values (written from its callers: add/put keep a value under its name). It is itself
// the map of those values (clickhandler.BaseAdRequest hands it on as a Map and adds a whole map; the
// tree's obfuscated twin core.device2.fb is a HashMap too).
package com.bytedance.sdk.openadsdk.core.device2;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder<T> extends HashMap<String, Object> {
    public ParamsBuilder<T> add(String name, Object value) {
        super.put(name, value);
        return this;
    }

    @Override
    public ParamsBuilder<T> put(String name, Object value) {
        return add(name, value);
    }

    public Map<String, Object> getValues() {
        return this;
    }

    /** (for clickhandler.BaseAdRequest) adds all the values of a map. */
    public ParamsBuilder<T> addAll(Map<String, Object> values) {
        if (values != null) {
            putAll(values);
        }
        return this;
    }
}
