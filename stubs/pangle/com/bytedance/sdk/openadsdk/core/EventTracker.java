// Stand-in for the Pangle SDK's own missing internals: the store in which the SDK's event
// paths keep their markers (written from its callers; one named IntPrefStore).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;

public final class EventTracker {
    private static final IntPrefStore STORE = new IntPrefStore("tt_sdk_event_tracker");

    private EventTracker() {
    }

    public static IntPrefStore getInstance() {
        return STORE;
    }

    public static IntPrefStore getPrefStore() {
        return STORE;
    }

    public static IntPrefStore getPrefs() {
        return STORE;
    }
}
