// Stand-in for the Pangle SDK's own missing internals: the version codes of a named part as the
// plugin, the SDK and the app carry it, and the report that a settings rule matched (written from
// adsetting.AdSettingEntry, its caller). No plugin is loaded here: every code is 0 and a report
// is only remembered.
package com.bytedance.sdk.openadsdk.playback;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ValueLookup {
    private static final Set<String> REPORTED = new CopyOnWriteArraySet<>();

    private ValueLookup() {
    }

    public static int getPluginCode(String key) {
        return 0;
    }

    public static int getSdkCode(String key) {
        return 0;
    }

    public static int getAppCode(String key) {
        return 0;
    }

    public static void reportEvent(String key) {
        if (key != null) {
            REPORTED.add(key);
        }
    }
}
