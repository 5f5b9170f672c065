/*
 * Provides helpers for reading core config values and stamping a composed signature string onto a
 * report. attachSignature takes a timestamp from the report JSON, a version code from the config
 * map via getStringParam and parseIntOrZero, and a version name from the SDK helper. It returns
 * silently if any of these is missing or non-positive. The result goes into the device params when
 * deviceInfo is given, otherwise into the report JSON itself.
 */
package com.bytedance.activitystats.device;

import android.text.TextUtils;

import com.bytedance.monitor.core.CollectorType;
import com.bytedance.monitor.core.SdkGlobals;
import com.bytedance.activitystats.params.DeviceInfo;
import com.bytedance.activitystats.params.ExceptionReport;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExtraUtils {
    /**
     * Null or empty input gives 0 without logging; a non-numeric value such as "12a" is logged
     * through DebugLog and also gives 0, so callers cannot tell a real zero from a failure.
     */
    public static int parseIntOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            DebugLog.logError(e);
            return 0;
        }
    }

    public static void attachSignature(
            ExceptionReport report,
            DeviceInfo deviceInfo,
            CollectorType signatureKey) {
        if (report == null || report.getJson() == null || signatureKey == null) {
            return;
        }

        JSONObject reportJson = report.getJson();

        // optLong yields 0 when the key is absent or not numeric, which the timestamp check below
        // then rejects.
        long timestampMillis = reportJson.optLong(
                StringDecodeKt.decodeString(new byte[]{}, 14)
        );

        int sdkVersionCode = parseIntOrZero(
                getStringParam(StringDecodeKt.decodeString(new byte[]{}, 103))
        );


        String sdkVersionName = SdkGlobals.getHelper().getVersionName();


        if (timestampMillis <= 0) {
            return;
        }

        if (sdkVersionCode <= 0) {
            return;
        }

        // A version name equal to one decoded constant is rejected exactly like an empty one.
        if (TextUtils.isEmpty(sdkVersionName)
                || StringDecodeKt.decodeString(new byte[]{}, 104)
                .equals(sdkVersionName)) {
            return;
        }

        if (TextUtils.isEmpty(signatureKey.getName())) {
            return;
        }


        try {
            StringBuilder builder = new StringBuilder();
            // Four decoded separators are interleaved with the version code, version name,
            // timestamp and key; appending signatureKey uses its toString(), not the getName()
            // checked above.
            String signatureValue = builder
                    .append(StringDecodeKt.decodeString(new byte[]{}, 32))
                    .append(sdkVersionCode)
                    .append(StringDecodeKt.decodeString(new byte[]{}, 55))
                    .append(sdkVersionName)
                    .append(StringDecodeKt.decodeString(new byte[]{}, 235))
                    .append(timestampMillis)
                    .append(StringDecodeKt.decodeString(new byte[]{}, 115))
                    .append(signatureKey)
                    .toString();

            // When deviceInfo is present but its params are null, nothing is written anywhere, and
            // the report JSON is left untouched.
            if (deviceInfo != null) {
                JSONObject deviceJson = deviceInfo.getParams();
                if (deviceJson != null) {
                    deviceJson.put(NativeStringDecoder.decodeString(new byte[]{}, 37), signatureValue);
                }

            } else {
                reportJson.put(
                        StringDecodeKt.decodeString(new byte[]{}, 200),
                        signatureValue
                );
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Returns null when there is no core config, no map, no entry, or an entry that is not a
     * String; an Integer 5 stored under the key therefore yields null.
     */
    public static String getStringParam(String key) {
        if (SdkGlobals.getCoreConfig() == null) {
            return null;
        }

        Map<String, Object> configMap = SdkGlobals.getCoreConfig().getConfigMap();
        if (configMap == null) {
            return null;
        }

        Object value = configMap.get(key);
        return value instanceof String ? (String) value : null;
    }
}
