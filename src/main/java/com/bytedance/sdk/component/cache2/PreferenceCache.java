/*
 * Reads and writes named SharedPreferences files obtained from the SharedPreferencesService found
 * through AutoService, and keeps a soft-referenced map of values per file. Each path first maps an
 * empty or null name to one default file name, so the store and the memory map agree on the file.
 * getValue checks memory before a typed read, put skips writes equal to the cached value, and
 * remove and clear update both the store and memory. The memory map may be collected at any time,
 * so each access re-reads the soft reference and treats a cleared one as empty.
 */
package com.bytedance.sdk.component.cache2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.sharedprefs.SharedPreferencesService;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.strings.decode.core.StringDecoder;

public class PreferenceCache {
    // In-memory mirror of stored values per preferences file, released under memory pressure.
    private static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> memoryCache;

    /**
     * The normalized name is what reaches the service, so null and the empty string both open the
     * same default file.
     */
    private static SharedPreferences getPreferences(String name) {
        return AutoService.get(SharedPreferencesService.class).getSharedPreferences(normalizeName(name));
    }

    private static String normalizeName(String name) {
        return TextUtils.isEmpty(name) ? NativeStringDecoder.decodeString(new byte[]{}, 240) : name;
    }

    /**
     * Returns null when the key is absent or when the type label matches none of the six known
     * labels; labels compare case-insensitively. The first and last labels both read the value as
     * a String.
     */
    private static Object readTyped(String name, String key, String type) {
        String normalizedName = normalizeName(name);
        if (!contains(normalizedName, key)) {
            return null;
        }
        if (type.equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 34))) {
            return getStoredString(normalizedName, key, null);
        }
        if (type.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 85))) {
            return getBoolean(normalizedName, key, false);
        }
        if (type.equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 135))) {
            return getInt(normalizedName, key, 0);
        }
        if (type.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 181))) {
            return getLong(normalizedName, key, 0L);
        }
        if (type.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 136))) {
            return getFloat(normalizedName, key, 0.0f);
        }
        if (type.equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 67))) {
            return getStoredString(normalizedName, key, null);
        }
        return null;
    }

    /**
     * Like the other typed getters below, returns defValue instead of failing when the service
     * gives no preferences.
     */
    private static boolean getBoolean(String name, String key, boolean defValue) {
        SharedPreferences preferences = getPreferences(name);
        return preferences == null ? defValue : preferences.getBoolean(key, defValue);
    }

    private static long getLong(String name, String key, long defValue) {
        SharedPreferences preferences = getPreferences(name);
        return preferences == null ? defValue : preferences.getLong(key, defValue);
    }

    private static int getInt(String name, String key, int defValue) {
        SharedPreferences preferences = getPreferences(name);
        return preferences == null ? defValue : preferences.getInt(key, defValue);
    }

    private static String getStoredString(String name, String key, String defValue) {
        SharedPreferences preferences = getPreferences(name);
        return preferences == null ? defValue : preferences.getString(key, defValue);
    }

    private static float getFloat(String name, String key, float defValue) {
        SharedPreferences preferences = getPreferences(name);
        return preferences == null ? defValue : preferences.getFloat(key, defValue);
    }

    /**
     * Copies the field into a local so the null check and get() use the same reference; a missing
     * cache, file map or key all return null, which callers treat as a miss.
     */
    private static Object getMemory(String name, String key) {
        Map<String, Object> map;
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cacheRef = memoryCache;
        if (cacheRef == null) {
            return null;
        }
        ConcurrentHashMap<String, Map<String, Object>> cache = cacheRef.get();
        if (cache == null || (map = cache.get(normalizeName(name))) == null) {
            return null;
        }
        return map.get(key);
    }

    /**
     * Example: the first call for a stored int 5 misses memory, readTyped returns Integer 5, which
     * is cached, and "5" is returned; the next call answers "5" from memory. An absent key yields
     * null, which is cached but still reads as a miss next time, and String.valueOf turns it into
     * the text "null".
     */
    public static String getValue(String name, String key, String type) {
        Object cached = getMemory(name, key);
        if (cached != null) {
            return String.valueOf(cached);
        }
        Object stored = readTyped(name, key, type);
        putMemory(name, key, stored);
        return String.valueOf(stored);
    }

    /**
     * Creates a new top-level map when none exists or the old one was collected; per-file maps are
     * plain HashMaps created the first time a file is written to memory.
     */
    private static void putMemory(String name, String key, Object value) {
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cacheRef = memoryCache;
        if (cacheRef == null || cacheRef.get() == null) {
            ConcurrentHashMap<String, Map<String, Object>> newCache = new ConcurrentHashMap<>();
            memoryCache = new SoftReference<>(newCache);
        }
        String normalizedName = normalizeName(name);
        ConcurrentHashMap<String, Map<String, Object>> cache = memoryCache.get();
        if (cache.get(normalizedName) == null) {
            cache.put(normalizedName, new HashMap<>());
        }
        cache.get(normalizedName).put(key, value);
    }

    /**
     * Synchronized on the class, so calls to put run one at a time. Boolean, String, Integer, Long
     * and Float each reach the editor, and at most one branch matches because the types are
     * unrelated.
     */
    public static synchronized <T> void put(String name, String key, T value) {
        SharedPreferences preferences = getPreferences(name);
        if (preferences == null) {
            return;
        }
        // Skips the store write when memory already holds an equal value, e.g. putting Integer 3
        // twice writes once; a cache miss returns null, which never equals the value, so the write
        // goes ahead.
        if (value.equals(getMemory(name, key))) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        // apply() writes in the background, so memory is updated right after; getValue reads
        // memory first and then sees the new value at once.
        editor.apply();
        putMemory(name, key, value);
    }

    /**
     * Any Throwable is swallowed and the caller gets no signal. The key is removed from the store
     * first, then from memory only if the cache and that file's map still exist and the map is not
     * empty.
     */
    public static void remove(String name, String key) {
        try {
            SharedPreferences preferences = getPreferences(name);
            if (preferences == null) {
                return;
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key);
            editor.apply();
            SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cacheRef = memoryCache;
            if (cacheRef == null || cacheRef.get() == null) {
                return;
            }
            String normalizedName = normalizeName(name);
            if (TextUtils.isEmpty(normalizedName)) {
                return;
            }
            Map<String, Object> map = memoryCache.get().get(normalizedName);
            if (map == null || map.size() == 0) {
                return;
            }
            map.remove(key);
            // The soft reference is read again because it may have been cleared since the first
            // check.
            SoftReference<ConcurrentHashMap<String, Map<String, Object>>> currentRef = memoryCache;
            if (currentRef == null || currentRef.get() == null) {
                return;
            }
            memoryCache.get().put(normalizedName, map);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Asks the store directly and skips memory; false when the service gives no preferences.
     */
    public static boolean contains(String name, String key) {
        SharedPreferences preferences = getPreferences(name);
        return preferences != null && preferences.contains(key);
    }

    /**
     * Clears the whole file in the store, then empties its memory map so getValue cannot return
     * entries from before the clear.
     */
    public static void clear(String name) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        editor.clear();
        editor.apply();
        clearMemory(name);
    }

    /**
     * Returns the store's map straight from SharedPreferences, without reading or filling memory.
     */
    public static Map<String, ?> getAll(String name) {
        return getPreferences(name).getAll();
    }

    /**
     * Empties the file's map in place rather than removing it, so later putMemory calls reuse it.
     */
    private static void clearMemory(String name) {
        SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cacheRef = memoryCache;
        if (cacheRef == null || cacheRef.get() == null) {
            return;
        }
        Map<String, Object> map = memoryCache.get().get(normalizeName(name));
        if (map != null) {
            map.clear();
        }
    }
}
