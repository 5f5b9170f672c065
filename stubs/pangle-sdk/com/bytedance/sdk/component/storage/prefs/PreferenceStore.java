// Stand-in for the Pangle SDK's own missing internals (component library): the typed read/write face of
// a key-value store that the ad settings load from and save to; IntPrefStore is its implementation.
package com.bytedance.sdk.component.storage.prefs;

public interface PreferenceStore {
    long getLong(String key, long def);

    int getInt(String key, int def);

    void putLong(String key, long value);

    void putInt(String key, int value);
}
