// Stand-in for the Pangle SDK's own missing internals: builds the result SparseArray that the SDK
// hands back to its host through a Function (written from its caller core.ad.PitayaPluginAdapter):
// the code and data under bridge.RequestBuilder's keys, the success flag and message under keys of
// their own.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

public final class SparseArrayBuilder {
    public static final int KEY_SUCCESS = -99999986;
    public static final int KEY_MESSAGE = -99999984;

    private final SparseArray<Object> values = new SparseArray<>();

    public static SparseArrayBuilder create() {
        return new SparseArrayBuilder();
    }

    public SparseArrayBuilder setCode(int code) {
        values.put(RequestBuilder.KEY_CODE, code);
        return this;
    }

    public SparseArrayBuilder setSuccess(boolean success) {
        values.put(KEY_SUCCESS, success);
        return this;
    }

    public SparseArrayBuilder setMessage(String message) {
        values.put(KEY_MESSAGE, message);
        return this;
    }

    public SparseArrayBuilder setData(Object data) {
        values.put(RequestBuilder.KEY_VALUES, data);
        return this;
    }

    public SparseArray<Object> build() {
        return values;
    }
}
