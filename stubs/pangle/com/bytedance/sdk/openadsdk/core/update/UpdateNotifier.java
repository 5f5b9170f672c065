// Stand-in for the Pangle SDK's own missing internals: tells the SDK's parts that the settings were
// updated (written from its callers: the time of the last update is kept).
package com.bytedance.sdk.openadsdk.core.update;

public final class UpdateNotifier {
    private static volatile long lastUpdate;

    private UpdateNotifier() {
    }

    public static void notifyUpdated() {
        lastUpdate = System.currentTimeMillis();
    }
}
