// Stand-in for the Pangle SDK's own missing internals: the host's answer to a plugin message, read
// from its SparseArray (written from its callers, with bridge.RequestBuilder's keys: the answer's
// code, 0 meaning success, and its value set; the host sends no message text).
package com.bytedance.sdk.openadsdk.plugin;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;

public class PluginResponse {
    private final SparseArray<Object> values;

    public PluginResponse(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<>() : values;
    }

    public int getCode() {
        Object code = values.get(RequestBuilder.KEY_CODE);
        return code instanceof Integer ? (Integer) code : -1;
    }

    public boolean isSuccess() {
        return getCode() == 0;
    }

    public String getMessage() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public PluginValueSet getValueSet() {
        Object set = values.get(RequestBuilder.KEY_VALUES);
        if (set instanceof PluginValueSet) {
            return (PluginValueSet) set;
        }
        return set instanceof SparseArray ? new PluginValueSet((SparseArray<Object>) set) : null;
    }
}
