/*
 * Keeps one registry of configuration items for the whole process, grouped by key, and moves their
 * values between a server JSON object, a single SharedPreferences file and the items themselves.
 * Callers register items first. loadFromJson then lets each item parse its own value. saveAll
 * writes every item into one editor and commits it, and loadAll or loadItem restore values from
 * the same preferences. All these paths share one preferences instance, which is opened on first
 * use.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PreferencesUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ConfigManager {

    /**
     * Several items may share one key, and the concurrent map and copy-on-write sets let loading
     * and saving iterate while other threads register items.
     */
    public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();

    private static SharedPreferences preferences = null;

    /**
     * Opens the preferences on the first call and returns the same cached instance on later calls.
     */
    private static SharedPreferences getPreferences() {
        if (preferences == null) {
            // The preferences file name is stored encoded
            preferences = PreferencesUtils.getSharedPreferences(NativeStringDecoder.decodeString(new byte[]{}, 245));
        }
        return preferences;
    }

    public static <T> void register(@NonNull final ConfigItem<T> item) {
        final String key = item.getKey();
        // Items with a null or empty key are dropped, so they are never loaded or saved.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Set<ConfigItem> items = getItemSet(key);
        if (items == null) {
            items = new CopyOnWriteArraySet<>();
            itemsByKey.put(key, items);
        }
        // Adding an item equal to one already in the set leaves the set unchanged.
        items.add(item);
    }

    @WorkerThread
    public static synchronized void saveAll(final Context context) {
        try {
            SharedPreferences prefs = getPreferences();
            if (prefs != null) {
                SharedPreferences.Editor edit = prefs.edit();
                writeAll(edit);
                // commit writes synchronously, which is why this runs on a worker thread; any
                // failure while writing is reported rather than thrown.
                edit.commit();
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    @WorkerThread
    public static synchronized void loadAll(final Context context) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            readAll(prefs);
        }
    }

    @Nullable
    private static Set<ConfigItem> getItemSet(final String key) {
        if (!TextUtils.isEmpty(key)) {
            return itemsByKey.get(key);
        }
        return null;
    }

    public static void loadFromJson(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        for (final String key : itemsByKey.keySet()) {
            final Set<ConfigItem> items = itemsByKey.get(key);
            if (items == null || items.isEmpty()) {
                continue;
            }
            // Only keys present in the JSON trigger parsing, and each item receives the whole
            // object so it reads its own field; with items under "a" and "b" and JSON {"a":1},
            // only the "a" items parse.
            if (jsonObject.has(key)) {
                for (final ConfigItem item : items) {
                    if (item != null) {
                        item.parseJson(jsonObject);
                    }
                }
            }
        }
    }

    private static void writeAll(final SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        for (final String key : itemsByKey.keySet()) {
            final Set<ConfigItem> items = itemsByKey.get(key);
            if (items == null || items.isEmpty()) {
                continue;
            }
            for (final ConfigItem item : items) {
                if (item != null) {
                    item.saveToEditor(editor);
                }
            }
        }
    }

    private static void readAll(final SharedPreferences preferences) {
        if (preferences == null) {
            return;
        }
        for (final String key : itemsByKey.keySet()) {
            final Set<ConfigItem> items = itemsByKey.get(key);
            if (items == null || items.isEmpty()) {
                continue;
            }
            for (final ConfigItem item : items) {
                if (item == null) continue;
                // Each item loads inside its own try, so one bad stored value does not stop the
                // rest from loading.
                try {
                    item.loadFromPreferences(preferences);
                } catch (Exception e) {
                    Logger.printStackTraceOnly(e);
                }
            }
        }
    }

    public static void loadItem(final Context context, final ConfigItem<?> item) {
        if (item == null) {
            return;
        }
        final SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            try {
                item.loadFromPreferences(prefs);
            } catch (Exception e) {
                Logger.printStackTraceOnly(e);
            }
        }
    }

}
