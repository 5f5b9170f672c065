// Stands for the Pangle SDK's file-backed SharedPreferences interface (missing from the tree) that
// cache/PrefsStore implements: SharedPreferences plus direct writes, typed reads and an async
// read-all. Written from PrefsStore. (The concrete name-keyed store that other SDK parts use is
// storage.prefs.IntPrefStore; this interface is only PrefsStore's.)
package com.bytedance.sdk.component.service.store;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public interface IntPrefStore extends SharedPreferences {
    interface ResultCallback<T> {
        void onResult(T result);
    }

    void getAllAsync(ResultCallback<Map<String, ?>> callback);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putFloat(String key, float value);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    void putStringSet(String key, Set<String> value);

    int optInt(String key, int defaultValue);

    long optLong(String key, long defaultValue);

    float optFloat(String key, float defaultValue);

    boolean optBoolean(String key, boolean defaultValue);

    String optString(String key, String defaultValue);

    Set<String> optStringSet(String key, Set<String> defaultValue);

    void remove(String key);

    void sync();

    void clear();
}
