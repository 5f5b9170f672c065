/*
 * Keeps offline H5 resource packages on local storage and serves WebView requests from them.
 * Package entries come from the SDK config's preload groups. preloadPackages compares them with
 * the JSON record of cached packages and downloads the rest on a background task, and a network
 * listener reruns this when Wi-Fi or mobile data comes up. shouldInterceptRequest reads a package
 * name from the request URL, finds the cached package and loads the response through
 * WebResourceLoader, reporting timings; when the package is not cached it schedules that package's
 * download. The cachePackages list also serves as the lock for the record file and for cachedUrls,
 * and interception returns null until init has run.
 */
package com.kwad.sdk.core.webview.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModelCreator;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.ConfigDefaults;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.download.PackageDownloader;
import com.kwad.sdk.core.webview.cache.download.PackageVerifier;
import com.kwad.sdk.core.webview.cache2.CacheFiles;
import com.kwad.sdk.core.webview.cache2.LoadReporter;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.apk.AdSceneGroup;
import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionCollector;
import com.kwad.sdk.utils.FileStreams;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.codec.strings.StringDecodeKt;
import app.http.log.LogManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class H5PreloadManager {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * instance visible to other threads.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile H5PreloadManager sInstance = null;
    /**
     * Packages that passed verification and are written to the record file; also the monitor for
     * every load, save and lookup. Copy-on-write iteration works on a snapshot, so the loops below
     * can remove entries while iterating.
     */
    private final List<ApkInfo> cachePackages = new CopyOnWriteArrayList<>();
    // 正在加载相关资源的场景id
    private final List<String> loadingScenes = new CopyOnWriteArrayList<>();
    /**
     * Holds package names, not URLs: the silentInstall packages, rebuilt on each load or save,
     * plus every name interceptRequest has seen. findCachedResponse tries them in this order.
     */
    private final List<String> cachedUrls = new CopyOnWriteArrayList<>();
    /**
     * Only Wi-Fi and mobile states trigger a new preload; every other state is ignored.
     */
    private final NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
        @Override
        public void onNetworkStateChanged(NetworkMonitor.NetworkState networkState) {
            if (networkState == NetworkMonitor.NetworkState.NETWORK_WIFI
                    || networkState == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
                preloadPackages();
            }
        }
    };
    /**
     * Taken from ServiceProvider.getContext() in init, not from the argument passed to init.
     */
    private Context mContext;
    /**
     * Set synchronously before the background work, so interception is active even when the
     * preload switch turns out to be off.
     */
    private volatile boolean mHasInit = false;
    /**
     * Written only when the preload switch is on; otherwise stays 0.
     */
    private long initTime;

    private H5PreloadManager() {
    }

    public static H5PreloadManager getInstance() {
        if (sInstance == null) {
            synchronized (H5PreloadManager.class) {
                if (sInstance == null) {
                    sInstance = new H5PreloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns at once when ConfigHelper disallows preload. Otherwise, on a background task, it
     * builds the config list, uses syncCachePackages to drop entries already on disk, then
     * downloads only packageType 1 entries: loadType 1 always, loadType 2 only on Wi-Fi. For
     * example, a packageType 1, loadType 2 entry seen on mobile data is skipped until a later call
     * made on Wi-Fi.
     */
    public final void preloadPackages() {
        if (!ConfigHelper.isPreloadAllowed()) {
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    List<ApkInfo> apkInfos = buildPackageList();
                    if (apkInfos == null || apkInfos.isEmpty()) {
                        return;
                    }
                    syncCachePackages(apkInfos);
                    for (ApkInfo info : apkInfos) {
                        if (info.packageType == 1) {
                            if (info.loadType == 1
                                    || (info.loadType == 2
                                    && NetworkUtils.isWifiConnected(mContext))) {
                                downloadPackage(info);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // The task runs off the caller's thread, so failures go to the exception
                    // collector instead of propagating.
                    ServiceProvider.get(ExceptionCollector.class).gatherException(e);
                }
            }
        });
    }

    /**
     * Synchronized and guarded by mHasInit, so only the first call with a non-null context does
     * any work, even if its background task then finds the switch off.
     */
    public final synchronized void init(final Context context) {
        if (mHasInit || context == null) {
            return;
        }
        mContext = ServiceProvider.getContext();
        mHasInit = true;
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    if (!ConfigHelper.getBooleanConfig(ConfigDefaults.h5PreloadSwitch)) {
                        return;
                    }
                    initTime = System.currentTimeMillis();
                    // The argument context is used only here. The record is loaded before the
                    // first preload, and the network listener is registered only after it.
                    loadCacheFile(context);
                    preloadPackages();
                    NetworkMonitor.getInstance().registerListener(mContext, networkListener);
                } catch (Throwable e) {
                    ServiceProvider.get(ExceptionCollector.class).gatherException(e);
                }
            }
        });
    }

    /**
     * 拦截请求
     */
    @Nullable
    public final WebResourceResponse shouldInterceptRequest(String url, String rootUrl) {
        if (!mHasInit) {
            return null;
        }
        // A URL whose query names a package goes through that package, with timing reported before
        // and after; other URLs fall back to the packages listed in cachedUrls.
        String pkgName = CacheFiles.getQueryParamValue(url);
        if (!TextUtils.isEmpty(pkgName)) {
            LoadReporter.putResourceTime(rootUrl, pkgName, url);
            WebResourceResponse response = interceptRequest(pkgName, url);
            LoadReporter.putResourceLoad(rootUrl, pkgName, url);
            return response;
        }
        return findCachedResponse(url);
    }

    public final long getInitTime() {
        return initTime;
    }

    @Nullable
    private List<ApkInfo> buildPackageList() {
        SdkConfigData configData = ConfigHelper.getSdkConfigData();
        if (configData == null) {
            return null;
        }
        List<AdSceneGroup> h5PreloadConfigs = configData.h5PreloadConfigs;
        if (h5PreloadConfigs == null) {
            return null;
        }
        List<ApkInfo> packages = new ArrayList<>();
        for (AdSceneGroup prCfg : h5PreloadConfigs) {
            List<ApkInfo> pkgCfgs = prCfg != null ? prCfg.apkInfoList : null;
            if (pkgCfgs != null) {
                for (ApkInfo pkgCfg : pkgCfgs) {
                    bindSceneConfig(pkgCfg, prCfg);
                    if (pkgCfg.isValid()) {
                        packages.add(pkgCfg);
                    }
                }
            }
        }
        return packages;
    }

    /**
     * Overwrites packageName with the group's sceneId, so every lookup by package name matches
     * scene ids. When the URL yields a path-segment prefix, it becomes fileName, the cache
     * directory name, and md5 receives the cache sub-path for it, which syncCachePackages deletes
     * once the package leaves the config.
     */
    private void bindSceneConfig(ApkInfo info, AdSceneGroup scene) {
        info.packageName = scene.sceneId;
        if (!TextUtils.isEmpty(info.packageUrl)) {
            String dirName = CacheFiles.getPathSegmentPrefix(info.packageUrl);
            if (!TextUtils.isEmpty(dirName)) {
                info.fileName = dirName;
                info.md5 = CacheFiles.getCacheSubPath(mContext, dirName);
            }
        }
    }

    /**
     * Skips a package already marked as loading or one with no URL. The scene is marked in onStart
     * and unmarked on error or completion.
     */
    private void downloadPackage(@NonNull final ApkInfo info) {
        if (loadingScenes.contains(info.packageName)
                || TextUtils.isEmpty(info.packageUrl)) {
            return;
        }
        PackageDownloader.download(info, new PackageDownloader.Callback2() {
            @Override
            public void onStart(ApkInfo info) {
                loadingScenes.add(info.packageName);
                Logger2.d(StringDecodeKt.decode(new byte[]{}, 76),
                        NativeStringDecoder.decode(new byte[]{}, 225) + info.toString());
            }

            @Override
            public void onError(ApkInfo info) {
                Logger2.d(StringDecodeKt.decode(new byte[]{}, 41),
                        NativeStringDecoder.decode(new byte[]{}, 72) + info.toString());
                loadingScenes.remove(info.packageName);
            }

            @Override
            public void onComplete(ApkInfo info) {
                Logger2.d(StringDecodeKt.decode(new byte[]{}, 120),
                        StringDecodeKt.decode(new byte[]{}, 160) + info.toString());
                // Only verified packages are recorded. Saving right away keeps the file in step
                // with the list and rebuilds cachedUrls; the load is reported with type 4.
                if (PackageVerifier.verify(mContext, info)) {
                    Logger2.d(NativeStringDecoder.decode(new byte[]{}, 198),
                            NativeStringDecoder.decode(new byte[]{}, 30) + info.toString());
                    cachePackages.add(info);
                    saveCacheFile(mContext);
                    LoadReporter.reportHybridLoad(info, 4);
                }
                // Cleared whether verification passed or not, so a package that failed can be
                // downloaded again later.
                loadingScenes.remove(info.packageName);
            }
        });
    }

    /**
     * Reloads the record, then checks each cached package. If the config still lists it (by
     * ApkInfo.equals) and its directory exists, it is dropped from the download list. If the
     * config no longer lists it, its md5 path is deleted and the entry removed. A listed package
     * whose directory is gone stays in both lists and is downloaded again. The result is saved at
     * the end.
     */
    private void syncCachePackages(List<ApkInfo> networkPkgs) {
        synchronized (cachePackages) {
            loadCacheFile(mContext);
            for (ApkInfo cachePkg : cachePackages) {
                if (networkPkgs.contains(cachePkg)) {
                    final String path = CacheFiles.getCacheDirWithSeparators(mContext, cachePkg.fileName);
                    if (FileStreams.isDirExists(path)) {
                        networkPkgs.remove(cachePkg);
                    }
                } else {
                    FileStreams.deleteFile(new File(cachePkg.md5));
                    cachePackages.remove(cachePkg);
                }
            }
            saveCacheFile(mContext);
        }
    }

    /**
     * 拦截请求
     *
     * @param pkgName  离线包名
     * @param url      url
     * @return WebResourceResponse
     */
    private WebResourceResponse interceptRequest(String pkgName, String url) {
        long start = System.currentTimeMillis();
        try {
            LoadReporter.LoadPayload payload = new LoadReporter.LoadPayload();
            cachedUrls.add(pkgName);
            WebResourceResponse response = loadResponse(pkgName, url, payload, false);
            long loadTime = System.currentTimeMillis() - start;
            if (response != null) {
                Logger2.d(StringDecodeKt.decode(new byte[]{}, 244),
                        NativeStringDecoder.decode(new byte[]{}, 4) + loadTime
                                + NativeStringDecoder.decode(new byte[]{}, 34) + url);
                LoadReporter.reportHybridLoadResult(url, pkgName, 1, "", loadTime);
            } else {
                Logger2.d(NativeStringDecoder.decode(new byte[]{}, 170),
                        StringDecodeKt.decode(new byte[]{}, 251) + payload.msg
                                + StringDecodeKt.decode(new byte[]{}, 97) + url);
                LoadReporter.reportHybridLoadResult(url, pkgName, 2, payload.msg, loadTime);
            }
            return response;
        } catch (Throwable e) {
            Logger2.printStackTraceOnly(e);
            long loadTime = System.currentTimeMillis() - start;
            LoadReporter.reportHybridLoadResult(url, pkgName, 2,
                    StringDecodeKt.decode(new byte[]{}, 236) + LogManager.stackTraceToString(e), loadTime);
        }
        return null;
    }

    /**
     * A cached hit is loaded by WebResourceLoader. On a miss, payload.msg is set, and if the
     * config lists the package its download is queued, so the first request misses and a later one
     * can hit.
     */
    private WebResourceResponse loadResponse(@NonNull String pkgName, String url, LoadReporter.LoadPayload payload, boolean fromCache) {
        ApkInfo cacheInfo = findCachedPackage(pkgName);
        if (cacheInfo == null) {
            ApkInfo configInfo = findPackageInConfig(pkgName);
            if (configInfo == null) {
                payload.msg = StringDecodeKt.decode(new byte[]{}, 97);
            } else {
                payload.msg = StringDecodeKt.decode(new byte[]{}, 77) + configInfo.loadType;
                preloadPackageAsync(configInfo);
            }
            return null;
        }
        return WebResourceLoader.loadResponse(mContext, url, cacheInfo, payload, fromCache);
    }

    /**
     * Tries each name in cachedUrls in order, holding the cachePackages lock, and returns the
     * first non-null response. Errors are printed and give null, letting the WebView load
     * normally.
     */
    private WebResourceResponse findCachedResponse(String url) {
        try {
            LoadReporter.LoadPayload payload = new LoadReporter.LoadPayload();
            synchronized (cachePackages) {
                for (String pkgName : cachedUrls) {
                    WebResourceResponse response
                            = loadResponse(pkgName, url, payload, true);
                    if (response != null) {
                        return response;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches on packageName, which bindSceneConfig set to the scene id, and returns the first
     * match; an empty name or empty list gives null.
     */
    private ApkInfo findCachedPackage(String pkgName) {
        synchronized (cachePackages) {
            if (TextUtils.isEmpty(pkgName) || cachePackages.size() <= 0) {
                return null;
            }
            for (ApkInfo info : cachePackages) {
                if (TextUtils.equals(pkgName, info.packageName)) return info;
            }
        }
        return null;
    }

    /**
     * Rebuilds the list from the current config on each call and returns the first entry whose
     * packageName equals the name.
     */
    private ApkInfo findPackageInConfig(String pkgName) {
        List<ApkInfo> pkgCfgs = buildPackageList();
        if (pkgCfgs == null || pkgCfgs.isEmpty()) {
            return null;
        }
        for (ApkInfo pkg : pkgCfgs) {
            if (!StringUtils.isEquals(pkgName, pkg.packageName)) {
                continue;
            }
            return pkg;
        }
        return null;
    }

    /**
     * Hands the download to TaskExecutor instead of starting it on the thread that is intercepting
     * the request.
     */
    private void preloadPackageAsync(@NonNull final ApkInfo info) {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                if (info != null) {
                    downloadPackage(info);
                }
            }
        });
    }

    /**
     * Writes the whole list as one JSON array; a plain FileOutputStream truncates the old content
     * first. Write errors are only logged. cachedUrls is rebuilt either way, dropping any names
     * interceptRequest added for packages without silentInstall.
     */
    private void saveCacheFile(Context context) {
        synchronized (cachePackages) {
            FileOutputStream outputStream = null;
            try {
                final File file = CacheFiles.createCacheFile(context);
                final String jsonString = JsonUtils.toJsonArray(cachePackages).toString();
                outputStream = new FileOutputStream(file);
                outputStream.write(jsonString.getBytes());
            } catch (Exception e) {
                Logger2.e(NativeStringDecoder.decode(new byte[]{}, 210),
                        StringDecodeKt.decode(new byte[]{}, 91));
            } finally {
                IoUtils.closeQuietly(outputStream);
            }
            cachedUrls.clear();
            for (ApkInfo pkg : cachePackages) {
                if (pkg.silentInstall) {
                    cachedUrls.add(pkg.packageName);
                }
            }
        }
    }

    /**
     * The parsed list replaces the in-memory one only when the file exists and reading does not
     * throw; with no file, the current list is kept. Then entries whose directory is missing are
     * removed, and silentInstall names are collected into cachedUrls.
     */
    private void loadCacheFile(Context context) {
        synchronized (cachePackages) {
            // This local shadows the field; the field is reached through this.
            List<ApkInfo> cachePackages = null;
            FileInputStream inputStream = null;
            try {
                final File file = CacheFiles.createCacheFile(context);
                if (FileStreams.isFileExists(file)) {
                    inputStream = new FileInputStream(file);
                    final String jsonString = StreamUtils.readToString(new InputStreamReader(inputStream));
                    cachePackages = parsePackageJson(jsonString, new JsonModelCreator<ApkInfo>() {
                        @Override
                        public ApkInfo create() {
                            return new ApkInfo();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
            if (cachePackages != null) {
                this.cachePackages.clear();
                this.cachePackages.addAll(cachePackages);
            }
            cachedUrls.clear();
            for (ApkInfo pkg : this.cachePackages) {
                final String path = CacheFiles.getCacheDirWithSeparators(mContext, pkg.fileName);
                if (!FileStreams.isDirExists(path)) {
                    this.cachePackages.remove(pkg);
                }
                if (pkg.silentInstall) {
                    cachedUrls.add(pkg.packageName);
                }
            }
        }
    }

    /**
     * 将字符串解析为Json对象集合
     *
     * @param jsonArrayString Json数组对应的字符串
     * @return JavaBeans
     */
    @Deprecated
    private static List<ApkInfo> parsePackageJson(String jsonArrayString,
                                                  @NonNull JsonModelCreator<ApkInfo> creator) {
        // An empty or null string gives an empty list. Parsing stops at the first bad item but
        // keeps the ones before it: an array of three whose second item is not an object yields a
        // list of one.
        List<ApkInfo> list = new ArrayList<>();

        if (TextUtils.isEmpty(jsonArrayString)) {
            return list;
        }

        try {
            JSONArray jsonArray = new JSONArray(jsonArrayString);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonItem = jsonArray.getJSONObject(i);
                ApkInfo object = creator.create();
                // Each item is filled by ApkInfo's own parseJson on a fresh object from the
                // creator.
                object.parseJson(jsonItem);
                list.add(object);
            }
        } catch (Throwable e) {
            // 解析失败时返回已解析的部分
        }

        return list;
    }

}
