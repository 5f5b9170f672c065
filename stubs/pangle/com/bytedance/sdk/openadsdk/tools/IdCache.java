// Stand-in for the Pangle SDK's own missing internals: the SDK's diagnostic notes kept per slot
// (the manifest check writes its findings under slot 3); the latest note of a slot wins.
package com.bytedance.sdk.openadsdk.tools;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class IdCache {
    private static final SparseArray<String> NOTES = new SparseArray<>();
    private static final Map<String, String> KEYED = new HashMap<>();

    private IdCache() {
    }

    public static synchronized void put(int slot, String note) {
        NOTES.put(slot, note);
    }

    private static volatile boolean debug;

    /** Turns on the diagnostic notes' debug output. */
    public static void enableDebug() {
        debug = true;
    }

    /** Whether the debug output is on. */
    public static boolean isEnabled() {
        return debug;
    }

    public static boolean isAvailable() {
        return debug;
    }

    /** Replaces a slot's note. */
    public static void update(int slot, String note) {
        put(slot, note);
    }

    /** Keeps the settings JSON of an ad slot as its note, by the slot's key. */
    public static synchronized void put(String key, JSONObject settings) {
        KEYED.put(key, settings == null ? null : settings.toString());
    }
}
