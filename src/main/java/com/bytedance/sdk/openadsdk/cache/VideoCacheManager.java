/*
 * Keeps one process-wide map of cached media entries, restored from a stored JSON string when the
 * instance is built and rewritten after each update. scheduleUpdate pulls entries out of a server
 * response and, 20 seconds later on the shared handler, applyEntries merges them into the map.
 * applyEntries then evicts expired and surplus entries, starts downloads for files that are
 * missing or empty, persists the map and deletes the evicted files. After that it sweeps untracked
 * files from the cache directory. The downloading set, cleared by the download callbacks under the
 * lock, keeps the same file from being fetched twice at once.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoLoadRequest;
import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.NetworkClient;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.http.ResumableDownloader;
import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.EventTracker;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoCacheManager {
    /**
     * The key is the entry's file name, so a later entry with the same name replaces the earlier
     * one.
     */
    private Map<String, CacheEntry> entries = new HashMap<>();
    private ReentrantLock lock = new ReentrantLock();
    /**
     * Holds file names whose download has started but has not yet succeeded or failed.
     */
    private Set<String> downloading = new HashSet<>();

    /**
     * Expired entries are removed first. If the survivors still outnumber the configured maximum,
     * the first excess entries of the sorted list are removed too. Files on disk are left in
     * place.
     */
    private Map<String, CacheEntry> collectEvicted() {
        Map<String, CacheEntry> evicted = new HashMap<>();
        List<CacheEntry> kept = new ArrayList<>();
        Iterator<Map.Entry<String, CacheEntry>> iterator = this.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CacheEntry> entry = iterator.next();
            if (entry.getValue().isExpired()) {
                evicted.put(entry.getKey(), entry.getValue());
                iterator.remove();
            } else {
                kept.add(entry.getValue());
            }
        }
        int maxCount = SdkContext.get().getMaxCacheCount();
        // Expired entries are already out of the map, so 12 survivors with a maximum of 10 give an
        // excess of 2.
        int excess = this.entries.size() - maxCount;
        if (excess > 0) {
            // highest timestamp first, ties broken by the older file
            Collections.sort(kept, new Comparator<CacheEntry>() {
                @Override
                public int compare(CacheEntry o1, CacheEntry o2) {
                    long diff = o2.getTimestamp() - o1.getTimestamp();
                    if (diff == 0L) {
                        // On a tie, both files are read from disk, and a missing file counts as
                        // modified now.
                        String rootDir = MediaCacheManager.getRootSubPath();
                        long mod1 = o1.getLastModified(rootDir);
                        long mod2 = o2.getLastModified(rootDir);
                        diff = mod1 - mod2;
                    }
                    // signum keeps only the sign of a long difference that could overflow an int
                    // cast.
                    return Long.signum(diff);
                }
            });
            // Removes entries from the front of the sorted order, which holds the largest
            // timestamps.
            for (int i = 0; i < excess; i++) {
                CacheEntry evictedEntry = kept.get(i);
                this.entries.remove(evictedEntry.getFileName());
                evicted.put(evictedEntry.getFileName(), evictedEntry);
            }
        }
        return evicted;
    }

    /**
     * The result of deleteFile is ignored, so a file left on disk becomes untracked and is a
     * candidate for cleanupFiles.
     */
    private void delete(Map<String, CacheEntry> evicted) {
        for (String key : evicted.keySet()) {
            CacheEntry entry = evicted.get(key);
            entry.deleteFile(MediaCacheManager.getRootSubPath());
        }
    }

    /**
     * Flattens the item arrays of every group into one array. A missing group array, a non-object
     * group or a group without items is skipped, so the result is never null.
     */
    private JSONArray extractEntries(JSONObject response) {
        JSONArray groups = response.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 64));
        JSONArray result = new JSONArray();
        if (groups == null) return result;
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            if (group == null) continue;
            JSONArray items = group.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 212));
            if (items == null) continue;
            for (int j = 0; j < items.length(); j++) {
                result.put(items.opt(j));
            }
        }
        return result;
    }

    /**
     * Only SingletonHolder calls this. A parse failure stops loading and keeps whatever entries
     * were added before it.
     */
    private VideoCacheManager() {
        String raw = EventTracker.getInstance().getString(NativeStringDecoder.decodeString(new byte[]{}, 116), "");
        if (TextUtils.isEmpty(raw)) return;
        try {
            JSONArray arr = new JSONArray(raw);
            for (int i = 0; i < arr.length(); i++) {
                this.addEntry(arr.optJSONObject(i));
            }
        } catch (Throwable t) {
        }
    }

    public static VideoCacheManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The Runnable captures this array and applies it 20000 ms later, so two quick responses are
     * applied as two separate passes.
     */
    public void scheduleUpdate(JSONObject response) {
        final JSONArray entries = extractEntries(response);
        if (entries == null || entries.length() == 0) return;
        HandlerHolder.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int count = entries.length();
                VideoCacheManager.this.applyEntries(entries);
            }
        }, 20000L);
    }

    /**
     * The lock is held across merge, eviction, download start, persist and deletion. cleanupFiles
     * runs after the unlock.
     */
    private void applyEntries(JSONArray entries) {
        int cleanupCount = 0;
        try {
            this.lock.lock();
            int count = entries.length();
            for (int i = 0; i < count; i++) {
                this.addEntry(entries.optJSONObject(i));
            }
            // Eviction comes before downloadMissing, so evicted entries are not fetched. persist
            // comes before delete, so the stored list never names a file that is being removed.
            Map<String, CacheEntry> evicted = collectEvicted();
            cleanupCount = downloadMissing();
            persist();
            delete(evicted);
        } finally {
            this.lock.unlock();
        }
        cleanupFiles(cleanupCount);
    }

    // starts downloads for entries without a non-empty file; returns how many are missing
    private int downloadMissing() {
        int missing = 0;
        for (String key : this.entries.keySet()) {
            CacheEntry entry = this.entries.get(key);
            VideoLoadRequest loader = createLoader(entry);
            if (loader == null) continue;
            String dirPath = loader.getDirPath();
            String fileName = loader.getFileName();
            String url = loader.getUrl();
            // A name that resolves outside the directory is skipped and is not counted as missing.
            if (!isInsideDir(dirPath, fileName)) continue;
            File file = new File(dirPath, fileName);
            if (file.exists() && file.length() > 0L) continue;
            missing++;
            // A file that is already downloading still counts as missing but is not started again.
            if (this.downloading.contains(fileName)) {
                LogUtils.d(StringDecodeKt.decodeString(new byte[]{}, 27),
                        new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 238)).append(fileName)
                                .append(NativeStringDecoder.decodeString(new byte[]{}, 167)).toString());
                continue;
            }
            // A callback on another thread blocks on the lock until applyEntries releases it, so
            // its removal cannot come before this add.
            this.downloading.add(fileName);
            startDownload(url, dirPath, fileName);
        }
        return missing;
    }

    /**
     * Sweeps only when the directory holds more files than the maximum minus the missing
     * downloads. For example, a maximum of 10 with 3 missing gives a threshold of 7, so 8 files
     * trigger a sweep. Each file whose stripped name is not an entry key is deleted.
     */
    private void cleanupFiles(int resultCount) {
        File[] files = new File(MediaCacheManager.getRootSubPath()).listFiles();
        int maxCache = SdkContext.get().getMaxCacheCount();
        if (files == null || files.length <= maxCache - resultCount) return;
        for (int i = 0; i < files.length; i++) {
            String name = stripExtension(files[i]);
            if (this.entries.containsKey(name)) continue;
            if (files[i].exists()) {
                files[i].delete();
                LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 51),
                        StringDecodeKt.decodeString(new byte[]{}, 48).concat(String.valueOf(name)));
            }
        }
    }

    /**
     * Does the same canonical-prefix check as CacheEntry.isInsideDir.
     */
    private static boolean isInsideDir(String dirPath, String fileName) {
        try {
            String basePath = new File(dirPath, ".").getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            String targetPath = new File(dirPath, fileName).getCanonicalPath();
            return targetPath.startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Cuts the name before the last occurrence of the decoded marker, or returns it whole when the
     * marker is absent.
     */
    private String stripExtension(File file) {
        String name = file.getName();
        int dotIdx = name.lastIndexOf(NativeStringDecoder.decodeString(new byte[]{}, 15));
        if (dotIdx != -1) {
            return name.substring(0, dotIdx);
        }
        return name;
    }

    /**
     * Both callbacks clear the name from downloading, so a failed file is tried again on the next
     * applyEntries pass.
     */
    private void startDownload(final String url, String dirPath, final String fileName) {
        ResumableDownloader downloader = getDownloader().createResumableDownloader();
        downloader.setUrl(url);
        downloader.setFilePaths(dirPath, fileName);
        downloader.startDownload(new LoadCallback() {
            @Override
            public void onResponse(BaseDownloader call, CacheResponse response) {
                VideoCacheManager.this.removeDownloading(fileName);
            }

            @Override
            public void onFailure(BaseDownloader call, IOException error) {
                LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 207),
                        new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 175))
                                .append(url)
                                .append(NativeStringDecoder.decodeString(new byte[]{}, 183))
                                .append(error).toString());
                VideoCacheManager.this.removeDownloading(fileName);
            }
        });
    }

    private NetworkClient getDownloader() {
        return GlobalConfig.getInstance().getNetworkClient();
    }

    /**
     * Takes the lock because download callbacks can run while applyEntries is working.
     */
    private void removeDownloading(String fileName) {
        try {
            this.lock.lock();
            this.downloading.remove(fileName);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Writes every entry as one JSON array string under a stored key. The constructor reads that
     * string back.
     */
    private void persist() {
        JSONArray arr = new JSONArray();
        for (String key : this.entries.keySet()) {
            CacheEntry entry = this.entries.get(key);
            if (entry == null) continue;
            arr.put(entry.toJson());
        }
        String json = arr.toString();
        EventTracker.getInstance().putString(NativeStringDecoder.decodeString(new byte[]{}, 62), json);
    }

    /**
     * When the file name is empty, a hash of dirPath becomes the cache key. dirPath also serves as
     * the URL. Returns null only for a null entry.
     */
    private VideoLoadRequest createLoader(CacheEntry entry) {
        if (entry == null) return null;
        String fileName = entry.getFileName();
        if (TextUtils.isEmpty(fileName)) {
            fileName = HashUtils.hash(entry.getDirPath());
        }
        VideoInfo resource = new VideoInfo();
        resource.setUrl(entry.getDirPath());
        resource.setCacheKey(fileName);
        resource.setMode(0);
        VideoLoadRequest loader = new VideoLoadRequest(MediaCacheManager.getRootSubPath(), resource, resource, 0, 0);
        loader.setSavePath(MediaCacheManager.getRootSubPath());
        return loader;
    }

    /**
     * Entries without a file name all share the empty-string key, so only the last of them is
     * kept.
     */
    private void addEntry(JSONObject json) {
        if (json == null) return;
        CacheEntry entry = new CacheEntry(json);
        this.entries.put(entry.getFileName(), entry);
    }

    /**
     * JVM class initialization builds the instance once, on first use of this holder.
     */
    public static final class SingletonHolder {
        private static final VideoCacheManager instance = new VideoCacheManager();

        public static VideoCacheManager getInstance() {
            return instance;
        }
    }
}
