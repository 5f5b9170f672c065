/*
 * Sends a one-event statistics report built from device, app and package parameters as JSON by
 * POST. upload reads the package params from the core config and stops early when they are absent
 * or lack a required key. It then has buildPayload assemble the body, turns it into bytes and
 * posts it through Transport. Device and app fields are built once into the shared static
 * cachedInfo and reused by every later payload, while the timestamp and the event entry are
 * rebuilt on each call.
 */
package com.bytedance.vf.report2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.monitor.core.SdkGlobals;
import com.bytedance.activitystats.device.DebugLog;
import com.bytedance.vf.metrics.ReportParams;
import com.bytedance.vf.report.NetRequest;
import com.bytedance.vf.report.Transport;
import com.natives.codec.strings.NativeStringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地统计 上报实现
 */
public class EventReporter {
    /**
     * Null until the first buildPayload call fills it, then reused as is; values taken from
     * packPrams therefore reflect that first call only, and if building throws partway, the fields
     * added so far stay and are never rebuilt.
     */
    private static volatile JSONObject cachedInfo;

    public static void upload(Callback2 callback2) {
        Map<String, Object> packPrams = SdkGlobals.getCoreConfig().getPackageParams();

        // Without this key no request is made at all.
        if (packPrams == null || packPrams.get(NativeStringDecoder.decodeString(new byte[]{}, 186)) == null) {
            return;
        }

        try {
            JSONObject payload = buildPayload(packPrams);
            // getBytes takes a charset name here; an unsupported name throws, which the catch
            // below absorbs.
            byte[] data = payload.toString().getBytes(NativeStringDecoder.decodeString(new byte[]{}, 148));
            String prefix = Transport.getBaseUrl(packPrams);
            StringBuilder builder = new StringBuilder(prefix);
            // The URL is the base URL, a fixed piece and the value of another param;
            // StringBuilder.append(Object) writes a missing value as the text "null".
            builder.append(NativeStringDecoder.decodeString(new byte[]{}, 127)).append(packPrams.get(NativeStringDecoder.decodeString(new byte[]{}, 36)));
            NetRequest netRequest = new NetRequest.Builder().url(builder.toString())
                    .post(true)
                    .body(data)
                    .build();

            // Any failure while building or sending is swallowed, so callers never learn whether
            // the report went out.
            Transport.send(netRequest);
        } catch (Throwable th) {
        }
    }

