// Stands for the Pangle SDK's cross-process SharedPreferences interface (missing from the tree) that
// cache2/ProviderSharedPrefs implements: SharedPreferences plus direct writes, typed reads and a
// read-all with a callback. Written from ProviderSharedPrefs (its method names differ from
// service.store.IntPrefStore's, which cache/PrefsStore implements).
package com.bytedance.sdk.component.prefs.api;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public interface IntPrefStore extends SharedPreferences {
    interface Callback2<T> {
        void onResult(T result);
    }

    void getAll(Callback2<Map<String, ?>> action);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putFloat(String key, float value);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    void putStringSet(String key, Set<String> value);

    int readInt(String key, int defaultValue);

    long readLong(String key, long defaultValue);

    float readFloat(String key, float defaultValue);

    boolean readBoolean(String key, boolean defaultValue);

    String readString(String key, String defaultValue);

    Set<String> readStringSet(String key, Set<String> defaultValue);

    void remove(String key);

    void apply();

    void clear();
}
