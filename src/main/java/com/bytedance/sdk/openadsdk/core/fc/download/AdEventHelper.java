/*
 * Forwards download-related ad events to the SDK reporter after checking them against fixed
 * decoded keys. A caller builds a ReportTask from a DownloadEvent through create. The constructor
 * pulls a JsBridgeModel and its AdModel2 out of a JSON string nested in the event's ext JSON and,
 * on newer SDK versions, refreshes the model's record from the event params. run first offers the
 * event to a host hook, which may consume it, and otherwise reports through AdEventReporter only
 * when shouldSkip accepts the tag.
 */
package com.bytedance.sdk.openadsdk.core.fc.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.event.jsbridge.model.JsBridgeModel;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.function.Function;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventHelper {
    /**
     * True only for a non-empty label equal to one of the decoded constants; the isEmpty check
     * runs first so equals is never reached with a null label, and the chain stops at the first
     * match.
     */
    private static boolean isKnownKey(String label) {
        return !TextUtils.isEmpty(label)
                && (NativeStringDecoder.decodeString(new byte[]{}, 144).equals(label)
                || StringDecodeKt.decodeString(new byte[]{}, 23).equals(label)
                || NativeStringDecoder.decodeString(new byte[]{}, 104).equals(label)
                || NativeStringDecoder.decodeString(new byte[]{}, 175).equals(label)
                || NativeStringDecoder.decodeString(new byte[]{}, 253).equals(label)
                || StringDecodeKt.decodeString(new byte[]{}, 235).equals(label)
                || StringDecodeKt.decodeString(new byte[]{}, 244).equals(label)
                || StringDecodeKt.decodeString(new byte[]{}, 65).equals(label)
                || NativeStringDecoder.decodeString(new byte[]{}, 143).equals(label)
                || StringDecodeKt.decodeString(new byte[]{}, 0).equals(label)
                || StringDecodeKt.decodeString(new byte[]{}, 120).equals(label)
                || NativeStringDecoder.decodeString(new byte[]{}, 165).equals(label)
                || NativeStringDecoder.decodeString(new byte[]{}, 243).equals(label)
                || NativeStringDecoder.decodeString(new byte[]{}, 238).equals(label)
                || StringDecodeKt.decodeString(new byte[]{}, 120).equals(label)
                || NativeStringDecoder.decodeString(new byte[]{}, 231).equals(label)
                || NativeStringDecoder.decodeString(new byte[]{}, 92).equals(label)
                || StringDecodeKt.decodeString(new byte[]{}, 242).equals(label)
                || NativeStringDecoder.decodeString(new byte[]{}, 217).equals(label)
                || NativeStringDecoder.decodeString(new byte[]{}, 166).equals(label));
    }

    /**
     * shouldSkip uses this to decide whether run reports a given tag.
     */
    public static boolean isTrackedKey(String label) {
        return isKnownKey(label);
    }

    /**
     * Returns null when extHost is null, when the field is missing or empty (optString gives an
     * empty string), or when its text is not valid JSON, which is logged rather than thrown.
     */
    public static JSONObject parseExtJson(JSONObject extHost) {
        if (extHost != null) {
            String raw = extHost.optString(NativeStringDecoder.decodeString(new byte[]{}, 28));
            if (!TextUtils.isEmpty(raw)) {
                try {
                    return new JSONObject(raw);
                } catch (JSONException jsonParse) {
                    LogUtils.e(jsonParse);
                }
            }
        }
        return null;
    }

    /**
     * Null or empty messages give false; otherwise true when the decoded substring appears
     * anywhere in the message.
     */
    public static boolean containsKeyword(String msg) {
        if (TextUtils.isEmpty(msg)) return false;
        return msg.contains(StringDecodeKt.decodeString(new byte[]{}, 254));
    }

    /**
     * All parsing happens in the constructor, on the caller's thread; run only reads the prepared
     * fields, so a task can be handed to a pool afterwards.
     */
    public static class ReportTask extends NamedRunnable {
        private JsBridgeModel cacheInfo;
        private AdModel2 cacheData;
        /**
         * Read once at construction, so a hook installed later does not reach tasks already built.
         */
        private Function<SparseArray<Object>, Object> hookFunction;
        private DownloadEvent request;
        /**
         * When true, run reports no matter what the tag is.
         */
        private boolean skipFilter = false;

        private ReportTask(DownloadEvent extra, boolean skip) {
            super(StringDecodeKt.decodeString(new byte[]{}, 63));
            this.request = extra;
            this.skipFilter = skip;
            hookFunction = GlobalConfig.getInstance().getHookFunction();

            // These early returns leave cacheInfo and cacheData null, which later makes run stop
            // before reporting.
            if (this.request == null || this.request.getExtJson() == null) return;

            JSONObject photoJson = this.request.getExtJson();
            if (photoJson == null) return;
            // The field holds JSON as text, so it is parsed again into extObj below.
            String ext = photoJson.optString(StringDecodeKt.decodeString(new byte[]{}, 125));
            if (TextUtils.isEmpty(ext)) return;

            try {
                JSONObject extObj = new JSONObject(ext);
                JSONObject json = extObj.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 101));
                cacheInfo = JsBridgeModel.parse(json);
                if (cacheInfo == null) {
                    return;
                }
                // Tag and label come from the request, not from the bridge JSON.
                cacheInfo.setEventTag(this.request.getTag());
                cacheInfo.setLabel(this.request.getLabel());
                cacheData = cacheInfo.model;
                // Below version 4400 the model is kept exactly as parsed, with no record refresh.
                if (SdkConstants.versionCode < 4400) return;
                JSONObject extra2 = this.request.getParams();
                if (extra2 == null)
                    return;
                if (cacheData == null) return;
                // Refresh the stored record from the latest params unless it is unchanged
                JSONObject recordJson = cacheData.getRecordJson();
                // Skips the refresh when the params describe the record already stored in the
                // model.
                if (isSameRecord(extra2, recordJson)) {
                    return;
                }
                cacheData.setRecord(extra2.toString());
                // optLong gives 0 when the key is missing, so the stored track id becomes the
                // string "0".
                cacheData.setTrackId(String.valueOf(extra2.optLong(StringDecodeKt.decodeString(new byte[]{}, 77))));
                recordJson = cacheData.toJson();
                // Writes the updated model back into the bridge object and reparses it, so
                // cacheInfo and cacheData are rebuilt from the refreshed record.
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 218), recordJson);
                JsBridgeModel reparsed = JsBridgeModel.parse(json);
                // On failure the first model stays in use; its record and track id were already
                // changed in place above.
                if (reparsed == null) {
                    return;
                }
                cacheInfo = reparsed;
                cacheInfo.setLabel(this.request.getLabel());
                String tag = this.request.getTag();
                String label = this.request.getLabel();
                // The request is rebuilt with the same tag and label, the refreshed record JSON
                // and the original ext object.
                request = DownloadEvent.builder().tag(tag).label(label).ext(recordJson).json(photoJson);
                cacheData = cacheInfo.model;
            } catch (Exception ignore) {
            }
        }

        private Context getContext() {
            return SdkContext.getContext();
        }

        /**
         * Factory for the private constructor; the skip flag becomes skipFilter.
         */
        public static ReportTask create(DownloadEvent extra, boolean skip) {
            return new ReportTask(extra, skip);
        }

        @Override
        public void run() {
            try {
                if (request == null) return;
                String eventTag = request.getTag();
                LogUtils.d(NativeStringDecoder.decodeString(new byte[]{}, 45), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 111)).append(request.getLabel()).append(StringDecodeKt.decodeString(new byte[]{}, 56)).append(eventTag).toString());
                // The bridge model's tag replaces the request tag for the hook call only when it
                // is non-empty.
                if (cacheInfo != null && !TextUtils.isEmpty(cacheInfo.eventTag)) {
                    eventTag = cacheInfo.eventTag;
                }
                // Let the host intercept the report; a true result consumes it
                if (hookFunction != null) {
                    // cacheData.toJson() is called here unguarded; when cacheData is null it
                    // throws, and the outer catch ends run with nothing reported.
                    ParamsBuilder builder = new ParamsBuilder()
                            .put(NativeStringDecoder.decodeString(new byte[]{}, 148), eventTag)
                            .put(NativeStringDecoder.decodeString(new byte[]{}, 82), request.getLabel())
                            .put(StringDecodeKt.decodeString(new byte[]{}, 82), cacheData.toJson().toString());
                    // A type-2 request that expects a Boolean result, with the parameters in slot
                    // 0.
                    SparseArray<Object> requestParams = RequestBuilder.builder().type(2)
                            .resultType(Boolean.class)
                            .param(0, builder)
                            .build();
                    Object result = hookFunction.apply(requestParams);
                    // Only a non-null true consumes the event; null or false falls through to
                    // normal reporting.
                    if (result != null && ((Boolean) result)) {
                        return;
                    }
                }
                // Reporting needs both models and a non-empty tag and label on the request.
                if (cacheInfo == null || cacheData == null
                        || TextUtils.isEmpty(request.getTag())
                        || TextUtils.isEmpty(request.getLabel()))
                    return;
                // A null result here makes the remove call below throw, and the outer catch then
                // drops the event.
                JSONObject parsedExt = parseExtJson(request.getExtJson());
                String bridgeTag = cacheInfo.eventTag;
                // Reports only when shouldSkip returns true; any other tag ends run silently.
                if (shouldSkip(request.getTag())) {
                    String type = request.getLabel();
                    // One label value is never reported even when the tag passes.
                    if (NativeStringDecoder.decodeString(new byte[]{}, 255).equals(type)) return;
                    parsedExt.remove(NativeStringDecoder.decodeString(new byte[]{}, 66));
                    // putOpt leaves the key out when buildTag returns null.
                    parsedExt.putOpt(StringDecodeKt.decodeString(new byte[]{}, 102), AdConfig2.buildTag(cacheData));
                    // The report uses the bridge model's tag, while the filter above checked the
                    // request's tag.
                    AdEventReporter.reportJsonS(cacheData, bridgeTag, request.getLabel(), parsedExt);
                }
            } catch (Throwable ignore) {
            }
        }

        /**
         * Both ids and both track ids must be non-zero and equal; only then are the record strings
         * compared, falling back to the other string pair when either record is empty. For
         * example, ids 5 and 5, track ids 7 and 7, and records "" and "x" make the result depend
         * on json1 equalling json2. A null argument gives false.
         */
        private boolean isSameRecord(JSONObject e1, JSONObject e2) {
            if (e1 == null || e2 == null) return false;
            long id1 = e1.optLong(StringDecodeKt.decodeString(new byte[]{}, 149));
            long id2 = e2.optLong(NativeStringDecoder.decodeString(new byte[]{}, 196));
            String json1 = e1.optString(NativeStringDecoder.decodeString(new byte[]{}, 147));
            String json2 = e2.optString(NativeStringDecoder.decodeString(new byte[]{}, 129));
            long trackId1 = e1.optLong(StringDecodeKt.decodeString(new byte[]{}, 214));
            long trackId2 = e2.optLong(NativeStringDecoder.decodeString(new byte[]{}, 225));
            String record1 = e1.optString(StringDecodeKt.decodeString(new byte[]{}, 74));
            String record2 = e2.optString(StringDecodeKt.decodeString(new byte[]{}, 42));
            if (id1 == 0 || id1 != id2 || trackId1 == 0 || trackId1 != trackId2) {
                return false;
            }
            if (TextUtils.isEmpty(record1) || TextUtils.isEmpty(record2)) {
                return TextUtils.equals(json1, json2);
            }
            return TextUtils.equals(record1, record2);
        }

        /**
         * True when skipFilter is set or the tag is a known key; run uses it as the gate for
         * reporting.
         */
        private boolean shouldSkip(String tag) {
            return skipFilter || isTrackedKey(tag);
        }
    }
}
