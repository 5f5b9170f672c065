// Stand-in for com.bytedance.sdk.openadsdk.core.b_2, com.bytedance.sdk.openadsdk.core.b under the name its callers import (b_2), the Pangle SDK's global ad settings (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): nothing set.
package com.bytedance.sdk.openadsdk.core;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 kk() {
        return INSTANCE;
    }

    /** Whether the app is in the foreground: no. */
    public boolean vf() {
        return false;
    }

    public String x() {
        return null;
    }

    /** Whether a user consent switch is on: off. */
    public boolean fc() {
        return false;
    }

    public boolean ei() {
        return false;
    }

    public int u() {
        return 0;
    }

    /** The SDK's show counter. */
    public Counter qv() {
        return Counter.NONE;
    }

    /** The host app's own info. */
    public AppInfo xg() {
        return AppInfo.NONE;
    }

    public static final class Counter {
        static final Counter NONE = new Counter();

        public void qv() {
        }
    }

    public static final class AppInfo {
        static final AppInfo NONE = new AppInfo();

        public String vf() { return null; }
        public String m() { return null; }
        public String qv() { return null; }
        public String cy() { return null; }
        public String s() { return null; }
        public String x() { return null; }
        public String uv() { return null; }
        public java.util.Map<String, Object> d() { return null; }
    }

    // (for core.fc.m.s.s) the host's download function (none), whether the SDK is the open
    // SDK (no) and its extra value (none)
    public java.util.function.Function<android.util.SparseArray<Object>, Object> mh() {
        return null;
    }

    public boolean mp() {
        return false;
    }

    public Object s() {
        return null;
    }

    public boolean m() {
        return false;
    }

    // (for core.live.vf.x) no app value, no host object
    public Object be() {
        return null;
    }

    public Object db() {
        return null;
    }
}
