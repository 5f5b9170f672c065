// Stand-in for the Pangle SDK's own missing internals: the extra tags that go with the SDK's crash
// reports (written from its caller config.CrashReporter, which puts a crash's tags in and hands the
// map to the monitor).
package com.bytedance.sdk.openadsdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashExtras {
    private static final CrashExtras INSTANCE = new CrashExtras();
    private final Map<String, String> extras = new ConcurrentHashMap<>();

    private CrashExtras() {
    }

    public static CrashExtras getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
