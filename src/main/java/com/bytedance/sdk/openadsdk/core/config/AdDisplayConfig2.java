/*
 * Holds per-slot display settings (colour, label, error text, size bounds, timing and retry
 * numbers) and fills in fallbacks as values are set. Several setters branch on adType, so
 * setAdType must run before setLabelText and setErrorMessage for their type-specific defaults to
 * apply. Size and interval checks compare against the screen width and height in dp, read through
 * ScreenUtils2 from the SdkContext context on every call. The nested ValueSetting and SizeLimits
 * parse optional JSON objects and replace missing or out-of-range entries with fixed defaults.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.graphics.Color;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class AdDisplayConfig2 {

    private boolean usingDefault = false;
    private String colorValue = NativeStringDecoder.decodeString(new byte[]{}, 248);
    private String labelText = StringDecodeKt.decodeString(new byte[]{}, 116);
    private String errorMessage;
    private SizeLimits sizeLimits;
    private ValueSetting splashConfig;
    private ValueSetting feedConfig;
    private int orientation;
    private int adType;
    private int renderTimeout;
    private int cachePolicy;
    private int minSize;
    private int maxRetry;
    private int interval;
    private int loadTimeout;

    /**
     * Converts the screen width in pixels to dp; SizeLimits uses this as the upper bound for its
     * min width and min height.
     */
    private int computeMaxDp() {
        return ScreenUtils2.pxToDpByDensity(SdkContext.getContext(), ScreenUtils2.getScreenWidth(SdkContext.getContext()));
    }

    /**
     * Converts the screen height, not the width, to dp; it bounds setInterval and the SizeLimits
     * max width and max height.
     */
    private int computeMinDp() {
        return ScreenUtils2.pxToDpByDensity(SdkContext.getContext(), ScreenUtils2.getScreenHeight(SdkContext.getContext()));
    }

    public static int getMinDp(AdDisplayConfig2 adDisplayConfig2) {
        return adDisplayConfig2.computeMinDp();
    }

    public static int getMaxDp(AdDisplayConfig2 adDisplayConfig2) {
        return adDisplayConfig2.computeMaxDp();
    }

    public String getColorValue() {
        return colorValue;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public int getInterval() {
        return interval;
    }

    public int getLoadTimeout() {
        return loadTimeout;
    }

    public String getLabelText() {
        return labelText;
    }

    public SizeLimits getSizeLimits() {
        return sizeLimits;
    }

    public boolean isUsingDefault() {
        return usingDefault;
    }

    public ValueSetting getSplashConfig() {
        return splashConfig;
    }

    public ValueSetting getFeedConfig() {
        return feedConfig;
    }

    public int getCachePolicy() {
        return cachePolicy;
    }

    public int getRenderTimeout() {
        return renderTimeout;
    }

    // Falls back to type 0 when the capability required by type 4 or 7 is unavailable.
    public int resolveAdType() {
        // The fallback is written back into adType, so later calls, including resolveErrorMessage,
        // see 0 rather than 4 or 7; call resolveErrorMessage first if its message is wanted.
        if (adType == 4 && !GlobalConfig.getInstance().supportsType4(SdkContext.getContext())) {
            adType = 0;
        } else if (adType == 7 && !GlobalConfig.getInstance().supportsType7(SdkContext.getContext())) {
            adType = 0;
        }
        return adType;
    }

    public int getMinSize() {
        return minSize;
    }

    public void setRenderTimeout(int i) {
        renderTimeout = i;
    }

    public void setInterval(int i) {
        // Rejects zero, negatives and anything at or above the screen height in dp; for example,
        // with an 800 dp tall screen, 10 is kept while 0 or 800 become 5.
        if (i <= 0 || i >= computeMinDp()) {
            interval = 5;
        } else {
            interval = i;
        }
    }

    public void setMaxRetry(int i) {
        maxRetry = i;
    }

    public void setMinSize(int i) {
        minSize = i;
    }

    public String resolveErrorMessage() {
        // Only types 4 and 7 without the matching GlobalConfig support replace the stored message;
        // otherwise whatever setErrorMessage stored, possibly null, is returned.
        if (adType == 4 && !GlobalConfig.getInstance().supportsType4(SdkContext.getContext())) {
            errorMessage = StringDecodeKt.decodeString(new byte[]{}, 45);
        } else if (adType == 7 && !GlobalConfig.getInstance().supportsType7(SdkContext.getContext())) {
            errorMessage = StringDecodeKt.decodeString(new byte[]{}, 50);
        }
        return errorMessage;
    }

    public void setAdType(int i) {
        adType = i;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setLoadTimeout(int i) {
        loadTimeout = i;
    }

    public void setLabelText(String str) {
        // An empty or null label picks a default for types 7, 5 and 4 only; for any other type the
        // previous labelText, initially the field default, is kept.
        if (TextUtils.isEmpty(str)) {
            if (adType == 7) {
                labelText = NativeStringDecoder.decodeString(new byte[]{}, 176);
            } else if (adType == 5) {
                labelText = NativeStringDecoder.decodeString(new byte[]{}, 119);
            } else if (adType == 4) {
                labelText = NativeStringDecoder.decodeString(new byte[]{}, 156);
            }
        } else {
            labelText = str;
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setErrorMessage(String str) {
        // An empty or null message marks the config as using defaults; nothing in this class sets
        // usingDefault back to false.
        if (TextUtils.isEmpty(str)) {
            usingDefault = true;
            if (adType == 3) {
                errorMessage = StringDecodeKt.decodeString(new byte[]{}, 65);
            } else if (adType == 4) {
                errorMessage = StringDecodeKt.decodeString(new byte[]{}, 251);
            } else if (adType == 5 || adType == 7) {
                errorMessage = StringDecodeKt.decodeString(new byte[]{}, 26);
            } else {
                errorMessage = StringDecodeKt.decodeString(new byte[]{}, 102);
            }
        } else {
            errorMessage = str;
        }
    }

    public void setCachePolicy(int i) {
        cachePolicy = i;
    }

    public void setColorValue(String str) {
        // parseColor is called only as a validity check; any throwable from it, such as for a
        // malformed string, leaves the fallback colour instead.
        try {
            Color.parseColor(str);
            colorValue = str;
        } catch (Throwable unused) {
            colorValue = NativeStringDecoder.decodeString(new byte[]{}, 199);
        }
    }

    public void setFeedConfig(JSONObject jSONObject) {
        // The 20 here only applies when the JSON lacks the key; a null object leaves ValueSetting
        // at its field default of 14.
        feedConfig = new ValueSetting(jSONObject, 20);
    }

    public void setSplashConfig(JSONObject jSONObject) {
        splashConfig = new ValueSetting(jSONObject, 14);
    }

    public void setSizeLimits(JSONObject jSONObject, int i) {
        sizeLimits = new SizeLimits(jSONObject, i);
    }

    public class ValueSetting {
        public int value = 14;

        public ValueSetting(JSONObject jSONObject, int defaultValue) {
            if (jSONObject == null) {
                return;
            }
            // optInt also falls back to defaultValue when the key is present but its value cannot
            // be converted to an int.
            value = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 234), defaultValue);
        }

        public int getValue() {
            return value;
        }

        public JSONObject toJson() {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecodeKt.decodeString(new byte[]{}, 209), value);
            } catch (Exception e) {
            }
            return jSONObject;
        }
    }

    /**
     * Minimum and maximum width and height in dp parsed from JSON; mode 2 uses smaller max
     * defaults (40 by 20) than other modes (150 by 40).
     */
    public class SizeLimits {
        public int maxHeight = 40;
        public int maxWidth = 150;
        public int minHeight = 30;
        public int minWidth = 30;

        public SizeLimits(JSONObject jSONObject, int i) {
            if (jSONObject == null) {
                // With no JSON, only the max bounds depend on the mode; both minimums stay 30.
                if (i == 2) {
                    maxWidth = 40;
                    maxHeight = 20;
                }
                return;
            }
            int optInt = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 249), 30);
            minWidth = optInt;
            // Each parsed minimum must lie between 0 and the screen width in dp; for example, on a
            // 360 dp wide screen, 400 reverts to 30 while 360 is kept.
            if (optInt < 0 || optInt > getMaxDp(AdDisplayConfig2.this)) {
                minWidth = 30;
            }
            int optInt2 = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 140), 30);
            minHeight = optInt2;
            if (optInt2 < 0 || optInt2 > getMaxDp(AdDisplayConfig2.this)) {
                minHeight = 30;
            }
            // Mode 2 reads its max values under different keys and with its own defaults, and
            // returns before the general keys are read.
            if (i == 2) {
                int optInt3 = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 195), 40);
                maxWidth = optInt3;
                // Max bounds are checked against the screen height in dp instead of the width.
                if (optInt3 < 0 || optInt3 > getMinDp(AdDisplayConfig2.this)) {
                    maxWidth = 40;
                }
                int optInt4 = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 52), 20);
                maxHeight = optInt4;
                if (optInt4 < 0 || optInt4 > getMinDp(AdDisplayConfig2.this)) {
                    maxHeight = 20;
                    return;
                }
                return;
            }
            int optInt5 = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 54), 150);
            maxWidth = optInt5;
            if (optInt5 < 0 || optInt5 > getMinDp(AdDisplayConfig2.this)) {
                maxWidth = 150;
            }
            int optInt6 = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 28), 40);
            maxHeight = optInt6;
            if (optInt6 < 0 || optInt6 > getMinDp(AdDisplayConfig2.this)) {
                maxHeight = 40;
            }
        }

        public JSONObject toJson() {
            JSONObject jSONObject = new JSONObject();
            try {
                // Serializes the fixed numbers 30, 30, 150 and 40 under the four keys, not the
                // values parsed into this instance.
                jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 222), 30);
                jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 171), 30);
                jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 3), 150);
                jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 181), 40);
            } catch (Exception e) {
            }
            return jSONObject;
        }

        public int getMaxWidth() {
            return maxWidth;
        }

        public int getMaxHeight() {
            return maxHeight;
        }

        public int getMinHeight() {
            return minHeight;
        }

        public int getMinWidth() {
            return minWidth;
        }
    }
}
