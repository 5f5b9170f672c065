// Stand-in for the Pangle SDK's own missing internals: the SDK's diagnostic notes kept per slot
// (the manifest check writes its findings under slot 3); the latest note of a slot wins.
package com.bytedance.sdk.openadsdk.tools;

import android.util.SparseArray;

public final class IdCache {
    private static final SparseArray<String> NOTES = new SparseArray<>();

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
}
