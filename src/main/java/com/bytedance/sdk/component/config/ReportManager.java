/*
 * Fetches remote configuration for one slot by trying each source URL from the slot's provider in
 * turn until one returns an accepted JSON reply, then passes that config to the slot's report
 * gate. checkAndReport picks a path by process. In the main process, reportIfDue applies
 * foreground or background intervals and calls report, which runs upload on a shared two-thread
 * executor only when the network is connected and the sending flag can be claimed. Other processes
 * only ask the gate to refresh, at most hourly. Fetch outcomes return as messages 101 or 102
 * through the handler to handleMessage, which clears paused, releases sending and may restart the
 * check.
 */
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.looper.LooperPool;
import com.bytedance.sdk.component.network.NetworkClient;
import com.bytedance.sdk.component.http.UrlRequest;
import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.network2.ConfigLog;
import com.bytedance.sdk.component.network2.NetworkUtils;
import com.bytedance.sdk.component.threadpool.NamedThreadFactory;
import com.bytedance.sdk.component.threadpool.executor.SdkThreadPoolExecutor;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadHandle;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.decode.StringDecoder;

import app.util.helpers.CommonUtils;

import org.json.JSONObject;

/**
 * Acts as the ThreadHandle callback given to the looper pool in the constructor, so messages sent
 * through handler arrive at handleMessage.
 */
public class ReportManager implements ThreadHandle.Callback2 {
    private final Context context;

    /**
     * When true, fillParams adds one extra fixed query parameter to every source request.
     */
    private volatile boolean flagged = false;

    /**
     * Built lazily by getHttpClient and then reused for every source request.
     */
    private NetworkClient httpClient;
    /**
     * Stays true until reportIfDue first runs unpaused; while it is still true, handleMessage
     * calls start again after a fetch result.
     */
    private boolean firstRun = true;
    /**
     * Set by upload before a fetch and cleared by handleMessage on 101 or 102; while set,
     * reportIfDue returns at once, so no overlapping fetch is scheduled from it.
     */
    private boolean paused = false;

    /**
     * Time of the last successful fetch, the persisted value clamped by load, or the moment
     * refresh last ran; zero means nothing is recorded yet.
     */
    private long lastReportTime = 0;
    /**
     * Set only when the executor task finds the network connected; reportIfDue waits 120000 ms
     * after it before another attempt once load has run.
     */
    private long lastAttemptTime = 0;
    /**
     * Claimed with compareAndSet inside report's task so one upload runs at a time; released on
     * message 101 or 102, or when tryFirstSource throws in upload.
     */
    private AtomicBoolean sending = new AtomicBoolean(false);

    /**
     * Set once by load; until then reportIfDue ignores the two-minute spacing between attempts.
     */
    private volatile boolean initialized = false;
    /**
     * Static switch shared by all instances; while false, reportForContext does nothing.
     */
    private static boolean enabled = false;

    public final ThreadHandle handler;
    private final boolean inMainProcess;

    /**
     * Index passed to ConfigManager to pick the provider and report gate used throughout.
     */
    private int slot = 0;
    /**
     * Shared by every instance; created lazily in getExecutor or replaced through setExecutor.
     */
    private static ThreadPoolExecutor executor;

    public ReportManager(Context context, int slot) {
        handler = LooperPool.getInstance().acquire(this, StringDecoder.decodeString(new byte[]{}, 178));
        this.context = context;
        // Evaluated once; selects the load and reportIfDue path or the refresh path in
        // checkAndReport and reportIfNotMain.
        inMainProcess = ProcessUtils.isMainProcess(context);
        this.slot = slot;
    }

    /**
     * Starts the source chain at index 0 when there are sources; the result arrives later as
     * message 101 or 102, so the returned value is always false and carries no outcome.
     */
    private boolean tryFirstSource() {
        String[] sources = getSources();
        if (sources == null || sources.length == 0) {
            return false;
        }
        requestSource(0);
        return false;
    }

