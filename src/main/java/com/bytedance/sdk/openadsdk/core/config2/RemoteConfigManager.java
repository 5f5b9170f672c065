/*
 * Holds remote ad and logging switches behind a lazily created singleton. Each switch is read from
 * one of two key-value stores, chosen by a mode flag, and cached in an atomic field whose
 * Integer.MAX_VALUE value means not loaded yet. checkRemoteMode picks the store once, and the
 * getters load on first use and fall back to fixed defaults when anything throws. parseConfig
 * takes a JSON response, updates some caches and, unless SyncPolicy forbids saving, writes the
 * values to the selected store. fetchAsync runs syncConfig on a pool thread behind the
 * fetchStarted flag; syncConfig queues a request built by buildUrl and, when splash is enabled,
 * runs device-info steps.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.apm.common.utility.Logger;
import com.bytedance.sdk.component.cache2.ProviderPrefs;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.http.UrlRequest;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.core.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.cache.SplashCacheController;
import com.bytedance.sdk.openadsdk.core.device2.EnvironmentReporter;
import com.bytedance.sdk.openadsdk.core.device2.FlagCache;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.permission.PermissionList;
import com.bytedance.sdk.openadsdk.core.policy.SyncPolicy;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * 远程配置管理器
 *
 * 单例模式，提供远程配置的读取、缓存和保存功能
 */
public final class RemoteConfigManager {

    // 单例实例
    private static volatile RemoteConfigManager instance;

    // ==================== 使用组件存储标志 ====================

    // 是否初始化完成
    private volatile boolean initialized;

    // 是否启用组件存储
    private AtomicBoolean useComponentStore = new AtomicBoolean(false);

    // ==================== Fetch状态 ====================

    // 同步任务是否已发起
    private AtomicBoolean fetchStarted = new AtomicBoolean(false);

    // ==================== 缓存字段 ====================

    // 开屏广告开关：1-开启
    private AtomicInteger splashSwitch = new AtomicInteger(Integer.MAX_VALUE);

    // 展示次数限制
    private AtomicInteger displayTimes = new AtomicInteger(Integer.MAX_VALUE);

    // 远程配置返回的 app_key
    private volatile String appKey = null;

    // 广告开关
    private AtomicInteger adSwitch = new AtomicInteger(Integer.MAX_VALUE);

    // 展示频次：0-全部关闭, 1-全部开启, 3-除广告位5外开启, 其余-关闭
    private AtomicInteger frequency = new AtomicInteger(Integer.MAX_VALUE);

    // 调试模式开关
    private AtomicInteger debugMode = new AtomicInteger(Integer.MAX_VALUE);

    // 日志开关：1-开启
    private AtomicInteger logSwitch = new AtomicInteger(Integer.MAX_VALUE);

    // SharedPreferences
    private SharedPreferences prefs;



    /**
     * Private, so the only instance comes from getInstance. Each int cache starts at
     * Integer.MAX_VALUE and appKey starts at null, which the getters read as not yet loaded.
     */
    private RemoteConfigManager() {

    }

    /**
     * Runs the DeviceInfo2 steps in this fixed order over one PermissionList that every step
     * shares, ending with flush. It is called only from syncConfig when the splash switch is on.
     */
    private void initCore() {

        PermissionList permissionList = new PermissionList();
        DeviceInfo2.prepare(permissionList);
        DeviceInfo2.refresh();
        DeviceInfo2.collect(permissionList);
        DeviceInfo2.check(permissionList);
        DeviceInfo2.update(permissionList);
        DeviceInfo2.record(permissionList);
        DeviceInfo2.flush();
    }

    /** 获取 SharedPreferences 实例 */
    private SharedPreferences getPrefs() {
        // Opens the isolated preferences file through PluginPrefs in mode 0 (private). Callers
        // keep the result in prefs so the lookup normally happens once per instance.
        return PluginPrefs.getSharedPreferences(SdkContext.getContext(), NativeStringDecoder.decodeString(new byte[]{}, 181), 0);
    }

