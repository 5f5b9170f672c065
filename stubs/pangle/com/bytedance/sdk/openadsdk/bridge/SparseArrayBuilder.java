// Stand-in for the Pangle SDK's own missing internals: builds the result SparseArray that the SDK
// hands back to its host through a Function (written from its caller core.ad.PitayaPluginAdapter):
// the code and data under bridge.RequestBuilder's keys; the success flag and message are not put in,
// as their keys are not in the tree.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

public final class SparseArrayBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    public static SparseArrayBuilder create() {
        return new SparseArrayBuilder();
    }

    public SparseArrayBuilder setCode(int code) {
        values.put(RequestBuilder.KEY_CODE, code);
        return this;
    }

    public SparseArrayBuilder setSuccess(boolean success) {
        return this;
    }

    public SparseArrayBuilder setMessage(String message) {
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
