/*
 * Tracks one ad page loaded in a WebView and turns its loading lifecycle into stats events. The
 * WebView client's callbacks (onPageStarted, onProgressChanged, onError, onPageFinished) move
 * loadState between loading, done and failed, and they record timestamps. The finish and
 * progress-100 callbacks then emit events through reportEvent, sendEvent and sendTimedEvent to
 * WebStatsReporter. A JavaScript bridge writes the page's read percent into the progress counter,
 * which reportPageLoad includes. Events routed through sendTimedEvent are dropped unless
 * setTrackEnabled(true) ran first. release detaches the WebView and sends an unfinished-load
 * report and the collected resource stats.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.stats.RequestSupplier;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.core.device2.ResourceCache;
import com.bytedance.sdk.openadsdk.core.resource.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.webviewcheck.WebViewBlankChecker;
import com.bytedance.sdk.openadsdk.monitor.WebLoadListener;
import com.bytedance.sdk.openadsdk.monitor.extra.ExtraAppender;
import com.bytedance.sdk.openadsdk.common.AdJsonHelper;
import com.natives.codec.strings.oooo;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.codec.strings.ooOO0o00;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebLoadTracker {

    private int loadState = 0; // 0:未明确状态 1:加载中 2:加载完成 3:加载失败
    private final AdModel2 adModel;
    private WebLoadListener listener;
    /**
     * Set once by the first onPageStarted; release checks it to decide whether an unfinished-load
     * report is owed.
     */
    private volatile boolean pageStarted = false;
    private int errorCode = -1;
    private String errorMessage;
    private String failingUrl;
    /**
     * Set by markActive and onPageFinished; reportPageLoad measures its duration from the later of
     * this and lastLoadTime.
     */
    private long lastActiveTime = 0;
    private long lastReportTime = 0;
    private long lastLoadTime = 0;
    private long startTime = 0;
    private long finishTime = 0;
    /**
     * Becomes true the first time progress hits 100 after loading started, and applyWebExtension
     * requires it.
     */
    private boolean progressDone = false;
    private long pageStartTime = 0;
    private long firstTouchTime = 0;
    private long firstRequestTime = 0;
    /**
     * -1 means unset; reportEvent adds the render id only when it is zero or more.
     */
    private long renderId = -1;
    private SSWebView webView;
    private boolean viewInitialized = false;
    /**
     * Shared with JsBridge, so the JavaScript thread writes it while reportPageLoad reads it; an
     * AtomicInteger keeps those accesses consistent.
     */
    private AtomicInteger progress = new AtomicInteger(0);
    private boolean trackEnabled = false;
    /**
     * Guarantees onPageFinished reports only once, and if it never reports, release sends the
     * unfinished-load event instead.
     */
    private AtomicBoolean reported = new AtomicBoolean(false);
    private boolean ready = false;
    private WeakReference<ScriptCallback> callbackRef;
    // Category passed along with every reported event
    private String category = oooo.ooOO0o00(new byte[]{}, 221);
    private long createTime;
    /**
     * Makes reportPageLoad send its creation-time report only on the first call.
     */
    private boolean firstCall = true;
    private JSONObject extras;
    // Stats report task handed to the script preloader
    private Runnable pendingTask;

    /**
     * This class only reads the map; entries come in through the map returned by getResults, and
     * release turns them into one event.
     */
    private final Map<String, ResourceCache.Stats> pendingResults = new ConcurrentHashMap<>();

    /**
     * JavaScript bridge that passes the read percentage back to native code
     */
    public static class JsBridge {

        private final AtomicInteger progress;
        private final WeakReference<ScriptCallback> callbackRef;

        public JsBridge(AtomicInteger progress, WeakReference<ScriptCallback> callbackRef) {
            this.progress = progress;
            this.callbackRef = callbackRef;
        }

        @JavascriptInterface
        public void readPercent(String percent) {
            int progressPercent = 0;
            try {
                // Parses as a float and truncates, then clamps: "42.9" gives 42, "150" gives 100,
                // "-3" leaves 0, and unparsable text throws and also leaves 0.
                int p = Float.valueOf(percent).intValue();
                if (p > 100) {
                    progressPercent = 100;
                } else if (p >= 0) {
                    progressPercent = p;
                }
            } catch (Throwable ignored) {
            }

            if (progress != null) {
                progress.set(progressPercent);
            }

            // The callback receives the raw string, not the clamped value stored in progress.
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onProgress(percent);
            }
        }

        @JavascriptInterface
        public void readHtml(String html, String currentUrl) {
        }

        @JavascriptInterface
        public String getUrl() {
            return "";
        }
    }

    public WebLoadTracker(AdModel2 adModel, SSWebView webView) {
        this.adModel = adModel;
        this.webView = webView;
        if (webView != null) {
            // The bridge gets the same AtomicInteger instance, so page script updates are visible
            // to this tracker.
            webView.addJavascriptInterface(new JsBridge(progress, callbackRef),
                    oooo.ooOO0o00(new byte[]{}, 237));
        }
        createTime = System.currentTimeMillis();
    }

    public void reportPageLoad() {
        // One-time report of construction time versus now; it goes straight to WebStatsReporter
        // and so is not gated by trackEnabled.
        if (firstCall) {
            firstCall = false;
            final JSONObject info = new JSONObject();
            try {
                info.put(oooo.ooOO0o00(new byte[]{}, 130), createTime);
                info.put(oooo.ooOO0o00(new byte[]{}, 229), System.currentTimeMillis());
                AdJsonHelper.appendAdInfo(info, adModel);
            } catch (JSONException e) {
                Logger.logException(e);
            }
            WebStatsReporter.reportWithExtra(adModel, ooOO0o00.ooOO0o00(new byte[]{}, 35),
                    oooo.ooOO0o00(new byte[]{}, 241), new ExtraAppender() {
                @Override
                public void apply(JSONObject json) throws JSONException {
                    json.put(ooOO0o00.ooOO0o00(new byte[]{}, 210), info);
                }
            });
        }
        boolean isFullyLoaded = loadState == 2;
        // Reports only after onPageFinished set state 2, and then only if a load time was supplied
        // or the tracker is not marked ready.
        if (isFullyLoaded && (lastLoadTime > 0 || !isReady())) {
            lastReportTime = System.currentTimeMillis();
            // Example: lastActiveTime 10000, lastLoadTime 12000, now 20000 gives 8000 ms; the send
            // below caps any value at 600000 ms (ten minutes).
            long duration = lastReportTime - Math.max(lastActiveTime, lastLoadTime);

            JSONObject extra = new JSONObject();
            try {
                extra.put(oooo.ooOO0o00(new byte[]{}, 150), loadState);
                extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 140), progress.get());
                extra.putOpt(oooo.ooOO0o00(new byte[]{}, 206), ooOO0o00.ooOO0o00(new byte[]{}, 61));
                extra.putOpt(oooo.ooOO0o00(new byte[]{}, 127), 0);
            } catch (JSONException e) {
            }
            sendTimedEvent(oooo.ooOO0o00(new byte[]{}, 234), extra, Math.min(duration, 10 * 60 * 1000L));
        }
    }

    /**
     * Runs the page checker once the page has fully loaded
     */
    public void applyWebExtension() {
        // Needs both the finished state from onPageFinished and the 100 percent flag from
        // onProgressChanged, in either order.
        if (!(loadState == 2 && progressDone)) {
            return;
        }

        WebViewBlankChecker bridge = SdkContext.getSettings().getTemplate();
        if (bridge != null && webView != null) {
            bridge.checkWebView(webView.getWebView(), adModel);
        }
    }

    public void release() {
        if (webView != null) {
            // Detaches the bridge while the view reference still exists, before it is nulled
            // below.
            webView.removeJavascriptInterface(oooo.ooOO0o00(new byte[]{}, 148));
        }
        webView = null;

        // A page that started but never reached the onPageFinished report gets an unfinished-load
        // event with the time elapsed since pageStartTime.
        if (!reported.get() && pageStarted) {
            WebStatsReporter.reportUnfinishedLoad(adModel, category, System.currentTimeMillis() - pageStartTime);
        }

        if (pendingTask != null) {
            // Clears the only field here that holds the preload task.
            pendingTask = null;
        }

        if (!pendingResults.isEmpty()) {
            // The event is built inside the supplier, so serialization happens when the reporter
            // runs it; the static accessors let the anonymous class reach this tracker's fields.
            EventReporter.getInstance().submitTask(new RequestSupplier() {
                @Override
                public AdResponseWrapper get() {
                    AdEventBuilder builder = AdEventBuilder.create()
                            .setType(ooOO0o00.ooOO0o00(new byte[]{}, 10));
                    if (getAdModel(WebLoadTracker.this) != null) {
                        builder.setBidId(getAdModel(WebLoadTracker.this).getBidId());
                    }

                    // 构建扩展JSON
                    final JSONObject extra = new JSONObject();
                    final JSONArray resArray = new JSONArray();

                    // One JSON item per cached entry, holding its path, hit count and miss count;
                    // an entry whose put fails is skipped.
                    for (ResourceCache.Stats stats
                            : (Collection<ResourceCache.Stats>) getResultsOf(WebLoadTracker.this).values()) {
                        JSONObject item = new JSONObject();
                        try {
                            item.put(ooOO0o00.ooOO0o00(new byte[]{}, 155), stats.getPath2());
                            item.put(ooOO0o00.ooOO0o00(new byte[]{}, 181), stats.getHitCount());
                            item.put(ooOO0o00.ooOO0o00(new byte[]{}, 199), stats.getMissCount());
                            resArray.put(item);
                        } catch (JSONException ignored) {
                        }
                    }

                    try {
                        extra.put(oooo.ooOO0o00(new byte[]{}, 130), resArray);
                    } catch (JSONException ignored) {
                    }

                    // The serialized array is carried in the event's request-url field.
                    builder.setRequestUrl(extra.toString());
                    return builder;
                }
            }, oooo.ooOO0o00(new byte[]{}, 44));
        }
    }


    /**
     * Static accessors used by the anonymous classes in this file to read private state.
     */
    public static AdModel2 getAdModel(WebLoadTracker tracker) {
        return tracker.adModel;
    }

    public static void runStatsReport(WebLoadTracker tracker) {
        tracker.reportStats();
    }

    public static Map getResultsOf(WebLoadTracker tracker) {
        return tracker.pendingResults;
    }

    /**
     * Uses ResourceLoader.lastResponse as a template, fills its first placeholder with JSON of ad
     * ids and interaction times, and runs the result as script in the WebView; any failure is only
     * logged.
     */
    private void reportStats() {
        try {
            String template = ResourceLoader.lastResponse;
            // Returns quietly when no template has been loaded yet or there is no ad model.
            if (TextUtils.isEmpty(template) || adModel == null) return;

            StringBuilder sb = new StringBuilder(template);

            // 构建主JSON
            JSONObject mainJson = new JSONObject();
            mainJson.putOpt(oooo.ooOO0o00(new byte[]{}, 46), adModel.getAdId());
            mainJson.putOpt(ooOO0o00.ooOO0o00(new byte[]{}, 67), adModel.getRequestId());
            mainJson.put(ooOO0o00.ooOO0o00(new byte[]{}, 133), adModel.getCreativeId());

            JSONObject interactJson = new JSONObject();
            interactJson.put(oooo.ooOO0o00(new byte[]{}, 163), firstRequestTime);
            interactJson.put(ooOO0o00.ooOO0o00(new byte[]{}, 26), firstTouchTime);
            interactJson.put(oooo.ooOO0o00(new byte[]{}, 66), adModel.getDeepLink());

            mainJson.put(ooOO0o00.ooOO0o00(new byte[]{}, 160), interactJson);

            // Only the first occurrence of the placeholder is replaced.
            ResourceLoader.replaceFirst(sb, ooOO0o00.ooOO0o00(new byte[]{}, 252), mainJson.toString());
            String finalUrl = sb.toString();

            if (!TextUtils.isEmpty(finalUrl)) {
                final String jsCode = oooo.ooOO0o00(new byte[]{}, 150).concat(String.valueOf(finalUrl));
                if (webView != null) {
                    WebViewUtils.loadJs(webView, jsCode);
                }
            }
        } catch (Throwable t) {
            Logger.logError(t.getMessage());
        }
    }

    /**
     * Called when the page begins to load.
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (listener != null) {
            listener.onPageStarted();
        }

        // Later onPageStarted calls, such as redirects, only notify the listener; the start time
        // and start event come from the first call.
        if (!pageStarted) {
            pageStartTime = System.currentTimeMillis();
            pageStarted = true;

            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(oooo.ooOO0o00(new byte[]{}, 89), oooo.ooOO0o00(new byte[]{}, 116));
                extra.putOpt(ooOO0o00.ooOO0o00(new byte[]{}, 231), 0);
            } catch (Exception ignored) {
            }
            sendEvent(ooOO0o00.ooOO0o00(new byte[]{}, 194), extra);
        }
    }

    /**
     * Called when page finished loading.
     */
    public void onPageFinished(WebView view) {
        if (listener != null) {
            listener.onPageFinished();
        }

        // Keeps a finish time already set by onProgressChanged at 100 percent.
        if (finishTime <= 0) {
            finishTime = System.currentTimeMillis();
        }

        // Injects the script at most once per tracker, and only when tracking is enabled.
        if (view != null && !viewInitialized && trackEnabled) {
            viewInitialized = true;
            WebViewUtils.loadJs(view, ooOO0o00.ooOO0o00(new byte[]{}, 46));
        }

        // Every later finish callback stops here, so the success or failure event goes out once.
        if (reported.get()) return;

        // A prior onError leaves state 3, so the outcome depends on whether an error arrived
        // before the first finish.
        if (loadState != 3) {
            loadState = 2;
        }
        reported.set(true);

        lastActiveTime = System.currentTimeMillis();
        boolean success = loadState == 2;

        if (success) {
            reportEvent(oooo.ooOO0o00(new byte[]{}, 155));
        } else {
            JSONObject extra = new JSONObject();
            try {
                extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 193), errorCode);
                extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 30), errorMessage);
                extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 161), failingUrl);
                extra.putOpt(ooOO0o00.ooOO0o00(new byte[]{}, 167), oooo.ooOO0o00(new byte[]{}, 154));
                extra.putOpt(oooo.ooOO0o00(new byte[]{}, 165), 0);
            } catch (Exception ignored) {
            }
            sendEvent(ooOO0o00.ooOO0o00(new byte[]{}, 93), extra);
        }
    }

    /**
     * Called when error occurred.
     */
    public void onError(int code, String msg, String failingUrl, String currentUrl) {
        if (listener != null) {
            listener.onPageError();
        }

        // Errors while the current URL has the given prefix, or after a successful load, do not
        // mark failure; the error details are still recorded for later events.
        boolean isSystemSchema = currentUrl != null && currentUrl.startsWith(oooo.ooOO0o00(new byte[]{}, 26));
        if (!isSystemSchema && loadState != 2) {
            loadState = 3;
        }

        this.errorCode = code;
        this.errorMessage = msg;
        this.failingUrl = failingUrl;
    }

    /**
     * Called when web page is active
     */
    public void markActive() {
        this.lastActiveTime = System.currentTimeMillis();

        // Gives release a start time even when onPageStarted never fired.
        if (pageStartTime == 0) {
            pageStartTime = System.currentTimeMillis();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public WebLoadTracker setFirstRequestTime(long firstRequestTime) {
        this.firstRequestTime = firstRequestTime;
        return this;
    }

    /**
     * Called when progress changed
     */
    public void onProgressChanged(WebView view, int newProgress) {
        // The first positive progress only starts the timer and returns, so a first callback
        // already at 100 does not set progressDone; a later 100 callback is needed.
        if (startTime == 0 && newProgress > 0) {
            loadState = 1;
            startTime = System.currentTimeMillis();
            return;
        }

        if (newProgress == 100 && !progressDone) {
            progressDone = true;
            finishTime = System.currentTimeMillis();
            // Only for one category, and never after a failure, a timed event is sent when
            // progress reaches 100.
            if (oooo.ooOO0o00(new byte[]{}, 165).equals(category) && loadState != 3) {
                reportEvent(ooOO0o00.ooOO0o00(new byte[]{}, 42));
            }
        }
    }

    /**
     * Report event with timing
     */
    public void reportEvent(String type) {
        if (!trackEnabled) {
            return;
        }

        // For one type and category pair, reportStats is queued through ResourceLoader.preload;
        // pendingTask keeps a strong reference to the runnable until release.
        if (oooo.ooOO0o00(new byte[]{}, 185).equals(type) && oooo.ooOO0o00(new byte[]{}, 55).equals(category)) {

            pendingTask = new Runnable() {
                @Override
                public void run() {
                    runStatsReport(WebLoadTracker.this);
                }
            };
            Runnable runnable = pendingTask;
            ResourceLoader.preload(new ResourceLoader.WeakRunnable(runnable));
        }
        // Example: startTime 1000 and finishTime 3500 give 2500 ms; if startTime was never set the
        // difference is the whole clock value, which the cap below limits to 600000.
        long costMs = finishTime - startTime;
        JSONObject extra = new JSONObject();
        try {
            extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 11), errorCode);
            extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 233), errorMessage);
            extra.put(oooo.ooOO0o00(new byte[]{}, 69), failingUrl);
            extra.putOpt(ooOO0o00.ooOO0o00(new byte[]{}, 86), oooo.ooOO0o00(new byte[]{}, 97));
            extra.putOpt(oooo.ooOO0o00(new byte[]{}, 115), 0);

            // Interaction-to-finish timings are added only when those start times were supplied.
            if (firstTouchTime > 0) {
                extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 140), finishTime - firstTouchTime);
            }
            if (firstRequestTime > 0) {
                extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 212), finishTime - firstRequestTime);
            }
            if (renderId >= 0) {
                extra.put(ooOO0o00.ooOO0o00(new byte[]{}, 34), renderId);
            }

        } catch (Exception ignored) {
        }
        sendTimedEvent(type, extra, Math.min(costMs, 10 * 60 * 1000L));
    }


    /**
     * Send event without duration
     */
    private void sendEvent(String eventType, JSONObject extra) {
        // -1 makes sendTimedEvent leave out the duration field.
        sendTimedEvent(eventType, extra, -1);
    }

    /**
     * Send event with duration
     */
    private void sendTimedEvent(String eventType, JSONObject extra, long duration) {
        if (!trackEnabled) {
            return;
        }

        // Nothing is sent without an ad model or with an empty event type.
        if (adModel != null && !TextUtils.isEmpty(eventType)) {
            JSONObject ext = null;
            // The extra object is nested as a JSON string under one key; with no extra, ext stays
            // null and no duration is attached either.
            if (extra != null) {
                try {
                    ext = new JSONObject();
                    ext.put(ooOO0o00.ooOO0o00(new byte[]{}, 15), extra.toString());
                    // A zero or negative duration is omitted rather than reported.
                    if (duration > 0) {
                        ext.put(oooo.ooOO0o00(new byte[]{}, 222), duration);
                    }
                } catch (JSONException ignored) {
                }
            }

            WebStatsReporter.report(adModel, category, eventType, ext);
        }
    }

    public Map<String, ResourceCache.Stats> getResults() {
        return pendingResults;
    }

    public WebLoadListener getListener() {
        return listener;
    }

    public void setListener(WebLoadListener listener) {
        this.listener = listener;
    }

    public interface ScriptCallback {
        void onProgress(String value);
    }

    /**
     * Held weakly, so the caller must keep the callback alive for progress updates to reach it.
     */
    public void setCallback(ScriptCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    /**
     * Returns this so setters can be chained; must be true before any gated event is sent.
     */
    public WebLoadTracker setTrackEnabled(boolean enable) {
        this.trackEnabled = enable;
        return this;
    }

    public void setCategory(String category) {
        // Null or empty values are ignored and the previous category stays.
        if (TextUtils.isEmpty(category)) return;
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }

    /**
     * A positive value lets reportPageLoad report even while the tracker is marked ready, and
     * serves as a duration start point.
     */
    public void setLastLoadTime(long loadTime) {
        this.lastLoadTime = loadTime;
    }

    public WebLoadTracker setFirstTouchTime(long firstTouchTime) {
        this.firstTouchTime = firstTouchTime;
        return this;
    }

    public WebLoadTracker setRenderId(long renderId) {
        this.renderId = renderId;
        return this;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }
}
