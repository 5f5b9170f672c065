/* Stands for a part of the Pangle SDK's dynamic template renderer under its obfuscated name, as the carried animation/vf classes call it; written from those callers. */
package com.bytedance.sdk.component.adexpress.vf.vf;

import android.os.Handler;
import android.os.Looper;

/** The renderer's environment: m() its main-thread holder, whose s() is the main-thread Handler. */
public final class vf {
    private static final vf INSTANCE = new vf();
    private final Holder holder = new Holder();

    /** Holds the main-thread Handler. */
    public static final class Holder {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public Handler s() {
            return handler;
        }
    }

    private vf() {
    }

    public static vf vf() {
        return INSTANCE;
    }

    public Holder m() {
        return holder;
    }
}
