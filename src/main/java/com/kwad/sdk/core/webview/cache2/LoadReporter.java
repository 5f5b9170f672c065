/*
 * Gathers per-page load timings in a shared map of JSON objects and turns them into analytics
 * events through CommercialLogger. Callers first record marks with recordPageLoad,
 * putResourceTime, putResourceLoad and putTimestamp, each keyed by a page key. handleLoadResult
 * later merges the final page data, sends a success or failure event and drops the page's entry.
 * The hybrid-package methods instead report download and load results straight from an ApkInfo or
 * from explicit arguments, without touching the map.
 */
package com.kwad.sdk.core.webview.cache2;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.H5PreloadManager;
import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class LoadReporter {
    /**
     * Maps a page key to the JSON object that gathers that page's marks; an entry lasts until
     * handleLoadResult or reportWebViewLoad removes it.
     */
    public final static Map<String, JSONObject> statsCache = new HashMap<>();
    /**
     * Starts true and is set false by the first recordPageLoad call, so only the first page
     * recorded in the process is tagged as first.
     */
    public static boolean firstLoad = true;

    public static final class LoadPayload {
        public String msg;
    }

    public static void recordPageLoad(String pageUrl) {
        JSONObject orCreateStats = getOrCreateStats(pageUrl);
        long initTime = H5PreloadManager.getInstance().getInitTime();
        // Gives the milliseconds since the preload manager's init time, or -1 when that time is
        // zero or negative; for example, init at 1000 and now at 1500 gives 500.
        long currentTimeMillis = initTime <= 0L ? -1L : System.currentTimeMillis() - initTime;
        JsonUtils.putValue(orCreateStats, NativeStringDecoder.decodeString(new byte[]{}, 225), System.currentTimeMillis());
        JsonUtils.putValue(orCreateStats,NativeStringDecoder.decodeString(new byte[]{
        }, 199), currentTimeMillis);
        // Stores 1 for the first recorded page and 2 for every page after it.
        JsonUtils.putValue(orCreateStats,  NativeStringDecoder.decodeString(new byte[]{}, 126), firstLoad ? 1 : 2);
        firstLoad = false;
    }

    public static void putResourceTime(String pageUrl, String timeNumber, String url) {
        // When the URL contains one marker, only the text after the last occurrence of another
        // marker is kept as the resource name; otherwise the whole URL is used.
        String substring = url.contains(NativeStringDecoder.decodeString(new byte[]{
        }, 72)) ? url.substring(url.lastIndexOf(NativeStringDecoder.decodeString(new byte[]{}, 144)) + 1) : url;
        JSONObject orCreateStats = getOrCreateStats(pageUrl);
        StringBuilder appendDecodedSimple1 = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{
        }, 160));
        appendDecodedSimple1.append(timeNumber);
        // The key joins a fixed prefix, timeNumber and the resource name, so each resource gets
        // its own timestamp, and a repeat call with the same values overwrites it.
        JsonUtils.putValue(orCreateStats, CommonUtils.appendDecodedStringTwo(new byte[]{}, 42, appendDecodedSimple1, substring),
                System.currentTimeMillis());
    }

    /**
     * Works like putResourceTime but with different markers and a different key prefix, so load
     * marks and time marks for one resource stay under separate keys.
     */
    public static void putResourceLoad(String pageUrl, String timeNumber, String url) {
        String substring = url.contains(NativeStringDecoder.decodeString(new byte[]{
        }, 102)) ? url.substring(url.lastIndexOf(StringDecodeKt.decodeString(new byte[]{}, 186)) + 1) : url;
        JSONObject orCreateStats = getOrCreateStats(pageUrl);
        StringBuilder appendDecodedSimple1 = new StringBuilder(StringDecodeKt.decodeString(new byte[]{
        }, 172));
        appendDecodedSimple1.append(timeNumber);
        JsonUtils.putValue(orCreateStats, CommonUtils.appendDecodedStringTwo(new byte[]{}, 128, appendDecodedSimple1, substring),
                System.currentTimeMillis());
    }

    /**
     * Stores the current time under a fixed prefix plus name; calling again with the same name
     * overwrites the earlier time.
     */
    public static void putTimestamp(String pageUrl, String name) {
        JSONObject orCreateStats = getOrCreateStats(pageUrl);
        StringBuilder apd13 = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{
        }, 234));
        apd13.append(name);
        JsonUtils.putValue(orCreateStats, apd13.toString(), System.currentTimeMillis());
    }

    public static void handleLoadResult(String pageUrl, String extra, String msg, String loadMs) {
        // Stats are looked up by extra, not by pageUrl; pageUrl is only the URL that gets
        // reported.
        JSONObject orCreateStats = getOrCreateStats(extra);
        StringBuilder appendThreeStrings = new StringBuilder(StringDecodeKt.decodeString(new byte[]{
        }, 232));
        appendThreeStrings.append(msg);
        JsonUtils.putValue(orCreateStats, appendThreeStrings.toString(), System.currentTimeMillis());
        // Only a message equal to one fixed value ends the page's tracking. Any other message just
        // adds a timestamp and leaves the entry in place.
        if (msg.equals(StringDecodeKt.decodeString(new byte[]{
        }, 67)) && !TextUtils.isEmpty(loadMs)) {
            try {
                JSONObject jSONObject = new JSONObject(loadMs);
                int optInt = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 49));
                String optString = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 40), "");
                String optString2 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 98), "");
                // This field holds a JSON string whose keys are copied into the page stats,
                // overwriting any marks of the same name.
                if (!TextUtils.isEmpty(optString2)) {
                    JSONObject jSONObject2 = new JSONObject(optString2);
					Iterator<String> keys = jSONObject2.keys();
					while (keys.hasNext()) {
						String next = keys.next();
						orCreateStats.put(next, jSONObject2.opt(next));
					}
                }
                // With an empty pageUrl nothing is reported, yet the finally block still drops the
                // entry; the entry is also dropped when parsing throws.
                if (!TextUtils.isEmpty(pageUrl)) {
                    // A flag of 1 sends a success report carrying the stats stored under extra;
                    // any other value sends a failure report with the parsed reason.
                    if (optInt == 1) {
                        reportLoadSuccess(pageUrl, extra);
                    } else {
                        reportLoadFailure(pageUrl, optString);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            } finally {
                removeStats(extra);
            }
        }
    }

    private static void reportLoadSuccess(String pageUrl, String extra) {
        reportWebViewLoad(pageUrl, extra, 1, "");
    }

    /**
     * Passes an empty extra, so reportWebViewLoad reads and removes the stats stored under the
     * empty key rather than under the page's own key.
     */
    public static void reportLoadFailure(String pageUrl, String failReason) {
        reportWebViewLoad(pageUrl,"", 2, failReason);
    }

    public static void reportHybridLoad(ApkInfo apkInfo, int loadState) {
        // The ApkInfo file-size field holds the start time set by PackageDownloader.download, so
        // this difference is the time since the download began.
        long currentTimeMillis = System.currentTimeMillis() - apkInfo.getFileSize();
        CommercialLogger.report(NativeStringDecoder.decodeString(new byte[]{
			}, 227),  new HybridLoadMsg()
			.setSceneId(apkInfo.packageName)
			.setH5Version(apkInfo.version)
			.setLoadType(apkInfo.loadType)
			.setState(loadState)
			.setPackageUrl(apkInfo.packageUrl)
			.setInterval(String.valueOf(currentTimeMillis)));
    }

    public static void reportHybridFailure(ApkInfo apkInfo, int loadState, int failState, String failReason) {
        // Always reports state 0 together with the given fail state, and uses the same interval as
        // reportHybridLoad.
        long currentTimeMillis = System.currentTimeMillis() - apkInfo.getFileSize();
        CommercialLogger.report(StringDecodeKt.decodeString(new byte[]{
			}, 163), new HybridLoadMsg()
			.setSceneId(apkInfo.packageName)
			.setH5Version(apkInfo.version)
			.setLoadType(apkInfo.loadType)
			.setState(0)
			.setPackageUrl(apkInfo.packageUrl)
			.setFailState(failState)
			.setInterval(String.valueOf(currentTimeMillis))
			.setFailReason(failReason));
    }

    public static void reportHybridLoadResult(String str,String pkgName ,int i,String failReason, long useDuration) {
		String event4 = NativeStringDecoder.decodeString(new byte[]{
			}, 55);
			// State 2 chooses a second event name; every other state uses the first.
			if(i == 2){
				event4 = NativeStringDecoder.decodeString(new byte[]{
					}, 39);
				}
		long duration = useDuration;
		// Durations above one minute or below zero are sent as -1; for example, 75000 becomes -1
		// while 4200 is kept.
		if (useDuration > 60000L || useDuration < 0) {
			duration = -1L;
		}
        CommercialLogger.reportEvent(event4, new HybridLoadMsg()
			.setSceneId(pkgName)
			.setUrl(str)
			.setState(i)
			.setInterval(String.valueOf(duration))
			.setFailReason(failReason));
    }

    private static void reportWebViewLoad(String url, String extra, int state, String failReason) {
        long currentTimeMillis;
        String event1 = StringDecodeKt.decodeString(new byte[]{
			}, 202);
			if(state == 2){
				event1 = NativeStringDecoder.decodeString(new byte[]{
					}, 164);
				}
        String str = "";
        // Interval codes: -3 when no stats exist for extra, -2 when the stats lack a positive
        // start mark, -1 when the elapsed time is over 100 s or negative, and otherwise the
        // elapsed milliseconds. For example, a start of 10000 and a current time of 12500 give
        // 2500.
        JSONObject orCreateStats = statsCache.get(extra);
        if (null == orCreateStats) {
            currentTimeMillis = -3L;
        } else {
            long optLong = orCreateStats.optLong(NativeStringDecoder.decodeString(new byte[]{}, 124));
            if (optLong <= 0) {
                currentTimeMillis = -2L;
            } else {
                long currentTimeMillis2 = System.currentTimeMillis() - optLong;
                currentTimeMillis = currentTimeMillis2 <= 100000L ? (currentTimeMillis2 < 0) ? -1L : currentTimeMillis2 : -1L;
            }
        }
        if (null != orCreateStats) {
            // The whole stats object is sent as JSON text in the cost-time field.
            str = orCreateStats.toString();
        }
        CommercialLogger.report(event1, new WebViewLoadMsg().setUrl(url)
			.setState(state)
			.setCostTime(str)
			.setInterval(String.valueOf(currentTimeMillis))
			.setFailReason(failReason));
        // Removed after reporting, so the next load under the same key starts with empty stats.
        removeStats(extra);
    }

    /**
     * Creates and stores an empty object the first time a key is used, so writers never get null
     * back.
     */
    private static JSONObject getOrCreateStats(String str) {
        JSONObject jSONObject = statsCache.get(str);
        if (jSONObject == null) {
            jSONObject = new JSONObject();
            statsCache.put(str, jSONObject);
        }
        return jSONObject;
    }

    private static void removeStats(String str) {
        statsCache.remove(str);
    }
}
