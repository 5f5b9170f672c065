// Stand-in for the Pangle SDK's own missing internals: builds the SparseArray message that the SDK
// and its host pass through a Function<SparseArray<Object>, Object> (written from its callers): the
// call's code under -99999987, the expected result type under -99999985, values under their own keys
// (a whole value set under -99999979). The callers name the same setters in several ways.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

public final class RequestBuilder {
    public static final int KEY_CODE = -99999987;
    public static final int KEY_RESULT_TYPE = -99999985;
    public static final int KEY_VALUES = -99999979;

    private final SparseArray<Object> values;

    private RequestBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static RequestBuilder create() {
        return new RequestBuilder(new SparseArray<>());
    }

    public static RequestBuilder builder() {
        return create();
    }

    /** Starts from the values of an existing message (they are copied). */
    public static RequestBuilder from(SparseArray<Object> source) {
        SparseArray<Object> copy = new SparseArray<>();
        if (source != null) {
            for (int i = 0; i < source.size(); i++) {
                copy.put(source.keyAt(i), source.valueAt(i));
            }
        }
        return new RequestBuilder(copy);
    }

    public RequestBuilder setCode(int code) {
        values.put(KEY_CODE, code);
        return this;
    }

    public RequestBuilder type(int code) {
        return setCode(code);
    }

    public RequestBuilder action(int code) {
        return setCode(code);
    }

    public RequestBuilder command(int code) {
        return setCode(code);
    }

    public RequestBuilder setMode(int code) {
        return setCode(code);
    }

    public RequestBuilder setType(int code) {
        return setCode(code);
    }

    public RequestBuilder setType(Class<?> resultType) {
        values.put(KEY_RESULT_TYPE, resultType);
        return this;
    }

    public RequestBuilder resultType(Class<?> resultType) {
        return setType(resultType);
    }

    public RequestBuilder setResultType(Class<?> resultType) {
        return setType(resultType);
    }

    public RequestBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public RequestBuilder param(int key, Object value) {
        return put(key, value);
    }

    public RequestBuilder arg(int key, Object value) {
        return put(key, value);
    }

    public RequestBuilder addParam(int key, Object value) {
        return put(key, value);
    }

    public SparseArray<Object> build() {
        return values;
    }

    // the names live.bridge.LiveAdBridge gives the same setters: the call's code, its
    // result type, a value under its key.
    public RequestBuilder setSize(int code) {
        return setCode(code);
    }

    public RequestBuilder setReturnType(Class<?> resultType) {
        return setResultType(resultType);
    }

    public RequestBuilder setArg(int key, Object value) {
        return put(key, value);
    }

    // (for core.fc.m.s.s) the obfuscated names of a value under its key and of the build
    public RequestBuilder vf(int key, Object value) {
        return put(key, value);
    }

    public SparseArray<Object> s() {
        return build();
    }

    // (for appdownload.AdLandingRouter) its name for the expected result type
    public RequestBuilder returnType(Class<?> resultType) {
        return setResultType(resultType);
    }

    // (for widget.webclient.AdWebViewClient) its name for a value under its key
    public RequestBuilder setParam(int key, Object value) {
        return put(key, value);
    }

    // (for appdownload.AdDownloadBridge) its name for create
    public static RequestBuilder newBuilder() {
        return create();
    }
}
