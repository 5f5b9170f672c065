// Stand-in for the Pangle SDK's own missing internals: the ad event reporter that the SDK's
// show, click, video and error paths call (written from its callers). The SDK's log uploader
// can't be had: each event is built as JSON (ad id, tag, label, extras) and kept in a short
// in-process queue (recentEvents) in place of being sent.
package com.bytedance.sdk.openadsdk.core.report;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AdEventReporter {
    private static final int MAX_EVENTS = 200;
    private static final List<JSONObject> EVENTS = new ArrayList<>();
    /** Events reported since start. */
    public static volatile int sendCount;

    private AdEventReporter() {
    }

    /** The latest reported events, oldest first. */
    public static synchronized List<JSONObject> recentEvents() {
        return new ArrayList<>(EVENTS);
    }

    private static JSONObject send(AdModel ad, String tag, String label, Object extra, JsonCallback callback) {
        JSONObject event = new JSONObject();
        try {
            event.put("tag", tag);
            event.put("label", label);
            if (ad != null) {
                event.put("ad", ad.toString());
            }
            if (extra instanceof Map) {
                event.put("extra", new JSONObject((Map<?, ?>) extra));
            } else if (extra != null) {
                event.put("extra", extra instanceof Throwable ? extra.toString() : extra);
            }
            if (callback != null) {
                callback.populate(event);
            }
        } catch (Exception ignored) {
            // an event that can't be built is dropped, as a report never breaks the ad flow
        }
        synchronized (AdEventReporter.class) {
            EVENTS.add(event);
            if (EVENTS.size() > MAX_EVENTS) {
                EVENTS.remove(0);
            }
            sendCount++;
        }
        return event;
    }

    public static void reportEvent(AdModel ad, String tag, String label) { send(ad, tag, label, null, null); }
    public static void reportEvent(AdModel ad, String tag, String label, String value) { send(ad, tag, label, value, null); }
    public static void reportEvent(AdModel ad, String tag, String label, JSONObject extra) { send(ad, tag, label, extra, null); }
    public static void reportEvent(AdModel ad, String tag, String label, Map<String, Object> extra) { send(ad, tag, label, extra, null); }
    public static void reportSimple(AdModel ad, String tag, String label) { send(ad, tag, label, null, null); }
    public static void reportFailure(AdModel ad, String tag, String label) { send(ad, tag, label, null, null); }
    public static void reportTwoStrings(AdModel ad, String tag, String label) { send(ad, tag, label, null, null); }
    public static void reportError(AdModel ad, String tag, String label, Throwable error) { send(ad, tag, label, error, null); }
    public static void reportResult(AdModel ad, String tag, String label, Throwable error) { send(ad, tag, label, error, null); }
    public static void report(AdModel ad, String tag, String label, Throwable error) { send(ad, tag, label, error, null); }
    public static void reportEventWithValue(AdModel ad, String tag, String label, String value) { send(ad, tag, label, value, null); }
    public static void reportStringExtra(AdModel ad, String tag, String label, String value) { send(ad, tag, label, value, null); }
    public static void reportEventWithParams(AdModel ad, String tag, String label, Map<String, Object> extra) { send(ad, tag, label, extra, null); }
    public static void reportCommonParams(AdModel ad, String tag, String label, Map<String, Object> extra) { send(ad, tag, label, extra, null); }
    public static void reportWithExtra(AdModel ad, String tag, String label, Map<String, Object> extra) { send(ad, tag, label, extra, null); }
    public static void reportMapS(AdModel ad, String tag, String label, Map extra) { send(ad, tag, label, extra, null); }
    public static void reportMapUv(AdModel ad, String tag, String label, Map<String, Object> extra) { send(ad, tag, label, extra, null); }
    public static void reportJsonS(AdModel ad, String tag, String label, JSONObject extra) { send(ad, tag, label, extra, null); }
    public static void reportJsonPayloadS(AdModel ad, String tag, JSONObject extra) { send(ad, tag, null, extra, null); }
    public static void reportJsonValue(AdModel ad, String tag, JSONObject extra) { send(ad, tag, null, extra, null); }
    public static void reportWithContext(Context context, AdModel ad, String tag, String label, JSONObject extra) { send(ad, tag, label, extra, null); }
    public static void reportLongValue(AdModel ad, String tag, String label, long value) { send(ad, tag, label, value, null); }
    public static void reportEventTime(AdModel ad, String tag, String label, long value) { send(ad, tag, label, value, null); }
    public static void reportPlayTime(AdModel ad, String tag, long value) { send(ad, tag, null, value, null); }
    public static void reportInteger(AdModel ad, String tag, int value) { send(ad, tag, null, value, null); }
    public static void reportLongString(AdModel ad, String tag, long value, String text) { send(ad, tag, text, value, null); }
    public static void reportJsonLong(AdModel ad, String tag, long value, JSONObject extra, String eventType) { send(ad, tag, eventType, extra, null); }
    public static void reportThreeFields(AdModel ad, String tag, int code, String first, String second) { send(ad, tag, first, second, null); }
    public static void reportVideo(AdModel ad, String tag, int code, int subCode, int status, boolean flag) { send(ad, tag, null, code, null); }
    public static void reportShow(AdModel ad, String tag, Map<String, Object> extra, Double price) { send(ad, tag, null, extra, null); }
    /** The show report of a click-checked ad: the tag, the ad, its play type and extras are kept. */
    public static void reportAdShow(String tag, com.bytedance.sdk.openadsdk.core.config.AdModel2 ad,
                                    com.bytedance.sdk.openadsdk.core.config.AdConfig info, String playType,
                                    boolean flag, Map<String, Object> extra, int triggerMode, boolean videoAd) {
        send(ad, tag, playType, extra, null);
    }
    public static void reportShowDuration(long duration, AdModel ad) { send(ad, null, null, duration, null); }
    public static void reportSkipDuration(long duration, AdModel ad) { send(ad, null, null, duration, null); }
    public static void reportFromJson(JSONObject source, JSONObject extra) { send(null, null, null, extra, null); }
    public static void sendEventWithCallback(AdModel ad, String tag, String label, JsonCallback callback) { send(ad, tag, label, null, callback); }
    /** A video event (report.stats.VideoEventReporter): its parameters and the callback's fields are kept. */
    public static void sendEventWithJsonAndCallback(AdModel ad, String tag, String label, JSONObject params, JsonCallback callback) { send(ad, tag, label, params, callback); }
    /** An event without an ad (core.frequency.BlurImageSender): the tag, label and the callback's fields are kept. */
    public static void sendEvent(String tag, String label, String first, String second, JsonCallback callback) { send(null, tag, label, null, callback); }

    /** Adds the ad slot's tag to an event's JSON. */
    public static void addSlotTag(AdModel ad, String tag, JSONObject event) {
        if (event != null && tag != null) {
            try {
                event.put("tag", tag);
            } catch (Exception ignored) {
                // a tag that can't be added is left out
            }
        }
    }

    /** A playable ad's report, sent from a worker in the SDK; here recorded at once. */
    public static void postPlayableReportTask(AdModel ad, String tag, Map<String, Object> params, Double value) { send(ad, tag, null, params, null); }
    /** A reward screen's event with its JSON (RewardTrackingHelper); recorded as the others. */
    public static void sendEventJson(AdModel ad, String tag, String label, JSONObject extra) { send(ad, tag, label, extra, null); }

    // (for widget.webclient.AdWebViewClient)
    public static void reportTag(AdModel ad, String tag, String label) { send(ad, tag, label, null, null); }

    // (for core.component.preload.NativeVideoAdController/AdPreloader) recorded as the others
    public static void reportComplex(AdModel ad, String tag, String label, long value, int code, Map<String, Object> extra) { send(ad, tag, label, extra, null); }
    public static void reportMap(AdModel ad, String tag, String label, Map<String, Object> extra) { send(ad, tag, label, extra, null); }
    /** A load's result with the time it took since the load started. */
    public static void reportTimedEvent(AdModel ad, String tag, long startTime) { send(ad, tag, null, System.currentTimeMillis() - startTime, null); }
}