    /**
     * Chooses 360000 ms (6 minutes) in the foreground and 43200000 ms (12 hours) in the
     * background; for example, in the foreground with lastReportTime 0, the interval is expired,
     * and a fetch starts unless initialized is true and the last attempt was under 120000 ms ago.
     */
    private void reportIfDue(boolean isForeground) {
        if (paused) {
            return;
        }

        if (firstRun) {
            // process just started
            firstRun = false;
            // Zeroing both times makes the first check treat the interval and the attempt spacing
            // as expired.
            lastReportTime = 0;
            lastAttemptTime = 0;
        }

        long interval = isForeground ? 360000L : 43200000L;
        long now = System.currentTimeMillis();
        boolean timeExpired = now - lastReportTime > interval;

        if (timeExpired) {
            // Two minutes must separate connected attempts, except before load has run, when any
            // expired interval triggers a report.
            if (now - lastAttemptTime > 120000L || !initialized) {
                report();
            }
        }
    }

    public static AtomicBoolean getSending(ReportManager manager) {
        return manager.sending;
    }

    public static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (ReportManager.class) {
                if (executor == null) {
                    // Two core and two maximum threads with an unbounded queue, so extra tasks
                    // wait instead of being rejected; core threads may also exit after 20 idle
                    // seconds.
                    executor = new SdkThreadPoolExecutor(
                            2, 2,
                            20L, TimeUnit.SECONDS,
                            new LinkedBlockingQueue(),
                            new NamedThreadFactory(StringDecoder.decodeString(new byte[]{}, 101))
                    );
                    executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return executor;
    }


    private NetworkClient getHttpClient() {
        if (httpClient == null) {
            // Connect, read and write timeouts are each 10 seconds.
            httpClient = new NetworkClient.Builder().setConnectTimeout(10L, TimeUnit.SECONDS).setReadTimeout(10L, TimeUnit.SECONDS).setWriteTimeout(10L, TimeUnit.SECONDS).build();
        }
        return httpClient;

    }

    public static long setLastAttemptTime(ReportManager manager, long v) {
        manager.lastAttemptTime = v;
        return v;
    }

    public void reportIfNotMain() {
        // Returns at once on the main looper's thread, since load and refresh run synchronously
        // here; any throwable from them is swallowed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // do nothing on main thread
            return;
        }
        try {
            if (inMainProcess) {
                load();
            } else {
                refresh();
            }
        } catch (Throwable ignored) {
        }
    }


    public Context getContext() {
        return context;
    }

