/*
 * Stores creative entries (id, url, checksum, data, version and tag) in the shared CreativeCache.
 * Each entry comes either straight from the caller's values or from a JSON body fetched through
 * the CacheManager adapter when data or checksum is missing. saveResource checks its input and
 * queues the work on a background thread, which calls the synchronized saveEntry.
 * saveEntryWithCallback follows the same rules on the caller's thread and reports the outcome
 * through ResultCallback. After every store, trimCache evicts the oldest entries once the count
 * passes the adapter's limit, and a template reload runs when offline resources are not ready or
 * the version matches the current one.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.template.config.CacheAdapter;
import com.bytedance.sdk.component.adexpress.template.config.CacheManager;
import com.bytedance.sdk.component.adexpress.model.CreativeEntry;
import com.bytedance.sdk.component.adexpress.template.model.CreativeInfo;
import com.bytedance.sdk.component.adexpress.util.ThreadUtils;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.http.UrlRequest;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class MaterialCacheManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile MaterialCacheManager instance = null;
    private AtomicBoolean trimming = new AtomicBoolean(false);

    private MaterialCacheManager() {
    }

    /**
     * Builds a request from the adapter, runs it and waits for the response, then parses the body
     * as JSON. It returns null when there is no adapter, no response, an unsuccessful response or
     * a null body. A body that fails to parse is logged and also gives null.
     */
    private JSONObject fetchCachedJson(String url) {
        CacheAdapter adapter = CacheManager.getInstance().getAdapter();
        if (adapter == null) {
            return null;
        }
        UrlRequest request = adapter.createRequest();
        request.setUrl(url);
        CacheResponse response = request.execute();
        if (response != null) {
            try {
                if (response.isSuccess() && response.getBody() != null) {
                    return new JSONObject(response.getBody());
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        return null;
    }

    /**
     * Static bridge used by the background runnable in saveResource to reach the private,
     * synchronized saveEntry.
     */
    public static void runSave(MaterialCacheManager materialCacheManager, String id, String url, String checksum, String data, String version, String tag) {
        materialCacheManager.saveEntry(id, url, checksum, data, version, tag);
    }

    public Set<CreativeEntry> getEntries(String tag) {
        return CreativeCache.getInstance().queryByTag(tag);
    }

    /**
     * Sorts entries by update time and removes the oldest in one batch. Because update times are
     * the TreeMap keys, entries with equal times replace one another, so only one of them can be
     * counted or removed per time value.
     */
    private void trimCache() {
        if (CacheManager.getInstance().getAdapter() == null) {
            return;
        }
        int maxCount = CacheManager.getInstance().getAdapter().getMaxCacheCount();
        // A zero or negative limit from the adapter falls back to 100 entries.
        if (maxCount <= 0) {
            maxCount = 100;
        }
        List<CreativeEntry> all = CreativeCache.getInstance().getAll();
        // Trimming starts only when the count is strictly above the limit; at exactly the limit
        // nothing is removed.
        if (all != null && !all.isEmpty() && maxCount < all.size()) {
            // Drop the oldest entries so that about 75% of the limit remains
            TreeMap<Long, CreativeEntry> treeMap = new TreeMap<>();
            for (CreativeEntry creativeEntry : all) {
                treeMap.put(creativeEntry.getUpdateTime(), creativeEntry);
            }
            HashSet<String> hashSet = new HashSet<>();
            // Removes enough entries to leave 75% of the limit. For example, with a limit of 100
            // and 120 entries, (int)(120 - 75.0) = 45 are removed and 75 remain.
            int removeCount = (int) (all.size() - (maxCount * 0.75f));
            int removed = 0;
            // TreeMap iterates in ascending key order, so the earliest update times are taken
            // first.
            for (Map.Entry<Long, CreativeEntry> entry : treeMap.entrySet()) {
                if (entry != null && removed < removeCount) {
                    removed++;
                    entry.getKey().longValue();
                    CreativeEntry value = entry.getValue();
                    if (value != null) {
                        hashSet.add(value.getId());
                    }
                }
            }
            removeEntries(hashSet);
            this.trimming.set(false);
            return;
        }
        if (all != null) {
            all.size();
        }
    }

    /**
     * Double-checked locking: only the first call creates the instance, and later calls skip the
     * lock.
     */
    public static MaterialCacheManager getInstance() {
        if (instance == null) {
            synchronized (MaterialCacheManager.class) {
                if (instance == null) {
                    instance = new MaterialCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * An empty or null id returns null without touching the cache.
     */
    public CreativeEntry getEntry(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return CreativeCache.getInstance().getEntry(id);
    }

    /**
     * Works like fetchCachedJson, but it calls onFailure itself on every null result. A null
     * return therefore means the failure has already been reported, and the caller must not report
     * it again.
     */
    private JSONObject fetchJson(String url, ResultCallback resultCallback) {
        if (CacheManager.getInstance().getAdapter() == null) {
            resultCallback.onFailure();
            return null;
        }
        UrlRequest request = CacheManager.getInstance().getAdapter().createRequest();
        request.setUrl(url);
        CacheResponse response = request.execute();
        if (response != null) {
            try {
                if (response.isSuccess() && response.getBody() != null) {
                    return new JSONObject(response.getBody());
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        resultCallback.onFailure();
        return null;
    }

    /**
     * Stamps the current time so that trimCache sees this entry as the newest. It then trims right
     * away, so the cache never stays above its limit after a store.
     */
    private void storeEntry(String tag, String id, String checksum, String url, String data, String version) {
        CreativeCache.getInstance().saveEntry(new CreativeEntry().setTag(tag).setId(id).setChecksum(checksum).setUrl(url).setData(data).setVersion(version).setUpdateTime(Long.valueOf(System.currentTimeMillis())), false);
        trimCache();
    }

    /**
     * Rejects a null info or an empty id with a log message. An empty tag becomes the adapter's
     * default tag, or the empty string when there is no adapter. The store itself runs later on a
     * ThreadUtils worker, so it never blocks the caller.
     */
    public void saveResource(CreativeInfo info, String tag) {
        if (info == null) {
            LogUtils.logMessage(NativeStringDecoder.decodeString(new byte[]{}, 14), NativeStringDecoder.decodeString(new byte[]{}, 54));
            return;
        }
        final String id = info.id;
        final String url = info.url;
        final String checksum = info.checksum;
        final String data = info.data;
        final String version = info.version;
        String defaultTag = CacheManager.getInstance().getAdapter() != null ? CacheManager.getInstance().getAdapter().getDefaultTag() : "";
        if (TextUtils.isEmpty(tag)) {
            tag = defaultTag;
        }
        if (TextUtils.isEmpty(id)) {
            LogUtils.logMessage(StringDecodeKt.decodeString(new byte[]{}, 19), StringDecodeKt.decodeString(new byte[]{}, 46));
            return;
        }
        // tag may have been reassigned above, so it is copied into a final local for the anonymous
        // runnable.
        final String finalTag = tag;
        ThreadUtils.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 47)) {
            @Override
            public void run() {
                MaterialCacheManager.runSave(MaterialCacheManager.this, id, url, checksum, data, version, finalTag);
            }
        }, 10);
    }

    /**
     * For an id already cached, the entry is overwritten only when both data and checksum are
     * non-empty; otherwise the method returns early and skips the reload check. For a new id, full
     * data and checksum are stored directly, and anything less is fetched from url. Being
     * synchronized, it cannot overlap with saveEntryWithCallback on this instance.
     */
    private synchronized void saveEntry(String id, String url, String checksum, String data, String version, String tag) {
        if (getEntry(id) != null) {
            if (TextUtils.isEmpty(data) || TextUtils.isEmpty(checksum)) {
                return;
            }
            storeEntry(tag, id, checksum, url, data, version);
        } else if (TextUtils.isEmpty(data)) {
            saveFromJson(url, tag, id);
        } else {
            if (TextUtils.isEmpty(checksum)) {
                saveFromJson(url, tag, id);
            } else {
                storeEntry(tag, id, checksum, url, data, version);
            }
        }
        // Runs after both the direct and the fetched paths. saveFromJson may already have reloaded
        // for the fetched version, so a reload can happen twice.
        boolean matchesCurrent = TemplateStore.matchesCurrent(version);
        if (!OfflineResourceCache.isReady() || matchesCurrent) {
            TemplateCache.getInstance().doLoad(true);
        }
    }

    /**
     * Saves nothing unless url is non-empty, the fetch succeeds and the JSON has non-empty
     * checksum, version and data. The fetched values replace whatever the caller passed.
     */
    private void saveFromJson(String url, String tag, String id) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        JSONObject json = fetchCachedJson(url);
        if (json != null) {
            String checksum = json.optString(StringDecodeKt.decodeString(new byte[]{}, 244));
            String version = json.optString(StringDecodeKt.decodeString(new byte[]{}, 75));
            String data = json.optString(StringDecodeKt.decodeString(new byte[]{}, 230));
            if (!TextUtils.isEmpty(checksum) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(data)) {
                CreativeEntry creativeEntry = new CreativeEntry().setTag(tag).setId(id).setChecksum(checksum).setUrl(url).setData(data).setVersion(version).setUpdateTime(Long.valueOf(System.currentTimeMillis()));
                CreativeCache.getInstance().saveEntry(creativeEntry, false);
                trimCache();
                if (TemplateStore.matchesCurrent(version)) {
                    creativeEntry.setVersion(version);
                    TemplateCache.getInstance().doLoad(true);
                }
            }
        }
    }

    /**
     * Uses the same branching as saveEntry, but on the caller's thread, and a fetch here blocks
     * until the request returns. An existing id with incomplete data still counts as success and
     * skips the reload check.
     */
    public synchronized void saveEntryWithCallback(String id, String url, String checksum, String data, String version, String tag, ResultCallback resultCallback) {
        if (getEntry(id) != null) {
            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(checksum)) {
                storeEntry(tag, id, checksum, url, data, version);
                resultCallback.onSuccess();
            } else {
                resultCallback.onSuccess();
                return;
            }
        } else if (TextUtils.isEmpty(data)) {
            saveFromJsonWithCallback(url, tag, id, resultCallback);
        } else if (TextUtils.isEmpty(checksum)) {
            saveFromJsonWithCallback(url, tag, id, resultCallback);
        } else {
            storeEntry(tag, id, checksum, url, data, version);
            resultCallback.onSuccess();
        }
        // Runs even when the fetch path has already reported failure.
        boolean matchesCurrent = TemplateStore.matchesCurrent(version);
        if (!OfflineResourceCache.isReady() || matchesCurrent) {
            TemplateCache.getInstance().doLoad(true);
        }
    }

    /**
     * Reports failure for an empty url, a failed fetch (reported inside fetchJson), a missing JSON
     * field, a missing CacheManager context or an empty id. Success is reported only after the
     * entry is saved and trimmed.
     */
    private void saveFromJsonWithCallback(String url, String tag, String id, ResultCallback resultCallback) {
        if (TextUtils.isEmpty(url)) {
            resultCallback.onFailure();
            return;
        }
        JSONObject json = fetchJson(url, resultCallback);
        if (json != null) {
            String checksum = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 237));
            String version = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 146));
            String data = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 229));
            if (!TextUtils.isEmpty(checksum) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(data)) {
                CreativeEntry creativeEntry = new CreativeEntry().setTag(tag).setId(id).setChecksum(checksum).setUrl(url).setData(data).setVersion(version).setUpdateTime(Long.valueOf(System.currentTimeMillis()));
                // The entry was just built, so this branch fails only when CacheManager has no
                // context.
                if (creativeEntry == null || CacheManager.getInstance().getContext() == null) {
                    resultCallback.onFailure();
                } else if (TextUtils.isEmpty(creativeEntry.getId())) {
                    resultCallback.onFailure();
                } else {
                    CreativeCache.getInstance().saveEntry(creativeEntry, false);
                    trimCache();
                    if (TemplateStore.matchesCurrent(version)) {
                        creativeEntry.setVersion(version);
                        TemplateCache.getInstance().doLoad(true);
                    }
                    resultCallback.onSuccess();
                }
            } else {
                resultCallback.onFailure();
            }
        }
    }

    /**
     * On every path that returns normally, saveEntryWithCallback calls exactly one of these
     * methods, once.
     */
    public interface ResultCallback {
        void onFailure();

        void onSuccess();
    }

    /**
     * Any Throwable from the removal is swallowed, so an eviction failure never breaks the save
     * that triggered it.
     */
    public void removeEntries(Set<String> set) {
        try {
            CreativeCache.getInstance().removeEntries(set);
        } catch (Throwable th) {
            th.getMessage();
        }
    }
}
