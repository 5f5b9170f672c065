// Stand-in for the Pangle SDK's own missing internals: the result event the SDK hands the host's
// plugin callback (written from its caller core.device.PluginCacheManager): a success flag, a result
// code and the event's values, kept here under keys 0, 1 and 2 of the SparseArray.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

public final class EventParamsBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    private EventParamsBuilder() {
    }

    public static EventParamsBuilder create() {
        return new EventParamsBuilder();
    }

    public EventParamsBuilder setFlag(boolean flag) {
        values.put(0, flag);
        return this;
    }

    public EventParamsBuilder setCode(int code) {
        values.put(1, code);
        return this;
    }

    public EventParamsBuilder setParams(SparseArray<Object> params) {
        values.put(2, params);
        return this;
    }

    public SparseArray<Object> build() {
        return values;
    }
}
