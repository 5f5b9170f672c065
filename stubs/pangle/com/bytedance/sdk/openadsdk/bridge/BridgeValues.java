// Stand-in for the Pangle SDK's own missing internals: reads a value from the host through its
// plugin-message function (written from its callers: the message carries the value's code and
// expects a Boolean; a host that answers nothing, or no host, reads false).
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

import java.util.function.Function;

public final class BridgeValues {
    private final Function<SparseArray<Object>, Object> host;

    private BridgeValues(Function<SparseArray<Object>, Object> host) {
        this.host = host;
    }

    public static BridgeValues from(Function<SparseArray<Object>, Object> host) {
        return new BridgeValues(host);
    }

    public boolean booleanValue(int code) {
        if (host == null) {
            return false;
        }
        Object answer = host.apply(RequestBuilder.create().setCode(code).setResultType(Boolean.class).build());
        return answer instanceof Boolean && (Boolean) answer;
    }
}
