// Stand-in for the Pangle SDK's own missing internals (component library): a named key-value
// store (written from its callers, over the app's SharedPreferences; one file per store name).
// Its callers import it under several packages (storage.prefs, prefs.store, prefs.api, ...):
// this is the one class.
package com.bytedance.sdk.component.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.util.Map;
import java.util.Set;

public class IntPrefStore implements PreferenceStore {
    private static final String DEFAULT_NAME = "tt_sdk_store";
    private final String name;

    public IntPrefStore(String name) {
        this.name = name == null || name.isEmpty() ? DEFAULT_NAME : name;
    }

    private SharedPreferences prefs() {
        return SdkContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void put(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    /** Drops one entry (the splash cache clears an ad's entries so). */
    public void mark(String key) {
        remove(key);
    }

    /** Switches the SDK's store to its fallback mode; this store is always the plain SharedPreferences file. */
    public void enableFallback() {
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putStringSet(String key, Set<String> value) {
        put(key, value);
    }

    /** A value stored of another type than asked for reads as the default. */
    private Object raw(String key) {
        return prefs().getAll().get(key);
    }

    public String get(String key) {
        return get(key, (String) null);
    }

    public String get(String key, String def) {
        Object v = raw(key);
        return v instanceof String ? (String) v : def;
    }

    public int get(String key, int def) {
        Object v = raw(key);
        return v instanceof Integer ? (Integer) v : def;
    }

    public long get(String key, long def) {
        Object v = raw(key);
        return v instanceof Long ? (Long) v : v instanceof Integer ? (Integer) v : def;
    }

    public float get(String key, float def) {
        Object v = raw(key);
        return v instanceof Float ? (Float) v : def;
    }

    public boolean get(String key, boolean def) {
        Object v = raw(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    @SuppressWarnings("unchecked")
    public Set<String> get(String key, Set<String> def) {
        Object v = raw(key);
        return v instanceof Set ? (Set<String>) v : def;
    }

    /** A string set under the name the response cache (cache2.CacheImpl) reads it by. */
    public Set<String> load(String key, Set<String> def) {
        return get(key, def);
    }

    /** A string set under the name the response cache (cache2.CacheImpl) writes it by. */
    public void save(String key, Set<String> value) {
        put(key, value);
    }

    public String getString(String key, String def) {
        return get(key, def);
    }

    public int getInt(String key, int def) {
        return get(key, def);
    }

    public long getLong(String key, long def) {
        return get(key, def);
    }

    public float getFloat(String key, float def) {
        return get(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return get(key, def);
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return get(key, def);
    }

    public Map<String, ?> getAll() {
        return prefs().getAll();
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }

    /** Told the values that a store held before it was moved. */
    public interface Callback2<T> {
        void onLoaded(T values);
    }

    /** Hands the values this store's file holds now (the old-format values that a caller moves). */
    public void loadLegacyValues(Callback2<Map<String, ?>> callback) {
        if (callback != null) {
            callback.onLoaded(new java.util.HashMap<String, Object>(prefs().getAll()));
        }
    }
}