    /**
     * Always returns true, which only means the task was queued; the connectivity check and the
     * sending claim happen later on an executor thread.
     */
    public boolean report() {
        ConfigLog.log(
                NativeStringDecoder.decodeString(new byte[]{},
                        100),
                new StringBuilder(
                        NativeStringDecoder.decodeString(new byte[]{},
                                39)).append(sending.get()).toString());
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean connected = NetworkUtils.isNetworkConnected(contextOf(ReportManager.this));
                // Without a connection neither lastAttemptTime nor sending changes, so the next
                // due check may try again right away.
                if (connected) {
                    setLastAttemptTime(ReportManager.this, System.currentTimeMillis());

                    // If another upload already holds the flag, this attempt logs and stops
                    // without touching paused.
                    if (!getSending(ReportManager.this).compareAndSet(false, true)) {
                        ConfigLog.log(
                                NativeStringDecoder.decodeString(new byte[]{},
                                        133),
                                NativeStringDecoder.decodeString(new byte[]{},
                                        64));
                        return;
                    }

                    ReportManager.this.upload(connected);
                }
            }
        });

        return true;
    }


    /**
     * Never returns null: a missing provider or a null or empty list yields an empty array.
     */
    public String[] getSources() {
        String[] sourcesArray = null;
        if (ConfigManager.getInstance().getSlot(slot).getProvider() != null) {
            sourcesArray = ConfigManager.getInstance().getSlot(slot).getProvider().getSources();
        }
        if (sourcesArray == null || sourcesArray.length <= 0) {
            sourcesArray = new String[0];
        }
        return sourcesArray;
    }

    public static void postMessage(final ReportManager manager, int what) {
        manager.sendMessage(what);
    }

    public static Context contextOf(final ReportManager manager) {
        return manager.context;
    }

    public static void setEnabled(boolean enabled) {
        ReportManager.enabled = enabled;
    }

    public static void tryFetchSource(final ReportManager manager, int index) {
        manager.requestSource(index);
    }

    /**
     * Loads persisted state first, then sets paused so reportIfDue schedules nothing new until a
     * result message clears it; with no network it sends 102 itself to unwind paused and sending.
     */
    public void upload(boolean networkAvailable) {
        ConfigLog.log(
                StringDecoder.decodeString(new byte[]{},
                        54),
                StringDecoder.decodeString(new byte[]{},
                        197));


        load();

        paused = true;
        if (networkAvailable) {
            try {
                tryFirstSource();
            } catch (Exception ignore) {
                // Only a synchronous failure while starting the chain is caught here; later
                // failures report through messages.
                sending.set(false);
            }
        } else {
            handler.sendEmptyMessage(102);
        }
    }

    public static boolean parseConfigOf(final ReportManager manager, Object config) throws Exception {
        return manager.parseConfig(config);
    }

    /**
     * Runs at most once per 3600000 ms (one hour); the timestamp is updated before the gate call,
     * so a throwing gate still waits a full hour before the next try.
     */
    public synchronized void refresh() {
        if (System.currentTimeMillis() - lastReportTime > 3600000) {
            lastReportTime = System.currentTimeMillis();
            try {
                if (ConfigManager.getInstance().getSlot(slot).getReportGate() != null) {
                    ConfigManager.getInstance().getSlot(slot).getReportGate().refresh();
                }
            } catch (Exception ignore) {
            }
        }
    }

    public void start() {
        checkAndReport(
                false
        );
    }

    /**
     * Outside the main process, refresh is only queued while lastReportTime is zero or below; once
     * refresh sets it, further calls queue nothing.
     */
    public synchronized void checkAndReport(boolean isForeground) {
        if (inMainProcess) {
            reportIfDue(isForeground);
        } else {
            if (lastReportTime <= 0) {
                // non-main process only
                try {
                    getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Runs once per instance; the initialized check and set happen under this object's lock.
     */
    public synchronized void load() {
        if (initialized) {
            return;
        }
        initialized = true;

        SharedPreferences prefs = PluginPrefs.getPrefs(context, StringDecoder.decodeString(new byte[]{}, 158), 0);
        long reported = prefs.getLong(NativeStringDecoder.decodeString(new byte[]{},
                43), 0);
        long now = System.currentTimeMillis();
        // A stored time later than now is clamped to now, for example a stored 5000 with now 3000
        // gives 3000, so the interval is measured from the present.
        lastReportTime = reported > now ? now : reported;

        try {
            if (ConfigManager.getInstance().getSlot(slot).getReportGate() != null) {
                ConfigManager.getInstance().getSlot(slot).getReportGate().load();
            }
        } catch (Exception ignore) {
        }
    }

    private void sendMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * Main-process calls use the foreground interval; other processes go through start, which
     * passes false.
     */
    public static void reportForContext(Context context, int slot) {
        if (!ReportManager.enabled) {
            return;
        }
        ReportManager reportManager = ConfigManager.getInstance().getReportManager(slot, context);
        if (reportManager != null) {
            if (ProcessUtils.isMainProcess(context)) {
                reportManager.checkAndReport(
                        true
                );
            } else {
                reportManager.start();
            }
        }
    }

    // 101: config fetched and applied, 102: fetch failed or no network
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // Success also records the current time, so the next due check measures its
                // interval from this fetch.
                paused = false;
                lastReportTime = System.currentTimeMillis();
                ConfigLog.log(NativeStringDecoder.decodeString(new byte[]{}, 189),
                        NativeStringDecoder.decodeString(new byte[]{}, 22));

                // Restarts the check only when reportIfDue has not yet cleared firstRun.
                if (firstRun) {
                    start();
                }
                sending.set(false);
                break;

            case 102:
                paused = false;
                if (firstRun) {
                    start();
                }
                ConfigLog.log(
                        NativeStringDecoder.decodeString(new byte[]{},
                                74),
                        StringDecoder.decodeString(new byte[]{},
                                207));
                // Released last, after paused is cleared, so a new report can claim the flag.
                sending.set(false);
                break;
        }
    }

    /**
     * A String must be non-empty JSON whose status field equals one expected value, while a
     * JSONObject is accepted as is; any other type returns false, and missing keys make getString
     * or getJSONObject throw to the caller.
     */
    private boolean parseConfig(Object config) throws Exception {
        JSONObject jsonObject = null;
        if (config instanceof String) {
            String data = (String) config;
            if (TextUtils.isEmpty(data)) {
                return false;
            }
            jsonObject = new JSONObject(data);
            String status = jsonObject.getString(StringDecoder.decodeString(new byte[]{},
                    7));
            if (!NativeStringDecoder.decodeString(new byte[]{},
                    99).equals(status)) {
                return false;
            }
        } else if (config instanceof JSONObject) {
            jsonObject = (JSONObject) config;
        }

        if (jsonObject == null) {
            return false;
        }

        JSONObject configData = jsonObject.getJSONObject(NativeStringDecoder.decodeString(new byte[]{},
                83));
        Context ctx = context;
        synchronized (this) {
            // The write happens under this object's lock; apply updates the in-memory preferences
            // at once and writes to disk in the background.
            SharedPreferences.Editor rpEditor = PluginPrefs.getPrefs(ctx, NativeStringDecoder.decodeString(new byte[]{}, 157), 0).edit();
            long n1 = System.currentTimeMillis();
            rpEditor.putLong(StringDecoder.decodeString(new byte[]{},
                    101), n1);
            rpEditor.apply();
        }

        // Returns true even when there is no gate to apply the config to.
        if (ConfigManager.getInstance().getSlot(slot).getReportGate() != null) {
            ConfigManager.getInstance().getSlot(slot).getReportGate().applyConfig(configData);
        }

        return true;
    }

    /**
     * Each failure moves on to index+1: an out-of-range index, an empty URL or encoded URL, a
     * transport error, an unparsable body, a mismatched code, or parseConfig returning false. For
     * example, with three sources where the first two fail and the third succeeds, message 101 is
     * posted; if all three fail, index 3 is past the end and 102 is sent.
     */
    private void requestSource(int nextIndex) {
        String[] sourcesArray = getSources();
        if (sourcesArray == null || sourcesArray.length <= nextIndex) {
            sendMessage(102);
            return;
        }
        final int index = nextIndex;
        final String sourceUrl = sourcesArray[index];
        if (TextUtils.isEmpty(sourceUrl)) {
            sendMessage(102);
            return;
        }

        try {
            String url = encodeParam(sourceUrl);
            if (TextUtils.isEmpty(url)) {
                sendMessage(102);
                return;
            }

            // A fresh request is created for each source, with the shared client's timeouts.
            UrlRequest request = getHttpClient().createDownloader();
            request.setUrl(url);
            fillParams(request);

            request.enqueue(new LoadCallback() {
                @Override
                public void onResponse(BaseDownloader call, CacheResponse response) {
                    // A null or unsuccessful response skips to the check at the end of this method
                    // and tries the next source.
                    boolean success = response != null && response.isSuccess();
                    if (success) {
                        JSONObject jsonObject = null;
                        String code = null;
                        try {
                            jsonObject = new JSONObject(response.getBody());
                        } catch (Exception ignored) {
                        }

                        if (jsonObject == null) {
                            tryFetchSource(ReportManager.this, index + 1);
                            return;
                        }

                        try {
                            code = jsonObject.getString(NativeStringDecoder.decodeString(new byte[]{}, 168));
                        } catch (Exception ignore) {
                        }

                        // A mismatched or missing code leaves the branch empty and falls through
                        // to mark the response as failed.
                        if (!StringDecoder.decodeString(new byte[]{},
                                93).equals(code)) {
                        } else {
                            try {
                                if (parseConfigOf(ReportManager.this, jsonObject)) {
                                    postMessage(ReportManager.this, 101);
                                    return;
                                }
                            } catch (Exception ignored) {
                                return;
                            }
                        }

                        // Reached when the code mismatched or parseConfig returned false.
                        success = false;
                    }

                    if (!success) {
                        tryFetchSource(ReportManager.this, index + 1);
                    }
                }

                @Override
                public void onFailure(BaseDownloader call, IOException e) {
                    // A transport error advances the chain the same way as a rejected response.
                    tryFetchSource(ReportManager.this, index + 1);
                }
            });

        } catch (Throwable t) {
            // Errors while building or enqueueing the request are logged with the throwable's
            // text.
            ConfigLog.log(
                    StringDecoder.decodeString(new byte[]{},
                            65),
                    StringDecoder.decodeString(new byte[]{},
                                    26).concat(String.valueOf(t)));
        }
    }

    /**
     * Returns null for empty input; otherwise builds the URL from the source string through two
     * CommonUtils calls on one StringBuilder, and an empty result makes requestSource send 102.
     */
    private String encodeParam(String param) {
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        CommonUtils.appendDecodedStringVoid(new byte[]{},
                176, sb, param);
        return CommonUtils.appendDecodedSimple(new byte[]{},
                174, sb);
    }

    private void fillParams(UrlRequest request) {
        if (request == null) {
            return;
        }
        Address addr = null;
        if (ConfigManager.getInstance().getSlot(slot).getProvider() != null) {
            addr = ConfigManager.getInstance().getSlot(slot).getProvider().getAddress(context);
        }
        if (addr != null) {
            // Location parameters are added only when both latitude and longitude exist; the
            // locality is URI-encoded and added only if non-empty.
            boolean haveLatLng = addr.hasLatitude() && addr.hasLongitude();
            if (haveLatLng) {
                request.putQueryParam(StringDecoder.decodeString(new byte[]{},
                        149), "" + addr.getLatitude());
                request.putQueryParam(NativeStringDecoder.decodeString(new byte[]{},
                        67), "" + addr.getLongitude());
                String cityName = addr.getLocality();
                if (!TextUtils.isEmpty(cityName)) {
                    request.putQueryParam(StringDecoder.decodeString(new byte[]{},
                            27), Uri.encode(cityName));
                }
            }
        }

        if (flagged) {
            request.putQueryParam(StringDecoder.decodeString(new byte[]{},
                    111), StringDecoder.decodeString(new byte[]{},
                    136));
        }

        try {
            // Either an empty ABI array or a missing field on older platforms throws, and both are
            // caught and logged, so the parameter is simply left out.
            String abi = Build.SUPPORTED_ABIS[0];
            request.putQueryParam(NativeStringDecoder.decodeString(new byte[]{},
                    151), abi);
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
        }

        // Provider fields are added only when the slot has a provider; numeric values are turned
        // into strings by concatenation.
        if (ConfigManager.getInstance().getSlot(slot).getProvider() != null) {
            request.putQueryParam(StringDecoder.decodeString(new byte[]{},
                    176), "" + ConfigManager.getInstance().getSlot(slot).getProvider().getVersion());
            request.putQueryParam(NativeStringDecoder.decodeString(new byte[]{},
                    213), ConfigManager.getInstance().getSlot(slot).getProvider().getAppId());
            request.putQueryParam(NativeStringDecoder.decodeString(new byte[]{},
                    150), ConfigManager.getInstance().getSlot(slot).getProvider().getChannel());
            request.putQueryParam(StringDecoder.decodeString(new byte[]{},
                    25), "" + ConfigManager.getInstance().getSlot(slot).getProvider().getPlatform());
            request.putQueryParam(NativeStringDecoder.decodeString(new byte[]{},
                    65), ConfigManager.getInstance().getSlot(slot).getProvider().getRegion());
        }
    }

    /**
     * Replaces the executor shared by all instances; passing null makes the next getExecutor call
     * build a new one.
     */
    public static void setExecutor(ThreadPoolExecutor executor) {
        ReportManager.executor = executor;
    }
}
