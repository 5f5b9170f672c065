/*
 * Keeps a disk cache of zipped material bundles for ad rules and serves their files to a WebView
 * in place of network responses. refresh first deletes cached folders whose rule is no longer
 * listed, then downloads each rule's first-group archive in the background and unzips it into a
 * folder keyed by the rule, reporting changes through a ChangeListener. matchItems picks the rules
 * whose name appears in a URL path, and interceptRequest looks for the requested file under those
 * rules' folders, counting hits and misses in per-path Stats. Each served folder gets a fresh
 * modification time, while folders left untouched for a week are removed by evictExpired.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.http.ResumableDownloader;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ZipUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.ConfigManager;
import com.bytedance.sdk.openadsdk.core.config.ConfigManager.AdRule;
import com.bytedance.sdk.openadsdk.core.config.ConfigManager.ChangeListener;
import com.bytedance.sdk.openadsdk.core.network.NetworkManager;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;

public class ResourceCache {

    /**
     * Double-checked locking in getInstance relies on this being volatile, so no thread sees a
     * partly built instance.
     */
    private static volatile ResourceCache instance;
    /**
     * Resolved lazily by getCacheDir; stays null if resolving it threw, so the next call tries
     * again.
     */
    private String cacheDir;

    /**
     * Group ids whose download is in flight; synchronized because the download callbacks remove
     * entries from other threads.
     */
    private final Set<String> pendingKeys = Collections.synchronizedSet(new HashSet<>());

    public static ResourceCache getInstance() {
        if (instance == null) {
            synchronized (ResourceCache.class) {
                if (instance == null) {
                    instance = new ResourceCache();
                }
            }
        }
        return instance;
    }


    /**
     * Creates the cache root under the plugin storage directory on first use and caches its
     * absolute path; returns null when that threw.
     */
    private String getCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            try {
                File dir = new File(PluginPrefs.getStorageDir(SdkContext.getContext()), NativeStringDecoder.decodeString(new byte[]{}, 202));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                cacheDir = dir.getAbsolutePath();
            } catch (Throwable e) {
                LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 127), StringDecodeKt.decodeString(new byte[]{}, 126) + e);
            }
        }
        return cacheDir;
    }

    /**
     * Returns the absolute path of a folder under the cache root, creating it if missing, so
     * callers can use it as an unzip target or lookup base.
     */
    private String resolveSubDir(String subDirName) {
        File dir = new File(getCacheDir(), subDirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Downloads run asynchronously, so this returns before any onCached callback fires; stale
     * folders are removed first so removal callbacks come before new caching.
     */
    public void refresh(List<AdRule> items, final ChangeListener listener) {
        removeStale(items, listener);
        for (AdRule item : items) {
            cacheItem(item, listener);
        }
    }

    /**
     * Moves the file's modification time to now so evictExpired's age check starts over; failures
     * are swallowed because the file should still be served.
     */
    private void touchFile(File file) {
        try {
            if (file.exists()) {
                long now = System.currentTimeMillis();
                if (!file.setLastModified(now)) {
                    // When setLastModified reports failure the file is renamed onto itself, and
                    // the time is re-read; a log entry is written only if it is still earlier than
                    // now.
                    file.renameTo(file);
                    long lastModified = file.lastModified();
                    if (lastModified < now) {
                        LogUtils.info(NativeStringDecoder.decodeString(new byte[]{}, 106), NativeStringDecoder.decodeString(new byte[]{}, 161) + new Date(file.lastModified()) + NativeStringDecoder.decodeString(new byte[]{}, 55) + file.getAbsolutePath());
                    }
                }
            }
        } catch (Throwable th2) {
        }
    }

    /**
     * Deletes every cache subfolder whose id prefix matches no rule in items; plain files in the
     * root, such as downloaded archives, are skipped by the directory filter.
     */
    public void removeStale(List<AdRule> items, ChangeListener listener) {
        File dir = new File(getCacheDir());
        if (dir.exists()) {
            File[] folders = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.isDirectory();
                }
            });
            if (folders != null) {
                for (File folder : folders) {
                    // folder names start with the rule id
                    String itemId = folder.getName().substring(0, folder.getName().indexOf(StringDecodeKt.decodeString(new byte[]{}, 161)));
                    boolean found = false;
                    for (AdRule item : items) {
                        if (item.getRuleId().equals(itemId)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        FileUtils.delete(folder);
                        if (listener != null) {
                            // findItem searches ConfigManager's current rules, not items, so the
                            // listener may receive null.
                            listener.onRemoved(findItem(itemId));
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the rule's first material group is cached; its group id is used both as the download
     * URL and as the in-flight key.
     */
    private void cacheItem(final AdRule item, final ChangeListener listener) {
        final ConfigManager.MaterialGroup group = item.getFirstGroup();
        final String groupId = item.getFirstGroup().getGroupId();
        // Skips a rule whose archive is already downloading, so repeated refresh calls start no
        // second download of the same group.
        if (pendingKeys.contains(groupId)) {
            return;
        }
        File dir = new File(getCacheDir());
        if (dir.exists()) {
            File[] folders = dir.listFiles();
            if (folders != null && folders.length > 0) {
                for (File folder : folders) {
                    if (folder.isDirectory()) {
                        String name = folder.getName();
                        // Cached folder names are read as rule id, separator, then a hash of the
                        // group name; the hash comparison below decides whether the cached copy is
                        // current.
                        String subId = name.substring(0, name.indexOf(StringDecodeKt.decodeString(new byte[]{}, 0)));
                        String hash = name.substring(name.indexOf(StringDecodeKt.decodeString(new byte[]{}, 33)) + 1);
                        if (subId.equals(item.getRuleId())) {
                            // same rule with an unchanged group is already cached
                            if (hash.equals(HashUtils.hash(group.getGroupName()))) {
                                return;
                            }
                            // Same rule but a changed group name: the old folder is removed before
                            // the new archive is fetched, so stale files are never served
                            // alongside new ones.
                            FileUtils.delete(folder);
                            if (listener != null) {
                                listener.onRemoved(findItem(item.getRuleId()));
                            }
                        }
                    }
                }
            }
        }
        pendingKeys.add(groupId);
        // The archive lands directly in the cache root under a hash of the URL, separate from the
        // per-rule unzip folders.
        final String nameHash = HashUtils.hash(groupId);
        File destFile = new File(getCacheDir(), nameHash);
        ResumableDownloader downloader = NetworkManager.getInstance().getClient().createResumableDownloader();
        downloader.setUrl(groupId);
        downloader.setFilePaths(destFile.getParent(), destFile.getName());
        downloader.startDownload(new LoadCallback() {
            @Override
            public void onResponse(BaseDownloader dl, CacheResponse response) {
                // Cleared before anything else so a later refresh can retry this group whatever
                // the outcome.
                getPendingKeys(ResourceCache.this).remove(groupId);
                if (response.isSuccess() && response.getFile() != null && response.getFile().exists()) {
                    // Unzipping runs on the shared thread pool rather than on the downloader's
                    // callback thread.
                    ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 57)) {
                        @Override
                        public void run() {
                            try {
                                String path = response.getFile().getAbsolutePath();
                                // Extracts into the folder named by buildKey; onCached fires only
                                // when unzip did not throw.
                                ZipUtils.unzip(path, subDirOf(ResourceCache.this, item.buildKey()));
                                if (listener != null) {
                                    listener.onCached(item);
                                }
                            } catch (Throwable throwable) {
                                LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 145), NativeStringDecoder.decodeString(new byte[]{}, 17) + subDirOf(ResourceCache.this, item.buildKey()), throwable);
                            }
                            try {
                                // The archive is deleted whether or not unzipping succeeded,
                                // leaving only the extracted folder in the cache.
                                response.getFile().delete();
                            } catch (Throwable th2) {
                            }
                        }
                    }, 5);
                } else {
                    LogUtils.warn(NativeStringDecoder.decodeString(new byte[]{}, 38), StringDecodeKt.decodeString(new byte[]{}, 169) + groupId);
                }
            }

            @Override
            public void onFailure(BaseDownloader dl, IOException e) {
                // Failure only clears the pending key and logs; no listener call is made, and the
                // next refresh retries.
                getPendingKeys(ResourceCache.this).remove(groupId);
                LogUtils.warn(StringDecodeKt.decodeString(new byte[]{}, 253), NativeStringDecoder.decodeString(new byte[]{}, 191) + groupId);
            }
        });
    }

    /**
     * Static accessors through which the anonymous callbacks reach the instance's folder helper
     * and pending set.
     */
    private static String subDirOf(ResourceCache adModel, String key) {
        return adModel.resolveSubDir(key);
    }

    private static Set getPendingKeys(ResourceCache adModel) {
        return adModel.pendingKeys;
    }

    /**
     * Linear search of ConfigManager's current rules; returns null when the list is empty or no
     * rule has this id.
     */
    public static AdRule findItem(String ruleId) {
        if (ConfigManager.getItems().isEmpty()) {
            return null;
        }
        for (AdRule item : ConfigManager.getItems()) {
            if (item.getRuleId().equals(ruleId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Does not remove anything: it refreshes the folder's modification time and reports it to the
     * global file tracker, keeping a folder in use from aging out.
     */
    private void deleteFile(File file) {
        touchFile(file);
        try {
            GlobalConfig.getInstance().getFileTracker().touch(file);
        } catch (Throwable th2) {
        }
    }

    /**
     * Returns null when the feature is disabled, there are no rules, the path is empty or the URL
     * is malformed; otherwise a possibly empty list. Example: for a URL whose path is
     * /static/abc/img.png, a rule named abc matches by substring.
     */
    public List<AdRule> matchItems(String url) {
        if (!ConfigManager.enabled) {
            return null;
        }
        if (ConfigManager.getItems().isEmpty()) {
            return null;
        }
        List<AdRule> matched = new ArrayList<>();
        try {
            String path = new URL(url).getPath();
            if (path != null && !path.isEmpty()) {
                for (AdRule item : ConfigManager.getItems()) {
                    if (path.contains(item.getRuleName())) {
                        matched.add(item);
                    }
                }
                return matched;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Expects items from matchItems; the first rule whose folder holds the requested file wins. If
     * existing is non-null its data is replaced by the cached file's stream and no hit is counted.
     */
    public WebResourceResponse interceptRequest(WebResourceResponse existing, String url, List<AdRule> items, Map<String, Stats> statsMap) {
        try {
            URL u = new URL(url);
            String path = u.getPath();
            Stats stats;
            // Stats are shared per path through statsMap when given; otherwise a throwaway
            // instance is counted and discarded.
            if (statsMap != null) {
                stats = statsMap.get(path);
                if (stats == null) {
                    stats = new Stats(path);
                    statsMap.put(path, stats);
                }
            } else {
                stats = new Stats(path);
            }
            // Default MIME type, used unless a material's checksum equals the file name.
            String mime = StringDecodeKt.decodeString(new byte[]{}, 173);
            for (AdRule item : items) {
                // Keeps the path from the rule name on and removes the name. Example:
                // /static/abc/img.png with rule abc gives /img.png, which File resolves under
                // baseDir. If the name is absent, substring throws and the outer catch returns
                // existing without counting a miss.
                String matched = path.substring(path.indexOf(item.getRuleName())).replace(item.getRuleName(), "");
                File baseDir = new File(resolveSubDir(item.buildKey()));
                File file = new File(baseDir, matched);
                // Rejects paths that escape the rule folder, for example via ../ segments.
                if (!isWithinDir(baseDir, file)) {
                    continue;
                }
                if (file.exists()) {
                    // The opened stream is handed to the returned response and is not closed here.
                    FileInputStream stream = new FileInputStream(file);
                    WebResourceResponse response = existing;
                    if (existing == null) {
                        for (ConfigManager.Material material : item.getFirstGroup().getMaterials()) {
                            if (TextUtils.equals(material.getChecksum(), file.getName())) {
                                // The matching material's local path value is used as the MIME
                                // type of the new response.
                                mime = material.getLocalPath();
                                break;
                            }
                        }
                        WebResourceResponse answer = new WebResourceResponse(mime, NativeStringDecoder.decodeString(new byte[]{}, 91), stream);
                        stats.recordHit();
                        response = answer;
                    }
                    try {
                        response.setData(stream);
                        // Refreshes the rule folder's timestamp on each served file so
                        // evictExpired keeps it.
                        deleteFile(new File(resolveSubDir(item.buildKey())));
                    } catch (Exception e) {
                    }
                    return response;
                }
            }
            // A miss is counted only after no rule folder held the file.
            stats.recordMiss();
            return existing;
        } catch (Exception e) {
            return existing;
        }
    }

    /**
     * Compares canonical paths, so symlinks and .. are resolved first. Appending the separator
     * stops /cache/ab from matching /cache/abc/x.
     */
    private static boolean isWithinDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }

    /**
     * Deletes each cache-root entry, folders and downloaded archives alike, whose modification
     * time is at least 604800000 ms old, then notifies the listener with the rule found for the
     * name's id prefix.
     */
    public void evictExpired(ChangeListener listener) {
        try {
            // listFiles returns null when the root is missing or unreadable; the resulting
            // exception ends the pass quietly through the outer catch.
            File[] files = new File(getCacheDir()).listFiles();
            for (File file : files) {
                // entries untouched for seven days are removed
                if (System.currentTimeMillis() - file.lastModified() >= 604800000) {
                    try {
                        FileUtils.delete(file);
                        String name = file.getName();
                        // Runs after the delete, so a name without the separator, such as an
                        // archive's, is still removed, but the throw skips the listener call.
                        String id = name.substring(0, name.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 53)));
                        if (listener != null) {
                            listener.onRemoved(findItem(id));
                        }
                    } catch (Throwable th2) {
                    }
                }
            }
        } catch (Throwable th3) {
        }
    }

    /**
     * Hit and miss counters for one request path; AtomicInteger lets WebView request threads
     * update them concurrently.
     */
    public static class Stats {
        private final AtomicInteger hits = new AtomicInteger(0);
        private final AtomicInteger misses = new AtomicInteger(0);
        private final String path;

        public Stats(String p) {
            this.path = p;
        }

        public void recordHit() {
            this.hits.incrementAndGet();
        }

        public int getHitCount() {
            return this.hits.get();
        }

        public void recordMiss() {
            this.misses.incrementAndGet();
        }

        public int getMissCount() {
            return this.misses.get();
        }

        public String getPath2() {
            return this.path;
        }
    }
}
