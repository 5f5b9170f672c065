// Stand-in for the Pangle SDK's own missing internals: the pool of the SDK's other-process services, by
// code (written from appdownload.AdClickController). No other process runs here: no binder is served.
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

import android.content.Context;
import android.os.IBinder;

public final class BinderPool {
    private static final BinderPool INSTANCE = new BinderPool();

    private BinderPool() {
    }

    public static BinderPool getInstance(Context context) {
        return INSTANCE;
    }

    public IBinder queryBinder(int code) {
        return null;
    }
}