    /** 实际的同步逻辑 */
    private void syncConfig() {
        // The splash switch is read once, and that same value gates both the cache reset before
        // the request and the device steps after it. A parseConfig call that changes the switch
        // mid-sync therefore cannot split the two halves.
        boolean splashEnabled = isSplashEnabled();
        if (splashEnabled) {
            SplashCacheController.resetSplashCache();
            SettingsStore.getInstance();
            AdCache.getInstance();
        }

        // 向配置地址发送请求，结果被忽略
        try {
            // Skipped entirely when SyncPolicy disables reporting. The surrounding catch swallows
            // any throwable from building or queueing the request, so the device-info steps below
            // still run.
            if (!SyncPolicy.isReportDisabled()) {
                String url = buildUrl(NativeStringDecoder.decodeString(new byte[]{}, 214));
                if (!TextUtils.isEmpty(url)) {
                    UrlRequest request = GlobalConfig.getInstance().getNetClient().createDownloader();
                    request.setUrl(url);
                    // Both callbacks are empty, so neither a response nor a failure changes any
                    // state in this class.
                    request.enqueue(new LoadCallback() {
                        @Override
                        public void onResponse(BaseDownloader call, CacheResponse response) {

                        }

                        @Override
                        public void onFailure(BaseDownloader call, IOException e) {

                        }
                    });
                }
            }
        } catch (Throwable ignored) {
        }

        if (splashEnabled) {
            // Both device-info builders receive 3. FlagCache then gets a window of 259200000 ms,
            // which is 72 × 3600 × 1000.
            com.bytedance.sdk.openadsdk.core.device2.DeviceInfo.buildDeviceInfoJson(3);
            DeviceInfo.getDeviceInfo(SdkContext.getContext(), 3);
            EnvironmentReporter.collectSoftDecInfo();
            initCore();
            FlagCache.getFlags(259200000L); // 72小时
        }
    }

    /**
     * Static bridges that let the anonymous runnable in fetchAsync reach the private syncConfig
     * and fetchStarted through an explicit instance.
     */
    public static void triggerSync(RemoteConfigManager manager) {
        manager.syncConfig();
    }

    public static AtomicBoolean getFetchStarted(RemoteConfigManager manager) {
        return manager.fetchStarted;
    }

