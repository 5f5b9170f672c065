// Stand-in for the Pangle SDK's own missing internals: the switch and thread-pool settings that the
// settings answer carries (written from its callers config.CrashReporter and
// core.settings.DeviceInfoReporter). Its obfuscated twin core/mp/vf stays out of the build: the
// thread-pool setters it calls by obfuscated names match several of ThreadPoolConfig's. The switch
// keeps its default (on) and new settings change no pool here.
package com.bytedance.sdk.openadsdk.core.mp;

public final class MpInitializer {
    public static volatile boolean enabled2 = true;

    private MpInitializer() {
    }

    public static void applyRemoteSettings() {
    }
}
