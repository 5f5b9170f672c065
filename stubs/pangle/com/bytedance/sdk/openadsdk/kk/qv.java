// Stand-in for the Pangle SDK's own missing internals under an obfuscated name, written from its
// caller core.fc.m.s.s (the download library's report/dialog bridge to the host), called members only:
// the message builder for the host's function under its obfuscated names: bridge.RequestBuilder's
// create (vf()), code (vf(int)), result type (vf(Class)), value (vf(int, Object)) and build (s()).
package com.bytedance.sdk.openadsdk.kk;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;

public final class qv {
    private final RequestBuilder builder = RequestBuilder.create();

    public static qv vf() {
        return new qv();
    }

    public qv vf(int code) {
        builder.setCode(code);
        return this;
    }

    public qv vf(Class<?> resultType) {
        builder.setType(resultType);
        return this;
    }

    public qv vf(int key, Object value) {
        builder.put(key, value);
        return this;
    }

    public SparseArray<Object> s() {
        return builder.build();
    }
}
