/*
 * Decides whether an event key passes sampling, using a per-key rate from the SDK's sample-rate
 * config and answering true whenever it cannot decide.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.report.EventKeys;
import com.bytedance.sdk.openadsdk.core.sampling.SampleUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class SdkConfigFlags {
    /**
     * Returns true when the config or key is missing, when the rate is outside [0, 1) (for example
     * 1.0 or -0.5), when the key is in EventKeys.keys, or on any error. Otherwise a rate such as
     * 0.25 goes to SampleUtils.shouldSample. d is used when the key is absent.
     */
    public static boolean isFeatureEnabled(String str, double d) {
        JSONObject sampleConfig = SdkContext.get().getSampleRateConfig();
        if (sampleConfig == null || TextUtils.isEmpty(str)) {
            return true;
        }
        try {
            double optDouble = sampleConfig.optDouble(str, d);
            if (optDouble >= 1.0d || optDouble < 0.0d) {
                return true;
            }
            if (EventKeys.keys.contains(str)) {
                return true;
            }
            return SampleUtils.shouldSample((float) optDouble, false);
        } catch (Throwable th) {
            LogUtils.log(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 118)).append(th.getMessage()).toString());
            return true;
        }
    }
}
