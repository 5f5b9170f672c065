// Stand-in for the Pangle SDK's own missing internals: the common part of the load-listener wrappers
// through which the SDK answers a load to the host's listener, which it holds as a plugin-style
// Function over a SparseArray (key -99999987 the call's code, keys 0, 1, ... its arguments, as the
// tree's own listener adapters read them). The codes are this stand-in's own: no host in this build
// reads them but the tests and the app's listeners that wrap themselves as such a Function.
package com.bytedance.sdk.openadsdk.bridge.listener.ad.wrapper;

import android.util.SparseArray;

import java.util.function.Function;

public abstract class LoadListenerBase {
    public static final int CALL_ERROR = 1;
    public static final int CALL_LOADED = 2;
    public static final int CALL_CACHED = 3;
    public static final int CALL_FINISH = 4;

    protected final Function<SparseArray<Object>, Object> listener;

    protected LoadListenerBase(Function<SparseArray<Object>, Object> listener) {
        this.listener = listener;
    }

    protected final void call(int code, Object... args) {
        if (listener == null) {
            return;
        }
        SparseArray<Object> values = new SparseArray<>();
        values.put(-99999987, code);
        values.put(-99999985, Void.class);
        for (int i = 0; i < args.length; i++) {
            values.put(i, args[i]);
        }
        listener.apply(values);
    }

    public void onError(int code, String message) {
        call(CALL_ERROR, code, message);
    }
}
