/*
 * Reports timing and state events for an ad slot and persists the latest ad data locally.
 * reportAsync stamps a start time and registers a new ActivityLifecycleMonitor listener; each of
 * its callbacks posts a background report carrying the elapsed time. onResumed and onStateChanged
 * also write boolean prefs and, outside callback mode, may open the ad page through trackSlot. In
 * non-callback mode every posted report also calls report, which writes the current time, the ad
 * JSON and the slot tag to EventTracker's pref store. The singleton instance holds no fields of
 * its own.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.openadsdk.core.AdPageOpener;
import com.bytedance.sdk.openadsdk.core.EventTracker;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 监听状态变化并上报耗时等事件，同时保存广告数据。
 */

public class AdEventReporter2 {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile AdEventReporter2 sInstance;

    private AdEventReporter2() {
    }


    /**
     * 将当前时间、广告数据和广告位标识保存到本地存储
     *
     * @param adModel  具体广告数据
     * @param slotTag  广告位标识
     */
    private static void sendEventLog(AdModel2 adModel, String slotTag) {
        // Nothing is written when the ad is null or the slot tag is null or empty.
        if (adModel == null || TextUtils.isEmpty(slotTag)) {
            return;
        }
        IntPrefStore pref = EventTracker.getPrefStore();
        String eventKey = StringDecodeKt.decodeString(new byte[]{}, 68);
        // The timestamp is stored before the JSON check, so it updates even when toJson returns
        // null and the ad fields keep their earlier values.
        pref.put(eventKey, System.currentTimeMillis());
        JSONObject mAdTracker2Json = adModel.toJson();
        if (mAdTracker2Json == null) {
            return;
        }
        String adTracker2JsonStr = mAdTracker2Json.toString();
        pref.put(NativeStringDecoder.decodeString(new byte[]{}, 218), adTracker2JsonStr);
        pref.put(NativeStringDecoder.decodeString(new byte[]{}, 174), slotTag);
    }

    public static void report(AdModel2 adModel, String slotTag) {
        sendEventLog(adModel, slotTag);
    }

    public static AdEventReporter2 getInstance() {
        // The outer check skips locking once the instance exists; the inner one keeps two racing
        // threads from each building an instance.
        if (sInstance == null) {
            synchronized (AdEventReporter2.class) {
                if (sInstance == null) {
                    sInstance = new AdEventReporter2();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册状态监听，状态变化时在后台线程上报事件
     *
     * @param adModel      广告模型
     * @param slotTag      广告位标识
     * @param isCallback   为 true 时只上报简单事件
     */
    public void reportAsync(final AdModel2 adModel, final String slotTag, final boolean isCallback) {
        if (adModel == null || TextUtils.isEmpty(slotTag)) {
            return;
        }
        // Captured once at registration; every elapsed value below is measured from it.
        final long startTime = System.currentTimeMillis();
        // A new monitor and listener are created on every call.
        new ActivityLifecycleMonitor().register(new ActivityLifecycleMonitor.Listener() {

            /**
             * 最近一次 onStateChanged 传入的状态
             */
            private boolean isStopped = false;

            /**
             * 满足条件时打开广告页面
             *
             * @param slotTag 广告位标识
             */
            private void trackSlot(String slotTag) {
                if (adModel == null) {
                    return;
                }
                // isStopped holds the last onStateChanged value; while it is true no page is
                // opened.
                if (isStopped) {
                    return;
                }
                boolean isInteractive = adModel.isInteractive();
                AdError2 errorInfo = adModel.getErrorInfo();
                if (errorInfo == null) {
                    return;
                }
                if (errorInfo.isFlag()) {
                    return;
                }
                int errorCode = errorInfo.getCode();
                // Example: no error flag, not interactive and code 2 opens the page; code 3, or an
                // interactive ad, does nothing.
                if (!isInteractive && (errorCode == 1 || errorCode == 2)) {
                    AdPageOpener.openAdPage(adModel, slotTag);
                }
            }

            // The isStopped parameter, not the field, picks the prefix: onResumed and onEvent pass
            // false, and onStateChanged passes its argument.
            private void postReport(boolean isStopped, String type) {
                ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 119)) {
                    @Override
                    public void run() {
                        // Callback mode sends only a simple event with the prefix and persists
                        // nothing.
                        if (isCallback) {
                            String prefix = isStopped ? StringDecodeKt.decodeString(new byte[]{}, 84) : NativeStringDecoder.decodeString(new byte[]{}, 228);
                            AdEventReporter.reportSimple(adModel, slotTag, prefix);
                        } else {
                            String prefix = isStopped ? StringDecodeKt.decodeString(new byte[]{}, 25) : NativeStringDecoder.decodeString(new byte[]{}, 170);

                            HashMap<String, Object> params = new HashMap<>();
                            boolean enabledBase = GlobalConfig.getInstance().isEnabled();
                            // Both the no-argument and the true-argument result of isEnabled are
                            // sent.
                            boolean enabled = GlobalConfig.getInstance().isEnabled(true);
                            params.put(NativeStringDecoder.decodeString(new byte[]{}, 121), enabled);
                            params.put(StringDecodeKt.decodeString(new byte[]{}, 37), enabledBase);
                            params.put(NativeStringDecoder.decodeString(new byte[]{}, 31), type);
                            // Computed when the task runs, so time spent queued in the pool is
                            // included.
                            long deltaTime = System.currentTimeMillis() - startTime;
                            params.put(StringDecodeKt.decodeString(new byte[]{}, 209), deltaTime);
                            AdEventReporter.reportCommonParams(
                                    adModel,
                                    slotTag,
                                    prefix,
                                    params);
                            if (adModel != null) {
                                // Persists the ad data on each non-callback report.
                                AdEventReporter2.report(adModel, slotTag);
                            }
                        }
                    }
                }, 5);
            }

            @Override
            public void onResumed() {
                String type = StringDecodeKt.decodeString(new byte[]{}, 203);
                postReport(false, type);
                // Page opening happens only outside callback mode and after the report is queued.
                if (!isCallback) {
                    // 尝试打开广告页面
                    trackSlot(slotTag);
                }
                final IntPrefStore prefStore = EventTracker.getPrefStore();
                final String key = StringDecodeKt.decodeString(new byte[]{}, 90);
                prefStore.put(key, true);
                // Unlike the pooled reports, this elapsed value is taken on the calling thread at
                // resume time.
                AdEventReporter.reportLongValue(
                        adModel,
                        slotTag,
                        NativeStringDecoder.decodeString(new byte[]{}, 54),
                        (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onEvent(String event) {
                // Any event string from the monitor is reported as the type, with the non-stopped
                // prefix.
                postReport(false, event);
            }

            @Override
            public void onStateChanged(boolean stopped) {
                // Stored before trackSlot runs so that it sees the new state.
                isStopped = stopped;
                String type = NativeStringDecoder.decodeString(new byte[]{}, 15);
                postReport(stopped, type);
                // Checked here as well; trackSlot would also return when stopped.
                if (!isStopped && !isCallback) {
                    // stopped 为 false 时尝试打开广告页面
                    trackSlot(slotTag);
                }
                final IntPrefStore prefStore = EventTracker.getPrefStore();
                final String key = NativeStringDecoder.decodeString(new byte[]{}, 152);
                prefStore.put(key, false);
            }
        });
    }
}
