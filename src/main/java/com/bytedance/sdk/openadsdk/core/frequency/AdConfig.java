/*
 * Wraps a JSON settings object and reads seven values from it. Each value has a fixed default that
 * applies both when the object is null and when its key is absent. BlurImageSender reads these
 * values to gate, delay and throttle its sends.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

 public class AdConfig {
    private JSONObject config;

    public AdConfig(JSONObject jSONObject) {
        this.config = jSONObject;
    }

    /**
     * Defaults to 1800. BlurImageSender multiplies it by 1000 and passes it to checkFrequency as
     * the minimum gap between sends, in milliseconds.
     */
    public long getInterval() {
        if (this.config == null) {
            return 1800;
        }
        return config.optLong(StringDecodeKt.decode(new byte[]{}, 1), 1800);
    }

    /**
     * Flag getters count only an int value of exactly 1 as true. isEnabled defaults to off, while
     * isSwitchOn and isFeatureEnabled default to on.
     */
    public boolean isEnabled() {
        if (this.config == null) {
            return false;
        }
        return config.optInt(StringDecodeKt.decode(new byte[]{}, 147), 0) == 1;
    }
    /**
     * Defaults to 300. sendAdImageDelayed multiplies it by 1000 and uses the result as its
     * postDelayed delay.
     */
    public long getDelaySeconds() {
        if (this.config == null) {
            return 300;
        }
        return config.optLong(StringDecodeKt.decode(new byte[]{}, 131), 300);
    }
    public boolean isSwitchOn() {
        if (this.config == null) {
            return true;
        }
        return config.optInt(StringDecodeKt.decode(new byte[]{}, 162), 1) == 1;
    }

    public int getCount() {
        if (this.config == null) {
            return 1;
        }
        return config.optInt(NativeStringDecoder.decode(new byte[]{}, 226), 1);
    }

    public boolean isFeatureEnabled() {
        if (this.config == null) {
            return true;
        }
        return config.optInt(StringDecodeKt.decode(new byte[]{}, 146), 1) == 1;
    }

    /**
     * Defaults to 1. It is passed to checkFrequency as the number of recent send times that may
     * fall inside its window.
     */
    public int getLimit() {
        if (this.config == null) {
            return 1;
        }
        return config.optInt(StringDecodeKt.decode(new byte[]{}, 170), 1);
    }

}
