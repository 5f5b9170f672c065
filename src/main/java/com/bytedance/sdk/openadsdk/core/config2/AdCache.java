/*
 * Keeps JSON arrays of template records as strings under caller-given keys in one of two
 * preference stores, picked per call by a boolean flag. When RemoteConfigManager reports remote
 * mode, the same reads and writes go through ProviderPrefs instead. All storage access goes
 * through getValue and putValue. update appends name/value objects and delete removes one matching
 * object. getTemplates and fetchTemplates return the stored array at once and queue a background
 * rebuild from the ad caches, so callers see refreshed data only on a later call.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache2.ProviderPrefs;
import com.bytedance.sdk.component.adexpress.cache.OfflineResourceCache;
import com.bytedance.sdk.component.adexpress.model.CreativeEntry;
import com.bytedance.sdk.component.adexpress.model.FileIndexEntry;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.AdCacheEntry;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.NativeExpressCacheManager;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Set;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdCache {

    /**
     * Backing store for calls whose session flag is false; cachePrefs below serves calls whose
     * flag is true.
     */
    private volatile SharedPreferences sessionPrefs;

    private volatile SharedPreferences cachePrefs;

    private static volatile AdCache instance;

    /**
     * Double-checked locking on the class; the volatile field keeps other threads from seeing a
     * half-built instance.
     */
    public static AdCache getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    public AdCache() {
        this.sessionPrefs = PluginPrefs.getSharedPrefs(SdkContext.getContext(), NativeStringDecoder.decodeString(new byte[]{}, 110), Context.MODE_PRIVATE);
        this.cachePrefs = PluginPrefs.getSharedPrefs(SdkContext.getContext(), NativeStringDecoder.decodeString(new byte[]{}, 149), Context.MODE_PRIVATE);
    }

    /**
     * Removes only the first object whose decoded field equals the deleted id and rewrites the
     * whole array. If the key is missing or empty, nothing matches, or the array is empty, the
     * store is left untouched.
     */
    public void delete(String key, String deleted, boolean sessionBased) {
        if (TextUtils.isEmpty(deleted) || TextUtils.isEmpty(key)) {
            return;
        }

        try {
            String value = getValue(key, null, sessionBased);
            if (TextUtils.isEmpty(value)) {
                return;
            }

            JSONArray array = new JSONArray(value);
            int length = array.length();
            if (length > 0) {
                int index = -1;
                for (int i = 0; i < length; i++) {
                    JSONObject templateJson = array.optJSONObject(i);
                    // getString throws when an object lacks the field, which jumps to the catch
                    // below, so the whole delete is abandoned and nothing is removed.
                    if (templateJson != null && deleted.equals(templateJson.getString(NativeStringDecoder.decodeString(new byte[]{}, 13)))) {
                        index = i;
                        break;
                    }
                }

                if (index != -1) {
                    // JSONArray.remove shifts later elements down, so the stored order of the
                    // remaining records is kept.
                    array.remove(index);
                    putValue(key, array.toString(), sessionBased);
                }
            }
        } catch (Exception e) {
            // malformed stored data is left as it is
        }
    }

    /**
     * If shouldShow rejects the ad type, templates come straight from NativeExpressCacheManager,
     * with no storage read and no background refresh. Otherwise the flag-true store is read.
     */
    public JSONArray getTemplates(final String key, int adType) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        final RemoteConfigManager configManager = RemoteConfigManager.getInstance();
        if (!configManager.shouldShow(adType)) {
            return loadNativeTemplates(key);
        }

        try {
            final String cachedTemplates = getValue(key, null, true);
            // Refresh the stored copy in the background; the current value is returned right away.
            ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 183)) {
                @Override
                public void run() {
                    try {
                        Set<AdCacheEntry> entries = NativeExpressCacheManager.getInstance().getEntries(key);
                        boolean hasTemplates = false;
                        JSONArray array = new JSONArray();
                        if (entries != null && entries.size() > 0) {
                            hasTemplates = true;
                            for (AdCacheEntry e : entries) {
                                if (e != null) {
                                    JSONObject json = new JSONObject();

                                    // A cache key must split into exactly two parts; its second
                                    // part becomes the record's first field, and entries with
                                    // other key shapes are skipped.
                                    String[] items = e.getKey().split(StringDecodeKt.decodeString(new byte[]{}, 76));
                                    if (items.length == 2) {

                                        json.put(NativeStringDecoder.decodeString(new byte[]{}, 231), items[1]);
                                        json.put(StringDecodeKt.decodeString(new byte[]{}, 226), e.getContent());

                                        array.put(json);
                                    }
                                }
                            }
                        }

                        // Because equals(null) is false, a missing stored value is always
                        // replaced, even by an empty "[]". A stored value is rewritten only when
                        // its text differs from the rebuilt array.
                        if ((cachedTemplates == null && hasTemplates) || !array.toString().equals(cachedTemplates)) {
                            AdCache.this.putValue(key, array.toString(), true);
                        }
                    } catch (Exception e) {}
                }
            });

            // An absent or empty string gives null, while a stored "[]" gives an empty JSONArray;
            // a corrupt stored string also ends in null through the catch.
            if (TextUtils.isEmpty(cachedTemplates)) {
                return null;
            }

            return new JSONArray(cachedTemplates);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Appends without checking for duplicates, so saving the same name twice stores two objects. A
     * null stored value starts a fresh array, but an unparsable one aborts the update.
     */
    public void update(String key, FileIndexEntry newItem, boolean sessionBased) {
        if (newItem == null || newItem.getName() == null || TextUtils.isEmpty(key)) {
            return;
        }

        try {
            String value = getValue(key, null, sessionBased);

            JSONArray array = value == null ? new JSONArray() : new JSONArray(value);
            JSONObject obj = new JSONObject();
            obj.put(NativeStringDecoder.decodeString(new byte[]{}, 204), newItem.getName());
            // With org.json, putting a null value removes the field, so such a record is stored
            // with the name only.
            obj.put(NativeStringDecoder.decodeString(new byte[]{}, 181), newItem.getValue());

            array.put(obj);
            putValue(key, array.toString(), sessionBased);
        } catch (Exception e) {
            // malformed stored data is left as it is
        }
    }

    /**
     * Works on the flag-false store, the same one saveInfo writes to.
     */
    public void removeItem(String key, String deleted) {
        delete(key, deleted, false);
    }

    /**
     * Flag true reads cachePrefs and flag false reads sessionPrefs, each paired with its own
     * decoded table name for ProviderPrefs. Any Throwable yields defaultValue.
     */
    public String getValue(String key, String defaultValue, boolean session) {
        try {
            SharedPreferences prefs;
            String tableName;
            if (session) {
                prefs = cachePrefs;
                tableName = NativeStringDecoder.decodeString(new byte[]{}, 35);
            } else {
                prefs = sessionPrefs;
                tableName = NativeStringDecoder.decodeString(new byte[]{}, 1);
            }

            final RemoteConfigManager configManager = RemoteConfigManager.getInstance();
            // Checked on every call, so a change of remote mode switches the backing store for
            // later reads and writes.
            if (configManager.checkRemoteMode()) {
                return ProviderPrefs.getString(tableName, key, defaultValue);
            } else {
                return prefs.getString(key, defaultValue);
            }
        } catch (Throwable ignored) {

        }

        return defaultValue;
    }

    public void saveInfo(String key, FileIndexEntry info) {
        update(key, info, false);
    }

    /**
     * Same pattern as getTemplates but on the flag-false store, rebuilt from OfflineResourceCache,
     * with no ad-type check before the read.
     */
    public JSONArray fetchTemplates(final String key, int adType) {
        try {
            final String cachedTemplates = getValue(key, null, false);
            // Refresh the stored copy in the background; the current value is returned right away.
            ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 118)) {
                @Override
                public void run() {
                    try {
                        Set<CreativeEntry> entries = OfflineResourceCache.loadEntries(key, false);
                        boolean hasTemplates = true;

                        JSONArray array = new JSONArray();
                        if (entries != null && entries.size() > 0) {
                            for (CreativeEntry e : entries) {
                                if (e != null) {
                                    JSONObject json = new JSONObject();

                                    json.put(NativeStringDecoder.decodeString(new byte[]{}, 90), e.getName());
                                    json.put(StringDecodeKt.decodeString(new byte[]{}, 101), e.getValue());

                                    array.put(json);
                                }
                            }
                        } else {
                            // For example, with nothing stored and no entries, "[]" still differs
                            // from null and is written, so the next call returns an empty array
                            // rather than null.
                            hasTemplates = false;
                        }

                        if ((cachedTemplates == null && hasTemplates) || !array.toString().equals(cachedTemplates)) {
                            AdCache.this.putValue(key, array.toString(), false);
                        }
                    } catch (Exception e) {}
                }
            });

            if (TextUtils.isEmpty(cachedTemplates)) {
                return null;
            }

            return new JSONArray(cachedTemplates);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Synchronous and read-only: returns null when the cache has no entries or on an error, which
     * is logged. It can return an empty array when no key splits into two parts.
     */
    public JSONArray loadNativeTemplates(final String key) {
        try {
            Set<AdCacheEntry> entries = NativeExpressCacheManager.getInstance().getEntries(key);
            if (entries == null || entries.size() == 0) {
                return null;
            }

            JSONArray array = new JSONArray();
            for (AdCacheEntry e : entries) {
                if (e != null) {
                    JSONObject json = new JSONObject();

                    String[] items = e.getKey().split(StringDecodeKt.decodeString(new byte[]{}, 72));
                    if (items.length == 2) {
                        json.put(StringDecodeKt.decodeString(new byte[]{}, 152), items[1]);
                        json.put(NativeStringDecoder.decodeString(new byte[]{}, 182), e.getContent());

                        array.put(json);
                    }
                }
            }

            return array;
        } catch (Exception e) {
            LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 240), NativeStringDecoder.decodeString(new byte[]{}, 126), e);
            return null;
        }
    }

    /**
     * Uses the same flag-to-store mapping as getValue. Any Throwable is swallowed, so a failed
     * write leaves the old value with no signal to the caller.
     */
    public void putValue(String key, String value, boolean session) {
        try {
            SharedPreferences prefs;
            String tableName;
            if (session) {
                prefs = cachePrefs;
                tableName = StringDecodeKt.decodeString(new byte[]{}, 19);
            } else {
                prefs = sessionPrefs;
                tableName = NativeStringDecoder.decodeString(new byte[]{}, 11);
            }

            final RemoteConfigManager configManager = RemoteConfigManager.getInstance();
            if (configManager.checkRemoteMode()) {
                ProviderPrefs.putString(tableName, key, value);
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                // apply updates the in-memory store at once and writes to disk later, so a
                // getValue right after sees the new value.
                editor.apply();
            }
        } catch (Throwable ignored) {

        }
    }
}