    /**
     * Returns the release string unchanged when it already contains a fixed substring; otherwise
     * it hands a builder seeded with the release to CommonUtils.appendDecodedOnly and returns its
     * result.
     */
    private static String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        if (release.contains(NativeStringDecoder.decodeString(new byte[]{}, 16))) {
            return release;
        }
        StringBuilder builder = CommonUtils.newBuilderFrom(release);
        return CommonUtils.appendDecodedOnly(new byte[]{}, 224, builder);
    }

    private static JSONObject buildPayload(Map packPrams) throws JSONException {
        JSONObject root = new JSONObject();
        Context context;
        root.put(NativeStringDecoder.decodeString(new byte[]{}, 146), StringDecodeKt.decodeString(new byte[]{}, 184));
        // Only the first call builds the cached object; later calls skip straight to the per-call
        // fields.
        if (cachedInfo == null) {
            // If this context is null, the NullPointerException at getPackageName is caught and
            // the cache keeps only the fields put before it.
            context = SdkGlobals.getAppContext();
            try {
                cachedInfo = new JSONObject();
                cachedInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 183), StringDecodeKt.decodeString(new byte[]{}, 137));
                cachedInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 213), NativeStringDecoder.decodeString(new byte[]{}, 235));
                cachedInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 83), NativeStringDecoder.decodeString(new byte[]{}, 8));
                cachedInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 110), getOsVersion());
                cachedInfo.put(StringDecodeKt.decodeString(new byte[]{}, 61), Build.VERSION.SDK_INT);
                cachedInfo.put(StringDecodeKt.decodeString(new byte[]{}, 132), NativeStringDecoder.decodeString(new byte[]{}, 98));
                cachedInfo.put(StringDecodeKt.decodeString(new byte[]{}, 178), 137);
                cachedInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 207), 137);
                cachedInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 247), NativeStringDecoder.decodeString(new byte[]{}, 10));
                String model = Build.MODEL;
                String brand = Build.BRAND;
                // Merges brand into model, for example brand "acme" and model "X1" give "acme X1",
                // while model "acme X1" stays as is; contains is case-sensitive, so "Acme X1"
                // would become "acme Acme X1".
                if (model == null) {
                    model = brand;
                } else if (brand != null && !model.contains(brand)) {
                    model = brand + " " + model;
                }
                cachedInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 223), model);
                cachedInfo.put(StringDecodeKt.decodeString(new byte[]{}, 54), brand);
                cachedInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 44), Build.MANUFACTURER);
                if (packPrams != null) {
                    // String.valueOf turns a missing entry into the text "null", whereas the raw
                    // puts below drop the key, since JSONObject.put with a null value removes it.
                    String stringParam = String.valueOf(packPrams.get(StringDecodeKt.decodeString(new byte[]{}, 158)));
                    cachedInfo.put(StringDecodeKt.decodeString(new byte[]{}, 77), stringParam);
                    cachedInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 214), packPrams.get(NativeStringDecoder.decodeString(new byte[]{}, 142)));
                    cachedInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 101), packPrams.get(NativeStringDecoder.decodeString(new byte[]{}, 85)));
                    cachedInfo.put(StringDecodeKt.decodeString(new byte[]{}, 18), packPrams.get(StringDecodeKt.decodeString(new byte[]{}, 220)));
                    cachedInfo.put(StringDecodeKt.decodeString(new byte[]{}, 130), packPrams.get(NativeStringDecoder.decodeString(new byte[]{}, 235)));
                    cachedInfo.put(StringDecodeKt.decodeString(new byte[]{}, 142), packPrams.get(NativeStringDecoder.decodeString(new byte[]{}, 161)));
                }
                // The helper's device id is only set once DeviceIdTask succeeds, so a payload
                // built before that caches whatever the helper held then.
                cachedInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 143), SdkGlobals.getHelper().getDeviceId());
                String packageName = context.getPackageName();
                cachedInfo.put(StringDecodeKt.decodeString(new byte[]{}, 155), packageName);
                cachedInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 12), context.getApplicationInfo().name);
                putExtras(cachedInfo);
            } catch (Exception ignored) {
            }
        }

        // Seconds here and milliseconds at the event time come from two separate clock reads, so
        // they can differ slightly.
        long now = System.currentTimeMillis() / 1000;
        root.put(NativeStringDecoder.decodeString(new byte[]{}, 201), cachedInfo);
        root.put(NativeStringDecoder.decodeString(new byte[]{}, 181), now);

        JSONArray events = new JSONArray();
        JSONObject object = new JSONObject();

        long time = System.currentTimeMillis();
        object.put(NativeStringDecoder.decodeString(new byte[]{}, 138), time);
        object.put(StringDecodeKt.decodeString(new byte[]{}, 153), 10001);
        object.put(NativeStringDecoder.decodeString(new byte[]{}, 162), UUID.randomUUID().toString());
        // A new formatter per call, using the default time zone; Locale.US keeps digits and names
        // independent of device language.
        SimpleDateFormat formater = new SimpleDateFormat(NativeStringDecoder.decodeString(new byte[]{}, 15), Locale.US);
        object.put(StringDecodeKt.decodeString(new byte[]{}, 58), formater.format(new Date(time)));

        events.put(object);
        // The array always holds exactly one event.
        root.put(NativeStringDecoder.decodeString(new byte[]{}, 227), events);
        return root;
    }

    /**
     * 扩展参数
     *
     * @param rootObj JSONObject
     */
    private static void putExtras(JSONObject rootObj) {
        // Copies the common params into a nested object, skipping null or empty keys and null
        // values; a failure is logged and the rest of the payload is kept.
        ReportParams reportParams = SdkGlobals.getCoreConfig();
        if (reportParams != null && rootObj != null) {
            Map<String, Object> extra = reportParams.getCommonParams();
            if (extra != null) {
                try {
                    JSONObject tags = new JSONObject();
                    Set<String> keys = extra.keySet();
                    for (String key : keys) {
                        if (!TextUtils.isEmpty(key)) {
                            Object value = extra.get(key);
                            if (value != null) {
                                tags.put(key, value);
                            }
                        }
                    }

                    rootObj.put(StringDecodeKt.decodeString(new byte[]{}, 177), tags);
                } catch (Exception e) {
                    DebugLog.logError(e);
                }
            }
        }
    }
}