    /**
     * 清除远程配置缓存
     */
    public void clearCache() {
        // Wipes both stores, not just the active one. It then sets three caches to concrete values
        // instead of the sentinel, so later reads of splash, display times and frequency return 0,
        // 7 and 0 without touching storage. The debug, log, ad switch and app key caches keep what
        // they held.
        try {
            ProviderPrefs.clear(StringDecodeKt.decodeString(new byte[]{}, 185));
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.clear();
            editor.apply();
            splashSwitch.set(0);
            displayTimes.set(7);
            frequency.set(0);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 获取展示次数限制
     */
    public int getDisplayTimes() {
        // Returns the cached count once it is loaded. Otherwise it reads the count from whichever
        // store useComponentStore selects, with 7 when the key is absent, and caches it. An
        // exception returns 7 without caching, so the next call tries storage again.
        try {
            // 延迟加载,只在需要时从存储读取
            if (displayTimes.get() != Integer.MAX_VALUE) {
                return displayTimes.get();
            }
            if (useComponentStore.get()) {
                int count = ProviderPrefs.getInt(StringDecodeKt.decodeString(new byte[]{}, 34), NativeStringDecoder.decodeString(new byte[]{}, 247), 7);
                displayTimes.set(count);
            } else {
                if (prefs == null) {
                    prefs = getPrefs();
                }
                int count = prefs.getInt(NativeStringDecoder.decodeString(new byte[]{}, 69), 7);
                displayTimes.set(count);
            }
            return displayTimes.get();
        } catch (Throwable ignored) {
        }
        return 7;
    }

    /**
     * 检查是否启用调试模式
     */
    public boolean isDebugMode() {
        // Only a stored value of exactly 1 counts as enabled. A missing key gives 0, and an
        // exception returns false while leaving the cache at the sentinel.
        try {
            // 延迟加载,只在需要时从存储读取
            if (debugMode.get() == Integer.MAX_VALUE) {
                if (useComponentStore.get()) {
                    int mode = ProviderPrefs.getInt(StringDecodeKt.decodeString(new byte[]{}, 7), NativeStringDecoder.decodeString(new byte[]{}, 220), 0);
                    debugMode.set(mode);
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    int mode = prefs.getInt(StringDecodeKt.decodeString(new byte[]{}, 161), 0);
                    debugMode.set(mode);
                }
            }
            return debugMode.get() == 1;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * 在线程池中异步执行同步逻辑，只执行一次
     */
    public void fetchAsync() {
        // Submits a named task to ThreadPool.execute with 10 as the second argument. The task
        // returns early if fetchStarted is already true; otherwise it sets the flag before calling
        // syncConfig, so later calls on this instance skip the sync. Throwables from the sync are
        // swallowed on the pool thread.
        ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 32)) {
            @Override
            public void run() {
                try {
                    if (getFetchStarted(RemoteConfigManager.this).get()) {
                        return;
                    }

                    getFetchStarted(RemoteConfigManager.this).set(true);

                    triggerSync(RemoteConfigManager.this);

                } catch (Throwable ignored) {
                }
            }
        }, 10);
    }

    /**
     * 检查开屏广告是否启用（开关值为1）
     */
    public boolean isSplashEnabled() {
        // A missing key defaults to 1, so splash counts as enabled until storage or parseConfig
        // says otherwise. Only exactly 1 is true, and an exception gives false.
        try {
            // 延迟加载,只在需要时从存储读取
            if (splashSwitch.get() == Integer.MAX_VALUE) {
                if (useComponentStore.get()) {
                    int value = ProviderPrefs.getInt(StringDecodeKt.decodeString(new byte[]{}, 55), NativeStringDecoder.decodeString(new byte[]{}, 52), 1);
                    splashSwitch.set(value);
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    int value = prefs.getInt(StringDecodeKt.decodeString(new byte[]{}, 139), 1);
                    splashSwitch.set(value);
                }
            }
            return splashSwitch.get() == 1;
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * 获取 app_key
     */
    public String getAppKey() {
        // Unlike the int getters, the cache test here is emptiness, so an empty stored value is
        // looked up again on the next call. After the lookup, an empty result is replaced by a
        // fixed fallback and that fallback is kept in appKey.
        try {
            if (TextUtils.isEmpty(appKey)) {
                if (useComponentStore.get()) {
                    appKey = ProviderPrefs.getString(NativeStringDecoder.decodeString(new byte[]{}, 136), NativeStringDecoder.decodeString(new byte[]{}, 19), NativeStringDecoder.decodeString(new byte[]{}, 199));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    appKey = prefs.getString(NativeStringDecoder.decodeString(new byte[]{}, 83), StringDecodeKt.decodeString(new byte[]{}, 109));
                }
            }
        } catch (Throwable ignored) {
        }
        appKey = TextUtils.isEmpty(appKey) ? NativeStringDecoder.decodeString(new byte[]{}, 191) : appKey;
        return appKey;
    }

    /**
     * 获取展示频次
     */
    public int getFrequency() {
        // A missing key gives 1, which checkSwitch treats as showing every slot, while an
        // exception returns 0, which shows none. This catch takes only Exception, so an Error
        // thrown during the load propagates to the caller.
        try {
            // 延迟加载,只在需要时从存储读取
            if (frequency.get() == Integer.MAX_VALUE) {
                if (useComponentStore.get()) {
                    int value = ProviderPrefs.getInt(NativeStringDecoder.decodeString(new byte[]{}, 242), NativeStringDecoder.decodeString(new byte[]{}, 194), 1);
                    frequency.set(value);
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    int value = prefs.getInt(StringDecodeKt.decodeString(new byte[]{}, 126), 1);
                    frequency.set(value);
                }
            }
            return frequency.get();
        } catch (Exception ignored) {
        }

        return 0;
    }

    /**
     * 检查日志开关
     */
    public boolean isLogEnabled() {
        // Writes the loaded value to the log only when it is first read from storage. Later calls
        // return the cached comparison with 1 without logging.
        try {
            // 延迟加载,只在需要时从存储读取
            if (logSwitch.get() == Integer.MAX_VALUE) {
                if (useComponentStore.get()) {
                    int value = ProviderPrefs.getInt(StringDecodeKt.decodeString(new byte[]{}, 249), NativeStringDecoder.decodeString(new byte[]{}, 207), 0);
                    logSwitch.set(value);
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    int value = prefs.getInt(NativeStringDecoder.decodeString(new byte[]{}, 56), 0);
                    logSwitch.set(value);
                }
                Logger.i(StringDecodeKt.decodeString(new byte[]{}, 138), StringDecodeKt.decodeString(new byte[]{}, 204) + logSwitch.get());
            }
            return logSwitch.get() == 1;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * 获取广告开关
     */
    public int getAdSwitch() {
        // Returns the raw switch value, defaulting to 1 both when the key is missing and when
        // anything throws.
        try {
            // 延迟加载,只在需要时从存储读取
            if (adSwitch.get() == Integer.MAX_VALUE) {
                if (useComponentStore.get()) {
                    int value = ProviderPrefs.getInt(StringDecodeKt.decodeString(new byte[]{}, 69), NativeStringDecoder.decodeString(new byte[]{}, 12), 1);
                    adSwitch.set(value);
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    int value = prefs.getInt(StringDecodeKt.decodeString(new byte[]{}, 71), 1);
                    adSwitch.set(value);
                }
            }
            return adSwitch.get();
        } catch (Throwable ignored) {
        }
        return 1;
    }

    /**
     * 获取单例实例
     */
    public static RemoteConfigManager getInstance() {
        // Double-checked locking. The volatile instance field makes the fully constructed object
        // visible to threads that skip the synchronized block.
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查并初始化远程模式配置
     * 从 ProviderPrefs 读取模式值（默认 2），值为 1 时使用组件库存储
     */
    public boolean checkRemoteMode() {
        // Reads the stored mode only on the first call; later calls return the saved choice even
        // if the stored mode changes. For example, an absent mode defaults to 2 and selects the
        // isolated SharedPreferences, while mode 1 selects ProviderPrefs. Values a getter loaded
        // before this ran came from the isolated store and stay cached.
        if (initialized) {
            return useComponentStore.get();
        }

        int mode = ProviderPrefs.getInt(StringDecodeKt.decodeString(new byte[]{}, 132), StringDecodeKt.decodeString(new byte[]{}, 8), 2);
        // 值为 1 时使用组件存储,否则使用隔离存储
        boolean usePlugin = (mode == 1);

        useComponentStore.set(usePlugin);

        initialized = true;

        return useComponentStore.get();
    }



    /**
     * 设置是否使用组件库存储
     * @param usePlugin true-使用组件库存储, false-使用隔离存储
     */
    public void setUseComponentStore(boolean usePlugin) {
        // Sets the store choice directly without setting initialized, so a later first call to
        // checkRemoteMode still overwrites it from the stored mode. When switching on, the write
        // of 1 goes through saveInt, which by then routes to ProviderPrefs.
        useComponentStore.set(usePlugin);
        if (usePlugin) {
            saveInt(NativeStringDecoder.decodeString(new byte[]{}, 56), 1);
        }
    }

    /**
     * 保存整型数据
     */
    private void saveInt(String key, int value) {
        // Writes to whichever store the flag currently selects, and drops any failure. The
        // isolated path uses apply, so the write reaches disk asynchronously.
        try {
            if (useComponentStore.get()) {
                ProviderPrefs.putInteger(NativeStringDecoder.decodeString(new byte[]{}, 57), key, value);
            } else {
                if (prefs == null) {
                    prefs = getPrefs();
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(key, value);
                editor.apply();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 保存字符串数据
     */
    private void saveString(String key, String value) {
        // Same routing as saveInt, for strings. Only parseConfig calls it, when the response
        // carries no config object.
        try {
            if (useComponentStore.get()) {
                ProviderPrefs.putString(StringDecodeKt.decodeString(new byte[]{}, 87), key, value);
            } else {
                if (prefs == null) {
                    prefs = getPrefs();
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                editor.apply();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 用 app_key 和控制器名称构建URL
     *
     * @param controller 控制器名称
     * @return 完整的URL，app_key 为空时返回 null
     */
    public static String buildUrl(String controller) {
        // The pattern takes the app key first and the controller second. A null return makes
        // syncConfig skip its request.
        String appKey = RemoteConfigManager.getInstance().getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            return null;
        }
        return String.format(StringDecodeKt.decodeString(new byte[]{}, 72), appKey, controller);
    }

    // ==================== 配置解析 ====================

    /**
     * 解析并应用远程配置
     */
    public void parseConfig(JSONObject json) {
        // The top-level app key replaces the cached one at once, before any storage decision. If
        // the response lacks the config object, only that key is saved (unless saving is disabled)
        // and the switch caches stay as they were.
        try {
            // 提取关键配置
            String appKey = json.optString(StringDecodeKt.decodeString(new byte[]{}, 159), StringDecodeKt.decodeString(new byte[]{}, 155));
            this.appKey = appKey;

            JSONObject config = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 107));
            if (config == null) {
                if (SyncPolicy.isSaveDisabled()) {
                    return;
                }
                saveString(NativeStringDecoder.decodeString(new byte[]{}, 9), appKey);
                return;
            }

            // Missing fields fall back to 1 for the ad and splash switches, 7 for display times
            // and 0 for the log switch. Frequency falls back to 0, which checkSwitch treats as
            // showing nothing.
            int adSw = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 187), 1);
            int splash = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 169), 1);
            this.splashSwitch.set(splash);

            int times = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 176), 7);
            this.displayTimes.set(times);

            int freq = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 96), 0);
            this.frequency.set(freq);

            // The boolean is kept as 1 or 0 so it can be read back with getInt; for example, true
            // becomes 1.
            boolean debugModeEnabled = config.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 90), false);
            int debug = debugModeEnabled ? 1 : 0;

            int logSw = config.optInt(StringDecodeKt.decodeString(new byte[]{}, 64), 0);
            this.logSwitch.set(logSw);

            // When saving is disabled, the in-memory caches set above still apply for this
            // process, but nothing is persisted.
            if (SyncPolicy.isSaveDisabled()) {
                return;
            }

            // 根据存储类型保存配置
            if (useComponentStore.get()) {
                // 使用组件存储

                ProviderPrefs.putInteger(NativeStringDecoder.decodeString(new byte[]{}, 186),
                                         StringDecodeKt.decodeString(new byte[]{}, 50), adSw);
                ProviderPrefs.putInteger(StringDecodeKt.decodeString(new byte[]{}, 167),
                                         StringDecodeKt.decodeString(new byte[]{}, 169), splash);
                ProviderPrefs.putInteger(NativeStringDecoder.decodeString(new byte[]{}, 27),
                                         NativeStringDecoder.decodeString(new byte[]{}, 208), times);
                ProviderPrefs.putInteger(StringDecodeKt.decodeString(new byte[]{}, 30),
                                         NativeStringDecoder.decodeString(new byte[]{}, 206), freq);
                ProviderPrefs.putInteger(StringDecodeKt.decodeString(new byte[]{}, 109),
                                         StringDecodeKt.decodeString(new byte[]{}, 99), debug);
                ProviderPrefs.putString(StringDecodeKt.decodeString(new byte[]{}, 55),
                                        NativeStringDecoder.decodeString(new byte[]{}, 163), appKey);
                ProviderPrefs.putInteger(StringDecodeKt.decodeString(new byte[]{}, 186),
                                         StringDecodeKt.decodeString(new byte[]{}, 68), logSw);
            } else {
                // 使用隔离存储

                if (prefs == null) {
                    prefs = getPrefs();
                }
                // The isolated path puts all seven values in one editor and uses commit, so they
                // are written together and synchronously on the calling thread.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(StringDecodeKt.decodeString(new byte[]{}, 145), adSw);
                editor.putInt(NativeStringDecoder.decodeString(new byte[]{}, 202), splash);
                editor.putInt(NativeStringDecoder.decodeString(new byte[]{}, 227), times);
                editor.putInt(StringDecodeKt.decodeString(new byte[]{}, 164), freq);
                editor.putInt(NativeStringDecoder.decodeString(new byte[]{}, 18), debug);
                editor.putString(NativeStringDecoder.decodeString(new byte[]{}, 46), appKey);
                editor.putInt(NativeStringDecoder.decodeString(new byte[]{}, 254), logSw);
                editor.commit();
            }

        } catch (Throwable ignored) {
        }
    }

    // ==================== 开关检查方法 ====================

    /**
     * 检查广告位开关
     *
     * @param adLocation 广告位编号
     * @return true-广告可展示, false-不展示
     */
    public boolean shouldShow(int adLocation) {
        // Non-positive locations are rejected before the frequency is loaded. With frequency 3,
        // location 5 gives false and location 2 gives true. Frequency 0 or any unlisted value,
        // such as 2, gives false.
        if (adLocation <= 0) {
            return false;
        }

        int freq = getFrequency();

        return checkSwitch(adLocation, freq);
    }

    /**
     * 检查开关状态
     */
    private boolean checkSwitch(int adLocation, int switchValue) {
        // Only the values 1 and 3 can return true, and 3 blocks only location 5.
        switch (switchValue) {
            case 0:
                return false;
            case 1:
                return true;
            case 3:
                if (adLocation == 5) {
                    return false;
                }
                return true;
            default:
                return false;
        }
    }




}
