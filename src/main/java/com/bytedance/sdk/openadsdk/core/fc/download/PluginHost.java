/*
 * Connects a download library to a bridge object of type DownloadApi, which is created lazily from
 * DownloadAdHelper.create. init lets the bridge supply a download directory, then initDownloader
 * builds the download manager and hands it the nested adapter classes and anonymous handlers, most
 * of which forward their calls to getBridge() and return false or null, or do nothing, when no
 * bridge exists. All shared state is static: the application context, the bridge, the download
 * path, the initialized and refreshing flags and the listener map. getDownloadManager calls init
 * itself, so openUri and refresh trigger initialization on demand.
 */
package com.bytedance.sdk.openadsdk.core.fc.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.bridge.compat.CallbackSerializer;
import com.bytedance.sdk.openadsdk.compat.bridge.callback.ConfirmCallback;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.frequency.BlurImageSender;
import com.bytedance.sdk.openadsdk.core.frequency.download.listener.DownloadEventListener;
import com.natives.codec.strings.NativeStringDecoder;
import com.ss.android.socialbase.appdownloader.qv_2;
import com.ss.android.socialbase.downloader.qv.bj;
import com.ss.android.socialbase.downloader.qv.fb;
import com.ss.android.vf.vf.s.bz;
import com.ss.android.vf.vf.s.if_;
import com.ss.android.vf.vf.s.kk;
import com.ss.android.vf.vf.s.tt;
import com.ss.android.vf.vf.vf_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginHost {

    /**
     * Set only by init, from the result of initDownloader; it stays false after a failed attempt,
     * so the next init call tries again.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Claimed by compareAndSet at the end of init and reset only when the bridge's getInfo returns
     * null; once a non-null result is seen it stays true, so later init calls return before
     * fetching again.
     */
    private static final AtomicBoolean refreshing = new AtomicBoolean(false);
    /**
     * Application context captured by the first init that takes the lock; until then getContext
     * falls back to SdkContext.
     */
    private static Context appContext;
    private static TTAdInteractionListener interactionListener;
    /**
     * Stays null until the first addListener call, so readers of getListeners must handle null.
     */
    private static Map<Integer, DownloadEventListener> listenerMap;
    /**
     * Passed to the bridge's buildConfigString during the first initialization.
     */
    public static boolean enabled = true;
    /**
     * Public so it can be set from outside; ensureBridge only creates a bridge while this is null.
     */
    public static DownloadApi downloadCallback;
    /**
     * Starts from the static block, may be replaced by init with the bridge's value or by
     * setDownloadPath, and is pushed to the bridge by refresh; volatile so a write on one thread
     * is seen by readers on other threads.
     */
    public static volatile String downloadPath;

    // ==================== Init / Lifecycle ====================

    static {
        // Runs at class load, while appContext is still null, so getContext resolves through
        // SdkContext; any Throwable, such as from a null context or a null file, is swallowed and
        // leaves downloadPath null.
        try {
            downloadPath = PluginPrefs.getFile(getContext(), Environment.DIRECTORY_DOWNLOADS).getPath();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Public alias of ensureBridge, so the first call may create the bridge.
     */
    public static DownloadApi getBridge() {
        return ensureBridge();
    }

    private static boolean isMainProcess() {
        // Compares SdkVersion.flavor with a decoded constant; initDownloader uses the result to
        // pick which manager factory call it tries first.
        return NativeStringDecoder.decodeString(new byte[]{}, 227).equals(SdkVersion.flavor);
    }

    private static Context getContext() {
        // Prefers the context stored by init and falls back to SdkContext before init has run.
        return appContext != null ? appContext : SdkContext.getContext();
    }

    // ==================== Download callbacks ====================

    private static final com.ss.android.vf.vf.m.vf.vf downloadListener = new com.ss.android.vf.vf.m.vf.vf() {
        // Registered in initDownloader only for flavors other than the excluded one; the task
        // argument is ignored and the message string goes on as a url key.
        @Override
        public void vf(com.ss.android.socialbase.downloader.uv.m task, String msg) {
            onDownloadFinished(msg);
        }
    };

    private static void reportDownloadInfo(String url) {
        if (TextUtils.isEmpty(url)) return;

        // Each lookup below returns early on null, so nothing reaches the bridge unless the url,
        // the stored info and its JSON are all present.
        com.ss.android.s.vf.s.s info = com.ss.android.downloadlib.addownload.s.x.vf().vf(url);
        if (info == null) return;

        JSONObject json = info.uv();
        if (json == null) return;

        // ensureBridge returns the cached instance on the second call, so the check and the use
        // refer to the same bridge.
        if (ensureBridge() != null) {
            ensureBridge().processCachedData(json, url);
        }
    }

    /**
     * Returns the live map, not a copy, and it may be null.
     */
    public static Map<Integer, DownloadEventListener> getListeners() {
        return listenerMap;
    }

    /**
     * The event string is used directly as the url for the lookup in reportDownloadInfo.
     */
    public static void onDownloadFinished(String event) {
        reportDownloadInfo(event);
    }

    /**
     * If create returns null the field stays null, and every later call tries to create the bridge
     * again.
     */
    private static DownloadApi ensureBridge() {
        if (downloadCallback == null) {
            downloadCallback = DownloadAdHelper.create();
        }
        return downloadCallback;
    }

    /**
     * Reads the bridge's settings and, when the first decoded key reads 0 (a missing key counts as
     * 1), writes 0 under a second key in the same object. For example {k1:0} gains k2:0, while {}
     * is returned unchanged. Any exception, including a NullPointerException from null settings,
     * yields an empty JSONObject.
     */
    private static JSONObject loadConfig() {
        try {
            DownloadApi bridge = ensureBridge();
            if (bridge != null) {
                JSONObject config = bridge.getSettings();
                if (config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 126), 1) == 0) {
                    config.put(NativeStringDecoder.decodeString(new byte[]{}, 222), 0);
                }
                return config;
            }
        } catch (Exception ignored) {
        }
        return new JSONObject();
    }

    // ==================== Host facade ====================

    public static JSONObject toEventJson(com.ss.android.vf.vf.cy.qv event) {
        // Public entry to buildEventJson.
        return buildEventJson(event);
    }

    public static JSONObject getConfigJson() {
        // Builds a fresh config on each call, so later changes to the bridge's settings show up.
        return loadConfig();
    }

    /**
     * Runs init on every call; after the first success, init only repeats its refreshing check.
     */
    public static com.ss.android.downloadlib.b getDownloadManager() {
        init(getContext());
        return com.ss.android.downloadlib.b.vf(getContext());
    }

    public static void setInteractionListener(TTAdInteractionListener listener) {
        PluginHost.interactionListener = listener;
    }

    public static TTAdInteractionListener getInteractionListener() {
        return PluginHost.interactionListener;
    }

    /**
     * 构建 SDK 配置并初始化。
     *
     * @return 初始化是否成功
     */
    private static boolean initDownloader(final Context context) {
        // Returns false for a null context or a null manager, and init then keeps initialized
        // false so a later call retries.
        if (context == null) return false;

        Context applicationContext = context.getApplicationContext();

        String packageName = applicationContext.getPackageName();
        // TextUtils.isEmpty is also true for null, so packageName is non-null before it is
        // appended to below.
        if (TextUtils.isEmpty(packageName)) packageName = "";

        vf_2 dm = null;
        boolean created = false;

        // In the main process the factory call with a decoded argument is tried first; if it
        // throws, created stays false and the no-argument call below is used instead.
        if (isMainProcess()) {
            try {
                dm = com.ss.android.downloadlib.b.vf(applicationContext).vf(StringDecodeKt.decodeString(new byte[]{}, 179));
                created = true;
            } catch (Throwable err) {
            }
        }
        if (!created) {
            dm = com.ss.android.downloadlib.b.vf(applicationContext).vf();
        }

        if (dm == null) return false;

        // Constant values built from two decoded strings plus the SDK version name and the version
        // code as a string.
        com.ss.android.vf.vf.cy.vf constants = new com.ss.android.vf.vf.cy.vf.vf_2()
                .s(NativeStringDecoder.decodeString(new byte[]{}, 145))
                .vf(NativeStringDecoder.decodeString(new byte[]{}, 107))
                .m(SdkVersion.versionName)
                .qv(String.valueOf(SdkVersion.versionCode))
                .vf();

        // The adapters and values are passed one by one along this chain, which ends with the
        // no-argument vf() call; the same manager is used afterwards.
        dm.vf(new PermissionHandler())
                .vf(new EventListener())
                .vf(new DialogFactory(applicationContext))
                .vf(new EventSender())
                .vf(new com.ss.android.socialbase.appdownloader.m.uv() {
                    // Delegates to PluginBridge; the int version argument is not used.
                    @Override
                    public Uri vf(int version, String versionName, String id) {
                        return PluginBridge.getInstance(context).resolveUri(versionName, id);
                    }
                })
                .vf(new com.ss.android.socialbase.appdownloader.m.m() {
                    @Override
                    public Map<String, Object> vf(Object param) {
                        // Returns null instead of querying the plugin when CallbackSerializer does
                        // not support the current version code.
                        if (!CallbackSerializer.isSupported(SdkVersion.versionCode)) {
                            return null;
                        }
                        return PluginBridge.getInstance(context).queryPlugin(param);
                    }
                })
                .vf(new com.ss.android.vf.vf.s.n() {
                    @Override
                    public JSONObject vf() {
                        // Supplies a freshly built config each time the library asks.
                        return getConfigJson();
                    }
                })
                .vf(new DownloadChecker())
                .vf(new com.ss.android.vf.vf.s.s() {
                    @Override
                    public boolean vf() {
                        // Reports false when no bridge is available.
                        if (getBridge() != null) {
                            return getBridge().isDownloadEnabled();
                        }
                        return false;
                    }
                })
                .vf(constants)
                .vf(new tt() {
                    // Ignores both arguments and always returns an empty array.
                    @Override
                    public byte[] vf(byte[] data, int opType) {
                        return new byte[0];
                    }
                })
                .vf(app.util.helpers.CommonUtils.newBuilderFrom(packageName).append(NativeStringDecoder.decodeString(new byte[]{}, 177)).toString())
                .vf(createDownloader(applicationContext, loadConfig()))
                .vf();

        com.ss.android.downloadlib.uv.vf.vf();

        // When the flavor equals a decoded constant, the registration of downloadListener and the
        // intent handler is skipped.
        if (!SdkVersion.flavor.equals(StringDecodeKt.decodeString(new byte[]{}, 209))) {
            com.ss.android.downloadlib.b.vf(applicationContext).qv().vf(1);
            com.ss.android.downloadlib.b.vf(applicationContext).vf(downloadListener);

            // The handler returns false for every intent it receives.
            qv_2.fc().vf(new bj() {
                @Override
                public boolean vf(Intent intent) {
                    return false;
                }
            });
        }

        return true;
    }

    public static void init(Context context) {
        // A null argument falls back to SdkContext, and init does nothing if that is null too.
        if (context == null) {
            context = SdkContext.getContext();
        }
        if (context == null) {
            return;
        }

        // Double-checked locking: the flag is read without the lock, then read again under the
        // class lock, so only one thread at a time runs initDownloader, and a thread that waited
        // sees another thread's success.
        if (!initialized.get()) {
            synchronized (PluginHost.class) {
                if (!initialized.get()) {
                    appContext = context.getApplicationContext();

                    // The bridge's value replaces the default download path only when it is
                    // non-empty.
                    if (ensureBridge() != null) {
                        String dir = ensureBridge().buildConfigString(enabled);
                        if (!TextUtils.isEmpty(dir)) {
                            downloadPath = dir;
                        }
                    }

                    boolean success = initDownloader(appContext);
                    initialized.set(success);
                }
            }
        }

        if (!initialized.get()) {
            return;
        }

        // Only one caller at a time gets past this point; the others return at once.
        if (!refreshing.compareAndSet(false, true)) {
            return;
        }

        // The flag is released only when no info is returned, which lets a later init try again; a
        // non-null result is not used here and the flag stays set.
        AdExtras settings = ensureBridge() != null ? ensureBridge().getInfo() : null;

        if (settings == null) {
            refreshing.set(false);
        }
    }

    /**
     * getDownloadManager initializes on demand before the manager call, and the current download
     * path is then passed to the bridge.
     */
    public static void refresh() {
        getDownloadManager().uv();

        if (ensureBridge() != null) {
            ensureBridge().setDownloadPath(downloadPath);
        }
    }

    /**
     * Null or empty paths are ignored, keeping the previous value.
     */
    public static void setDownloadPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            PluginHost.downloadPath = path;
        }
    }

    // ==================== Feature APIs ====================

    public static boolean openUri(Context context, Uri uri, com.ss.android.vf.vf.m.m downloadInfo,
                                  com.ss.android.vf.vf.m.s controller, com.ss.android.vf.vf.m.vf_2 listener) {
        // Goes through getDownloadManager, so the first call initializes the downloader.
        return getDownloadManager().cy().vf(context, uri, downloadInfo, controller, listener);
    }

    public static boolean openUri(Context context, Uri uri, com.ss.android.vf.vf.m.m downloadInfo,
                                  com.ss.android.vf.vf.m.s controller, com.ss.android.vf.vf.m.vf_2 listener, kk extra) {
        return getDownloadManager().cy().vf(context, uri, downloadInfo, controller, listener, extra);
    }

    public static boolean canHandleUri(Uri uri) {
        return com.ss.android.downloadlib.s.b.vf(uri);
    }

    /**
     * Does nothing if no listener was ever added.
     */
    public static void removeListener(int key) {
        if (listenerMap != null) {
            listenerMap.remove(key);
        }
    }

    public static void addListener(int key, DownloadEventListener listener) {
        if (listener != null) {
            if (listenerMap == null) {
                // Created on the first add; null listeners are never stored, and a repeated key
                // replaces the earlier listener.
                listenerMap = Collections.synchronizedMap(new WeakHashMap<>());
            }
            listenerMap.put(key, listener);
        }
    }

    /**
     * Returns true when at least one listener returns false from onEvent, and false for invalid
     * input, no listeners, or all listeners returning true. Every listener is still called after
     * the flag is set: with listeners returning true, false, true, all three run and the result is
     * true.
     */
    public static boolean dispatchEvent(String type, String label, JSONObject extra, Object obj) {
        boolean notHandled = false;
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(label) || extra == null) {
            return false;
        }

        Map<Integer, DownloadEventListener> listeners = getListeners();
        if (listeners != null) {
            for (Map.Entry<Integer, DownloadEventListener> entry : listeners.entrySet()) {
                int key = entry.getKey();
                DownloadEventListener listener = entry.getValue();
                if (listener != null) {
                    boolean handled = listener.onEvent(key, extra.toString(), type, label, obj);
                    if (!notHandled && !handled) {
                        notHandled = true;
                    }
                }
            }
        }
        return notHandled;
    }

    // ==================== JSON Builder ====================

    private static JSONObject buildEventJson(com.ss.android.vf.vf.cy.qv event) {
        // Copies fifteen event fields under decoded keys. A JSONException stops at the failing key
        // and is logged, so a partial object is returned; a null event throws a
        // NullPointerException, which is not caught here.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecodeKt.decodeString(new byte[]{}, 33), event.vf());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 31), event.s());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 144), event.m());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 207), event.qv());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 82), event.cy());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 213), event.x());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 152), event.uv());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 163), event.ei());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 129), event.v());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 22), event.fc());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 227), event.n());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 177), event.b());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 43), event.p());
            json.put(StringDecodeKt.decodeString(new byte[]{}, 67), event.g());
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 48), event.d());
        } catch (JSONException e) {
            LogUtils.printException(e);
        }
        return json;
    }

    // ==================== Plugin Factory ====================

    private static com.ss.android.socialbase.downloader.downloader.ei createDownloader(Context context, JSONObject config) {
        // The downloader reads its config through a supplier that calls getConfigJson on each
        // request, and it opens connections through ConnectionFactory.
        return new com.ss.android.socialbase.downloader.downloader.ei(context)
                .vf(new fb() {
                    @Override
                    public JSONObject vf() {
                        return getConfigJson();
                    }
                })
                .vf(new ConnectionFactory());
    }

    // ==================== Public utils ====================

    public static boolean isDownloading(Context context, String url) {
        // Matches tasks by exact equality of their b() value with the url, scanning the list in
        // order and stopping at the first match.
        if (context == null || TextUtils.isEmpty(url)) return false;

        List<com.ss.android.socialbase.downloader.uv.m> tasks = qv_2.fc().s(context);
        if (tasks.isEmpty()) return false;

        for (com.ss.android.socialbase.downloader.uv.m task : tasks) {
            if (task != null && url.equals(task.b())) {
                return true;
            }
        }

        return false;
    }

    public static Bundle handleAction(int scene, int mode, String pkg, String spName,
                                      String spKey, String url) {
        Bundle result = new Bundle();
        try {
            // Only mode 101 is handled: an installed package gets one result entry from a lookup
            // by package name, and a missing package gets an entry holding the qv_2.vf result;
            // both then send a report tagged by install state and add a final entry. Any other
            // mode gets a single message entry that includes the scene number.
            if (mode == 101) {
                boolean installed = AdRouteUtils.isAppInstalled(appContext, pkg);
                String tag = installed ? NativeStringDecoder.decodeString(new byte[]{}, 19) : StringDecodeKt.decodeString(new byte[]{}, 187);

                if (installed) {
                    com.ss.android.downloadlib.addownload.s.uv ui18n = com.ss.android.downloadlib.uv.v.vf(pkg);
                    result.putString(NativeStringDecoder.decodeString(new byte[]{}, 154), StringDecodeKt.decodeString(new byte[]{}, 5) + ui18n.vf());
                } else {
                    boolean active = qv_2.vf(appContext, scene);
                    result.putString(StringDecodeKt.decodeString(new byte[]{}, 187), NativeStringDecoder.decodeString(new byte[]{}, 116) + active);
                }

                BlurImageSender.sendReport(spName, spKey, url, tag, pkg, StringDecodeKt.decodeString(new byte[]{}, 140), null, null);
                result.putString(StringDecodeKt.decodeString(new byte[]{}, 158), StringDecodeKt.decodeString(new byte[]{}, 241));
            } else {
                result.putString(StringDecodeKt.decodeString(new byte[]{}, 133), StringDecodeKt.decodeString(new byte[]{}, 120) + scene + StringDecodeKt.decodeString(new byte[]{}, 160));
            }
        } catch (Exception e) {
            // Any exception is caught and its message stored under its own key, so the bundle may
            // also hold entries written before the failure.
            result.putString(StringDecodeKt.decodeString(new byte[]{}, 16), e.getMessage());
        }

        return result;
    }

    /**
     * The listener's onConfirm runs when the library calls back; the library's boolean result is
     * returned unchanged.
     */
    public static boolean showConfirmDialog(Activity activity,
                                            final ConfirmCallback listener) {
        return com.ss.android.downloadlib.addownload.vf.vf.vf().vf(activity, false, new com.ss.android.downloadlib.addownload.vf.vf.vf_2() {
            @Override
            public void vf() {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    // ==================== Inner Classes ====================

    /**
     * 连接工厂
     */
    public static class ConnectionFactory implements com.ss.android.socialbase.downloader.v.b {
        /**
         * The retry count is ignored; a null response from HttpRequester yields null instead of a
         * connection object.
         */
        @Override
        public com.ss.android.socialbase.downloader.v.v vf(int retryCount, String url,
                                     List<com.ss.android.socialbase.downloader.uv.cy> headers) throws IOException {
            HttpRequester.HttpResponse response = HttpRequester.request(url, headers);
            if (response != null) {
                return new com.ss.android.socialbase.downloader.v.v() {
                    @Override
                    public void qv() {
                        try {
                            // Exceptions on disconnect are ignored.
                            response.connection.disconnect();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public int s() {
                        return response.statusCode;
                    }

                    @Override
                    public InputStream vf() {
                        return response.stream;
                    }

                    @Override
                    public String vf(String name) {
                        // Returns null for every name when the response has no header map.
                        return response.headers != null ? response.headers.get(name) : null;
                    }

                    // Intentionally empty implementation.
                    @Override
                    public void m() {
                    }
                };
            }
            return null;
        }
    }

    /**
     * 权限处理接口实现（通过 DownloadCallback 代理）
     */
    public static class PermissionHandler implements com.ss.android.vf.vf.s.b {
        /**
         * Without a bridge neither callback method is ever called, so the caller gets no grant or
         * denial.
         */
        @Override
        public void vf(Activity activity, String[] permissions, final if_ callback) {
            if (getBridge() != null) {
                getBridge().requestPermissions(activity, permissions, new PermissionCallback() {
                    @Override
                    public void onDenied(String denied) {
                        if (callback != null) {
                            callback.vf(denied);
                        }
                    }

                    @Override
                    public void onGranted() {
                        if (callback != null) {
                            callback.vf();
                        }
                    }
                });
            }
        }

        @Override
        public boolean vf(Context context, String permission) {
            // Reports the permission as not granted when no bridge exists.
            if (getBridge() != null) {
                return getBridge().checkPermission(context, permission);
            }
            return false;
        }

        /**
         * Empty implementation; the arguments are not used.
         */
        @Override
        public void vf(Activity activity, int state, String[] localPath, int[] identity) {
        }
    }

    /**
     * 事件监听接口实现（通过 DownloadCallback 代理）
     */
    public static class EventListener implements com.ss.android.vf.vf.s.uv {
        /**
         * 提交上报任务
         */
        private void submitReport(com.ss.android.vf.vf.cy.qv s) {
            // The extra object is passed on only if it is a JSONObject, otherwise null. The normal
            // flag is true when the event type equals either of two decoded constants.
            if (s == null) {
                return;
            }
            Object extra = s.n();
            JSONObject json = extra instanceof JSONObject ? (JSONObject) extra : null;
            DownloadEvent task = DownloadEvent.create()
                    .setType(s.s())
                    .setLabel(s.ei())
                    .setExtra(json)
                    .setTag(s.m());
            boolean normal = StringDecodeKt.decodeString(new byte[]{}, 98).equals(s.s()) ||
                    NativeStringDecoder.decodeString(new byte[]{}, 72).equals(s.s());
            if (getBridge() != null) {
                getBridge().submitTask(task, normal);
            }
        }

        /**
         * Events arriving here are handled and then submitted as a report, while events arriving
         * through vf are only handled.
         */
        @Override
        public void s(com.ss.android.vf.vf.cy.qv s) {
            handleEvent(s, false);
            submitReport(s);
        }

        @Override
        public void vf(com.ss.android.vf.vf.cy.qv s) {
            handleEvent(s, true);
        }

        /**
         * 事件处理
         */
        private void handleEvent(com.ss.android.vf.vf.cy.qv event, boolean resolved) {
            // Returns early when there is no bridge, the bridge returns no info, or the event is
            // null.
            if (getBridge() == null) {
                return;
            }

            AdExtras config = getBridge().getInfo();
            if (config == null || event == null) {
                return;
            }

            // 检查去重
            if (config.isDedupEnabled() && getBridge().isPackageInstalled(event.toString())) {
                return;
            }

            if (resolved) {
                PluginHost.toEventJson(event);
            } else {
                PluginHost.toEventJson(event);
            }
        }
    }

    /**
     * 对话框工厂接口实现
     */
    public static class DialogFactory implements com.ss.android.vf.vf.s.g {
        /**
         * Held weakly so the factory does not keep the context alive.
         */
        private final WeakReference<Context> contextRef;

        public DialogFactory(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public Dialog s(final com.ss.android.vf.vf.cy.m config) {
            // Returns null when the dialog is shown asynchronously or cannot be shown.
            return showAlert(config);
        }

        /**
         * 构建 DialogBuilder
         */
        private DialogBuilder createBuilder(final com.ss.android.vf.vf.cy.m config) {
            // Copies the title, message, button labels and extra from config; each click or cancel
            // goes to config.ei when it is set, and only the negative path catches and logs
            // exceptions.
            return DialogBuilder.create()
                    .setTitle(config.s)
                    .setMessage(config.m_3)
                    .setPositiveButton(config.cy)
                    .setNegativeButton(config.qv)
                    .setExtra(config.uv)
                    .setListener(new DialogCallback() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            if (config.ei != null) {
                                config.ei.vf(dialog);
                            }
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {
                            if (config.ei != null) {
                                try {
                                    config.ei.s(dialog);
                                } catch (Exception e) {
                                    LogUtils.printException(e);
                                }
                            }
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (config.ei != null) {
                                config.ei.m(dialog);
                            }
                        }
                    });
        }

        /**
         * Only shows a short toast with the title when it is non-empty; the other arguments are
         * ignored, and failures are logged instead of thrown.
         */
        @Override
        public void vf(int eventType, Context context, com.ss.android.vf.vf.m.m builder, String title,
                       Drawable message, int buttonText) {
            try {
                if (!TextUtils.isEmpty(title)) {
                    Toast toast = Toast.makeText(context, title, Toast.LENGTH_SHORT);
                    toast.show();
                }
            } catch (Exception e) {
                LogUtils.log(NativeStringDecoder.decodeString(new byte[]{}, 10), StringDecodeKt.decodeString(new byte[]{}, 226) + e.getMessage());
            }
        }

        /**
         * 显示对话框
         */
        public AlertDialog showAlert(final com.ss.android.vf.vf.cy.m config) {
            // An Activity in config.vf_4 gets a synchronous dialog whose result is returned;
            // otherwise the bridge shows it asynchronously with the weak context and this method
            // returns null, as it does when there is no bridge. config.b == 1 is passed as the
            // flag.
            if (config == null) {
                return null;
            }

            if (getBridge() != null) {
                if (config.vf_4 != null && config.vf_4 instanceof Activity) {
                    return getBridge().showDialog((Activity) config.vf_4,
                            config.b == 1, createBuilder(config));
                } else {
                    getBridge().showDialogAsync(contextRef,
                            config.b == 1, createBuilder(config));
                }
            }
            return null;
        }
    }

    /**
     * 事件发送接口实现（通过 DownloadCallback 代理）
     */
    public static class EventSender implements com.ss.android.vf.vf.s.v {
        /**
         * Private constructor; initDownloader can still create instances because the class is
         * nested.
         */
        private EventSender() {
        }

        /**
         * 发送网络请求
         */
        @Override
        public void vf(String method, String url, Map<String, Object> params, final bz callback) {
            // Case-sensitive comparison with a decoded constant picks type 1 or 0; a null method
            // throws NullPointerException.
            boolean isPost = method.equals(StringDecodeKt.decodeString(new byte[]{}, 74));

            if (getBridge() != null) {
                getBridge().sendEvent(isPost ? 1 : 0, url, params, new UploadCallback() {
                    @Override
                    public void onSuccess(String response) {
                        if (callback != null) {
                            callback.vf(response);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (callback != null) {
                            callback.vf(error);
                        }
                    }
                });
            }
        }

        /**
         * The sync argument is not used; without a bridge the callback is never invoked.
         */
        @Override
        public void vf(String eventName, byte[] data, String msg, int sync, final bz callback) {
            if (getBridge() != null) {
                getBridge().uploadFile(eventName, data, msg, new UploadCallback() {
                    @Override
                    public void onSuccess(String response) {
                        if (callback != null) {
                            callback.vf(response);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (callback != null) {
                            callback.vf(error);
                        }
                    }
                });
            }
        }
    }

    /**
     * 下载器检测接口实现（通过 DownloadCallback 代理）
     */
    public static class DownloadChecker implements com.ss.android.vf.vf.s.fc {
        /**
         * Private constructor; each check below returns false when no bridge is available.
         */
        private DownloadChecker() {
        }

        @Override
        public boolean vf(com.ss.android.vf.vf.m.m task, com.ss.android.socialbase.downloader.uv.m downloadInfo) {
            if (getBridge() != null) {
                // Decides per task and download info by asking the bridge.
                return getBridge().canDownload(task, downloadInfo);
            }
            return false;
        }

        @Override
        public boolean s(com.ss.android.vf.vf.m.m task, com.ss.android.socialbase.downloader.uv.m downloadInfo) {
            if (getBridge() != null) {
                // Passes both objects to the bridge and returns its answer.
                return getBridge().buildDownloadRecord(task, downloadInfo);
            }
            return false;
        }

        @Override
        public boolean vf(com.ss.android.vf.vf.m.m task) {
            if (getBridge() != null) {
                // Passes the task to the bridge and returns its answer.
                return getBridge().saveDownloadRecord(task);
            }
            return false;
        }
    }

}
