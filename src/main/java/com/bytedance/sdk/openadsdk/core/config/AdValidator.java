/*
 * Parses an optional nested config object from an ad model's JSON into a state, mode, message,
 * limit and interval, keeping each within its allowed range. Each static query rebuilds a
 * validator from the model's toJson output on every call, so nothing is cached and answers follow
 * the model's current JSON. When the nested object is missing, the validator is disabled: fillJson
 * writes nothing and isStateAllowed answers true.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdValidator {
    private int mode;
    private String message;
    private int state;
    private int limit;
    private int interval;
    private boolean enabled = false;

    public AdValidator(JSONObject json) {
        // enabled is set only here, when the nested object exists; setMode must run before
        // setMessage because the default message depends on mode.
        JSONObject config = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 161));
        if (config != null) {
            this.enabled = true;
            setState(config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 186), 1));
            setMode(config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 55), 1));
            setMessage(config.optString(StringDecodeKt.decodeString(new byte[]{}, 183)));
            setLimit(config.optInt(StringDecodeKt.decodeString(new byte[]{}, 44), 5));
            setInterval(config.optInt(StringDecodeKt.decodeString(new byte[]{}, 161), 10));
        }
    }

    private static AdValidator extract(AdModel2 adModel) {
        if (adModel == null) {
            return null;
        }
        JSONObject json = adModel.toJson();
        // extract returns null only for a null model, so the fallback values in the static getters
        // apply just to that case.
        return new AdValidator(json == null ? new JSONObject() : json);
    }

    public static int getMode(AdModel2 adModel) {
        AdValidator validator = extract(adModel);
        if (validator == null) {
            return 1;
        }
        // A model without the nested object yields 0 here, not the fallback 1, because the setters
        // never ran; getState behaves the same way and getMessage returns null.
        return validator.mode;
    }

    public static int getInterval(AdModel2 adModel) {
        AdValidator validator = extract(adModel);
        if (validator == null) {
            return 10;
        }
        // A disabled validator holds interval 0, so this raises it to 3; an enabled one is already
        // at least 3 from setInterval.
        return Math.max(validator.interval, 3);
    }

    public static String getMessage(AdModel2 adModel) {
        AdValidator validator = extract(adModel);
        if (validator == null) {
            return StringDecodeKt.decodeString(new byte[]{}, 140);
        }
        return validator.message;
    }

    public static int getState(AdModel2 adModel) {
        AdValidator validator = extract(adModel);
        if (validator == null) {
            return 1;
        }
        return validator.state;
    }

    public static int getLimit(AdModel2 adModel) {
        AdValidator validator = extract(adModel);
        if (validator == null) {
            return 5;
        }
        // setLimit does not clamp, so a negative limit such as -2 is reported as 0 here.
        return Math.max(validator.limit, 0);
    }

    public static boolean hasConfig(AdModel2 adModel) {
        AdValidator validator = extract(adModel);
        if (validator == null) {
            return false;
        }
        return validator.enabled;
    }

    public static boolean isStateAllowed(AdModel2 adModel) {
        AdValidator validator = extract(adModel);
        if (validator == null) {
            return true;
        }
        if (!validator.enabled) {
            return true;
        }
        // With config present, only state 1 passes; states 2, 3 and 4 return false.
        return validator.state == 1;
    }

    public static boolean isCompatState(AdModel2 adModel) {
        AdValidator validator = extract(adModel);
        if (validator == null) {
            return false;
        }
        if (!validator.enabled) {
            return false;
        }
        // Needs both a live ad according to LiveAdManager and state 3 or 4; a disabled config
        // returns false whatever the ad.
        return LiveAdManager.getInstance().isLiveAd(adModel) && (validator.state == 3 || validator.state == 4);
    }

    public void fillJson(JSONObject json) {
        if (!this.enabled) {
            return;
        }
        try {
            JSONObject config = new JSONObject();
            config.put(StringDecodeKt.decodeString(new byte[]{}, 150), this.state);
            config.put(StringDecodeKt.decodeString(new byte[]{}, 163), this.mode);
            config.put(NativeStringDecoder.decodeString(new byte[]{}, 166), this.message);
            config.put(StringDecodeKt.decodeString(new byte[]{}, 150), this.limit);
            config.put(NativeStringDecoder.decodeString(new byte[]{}, 120), this.interval);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 166), config);
        } catch (JSONException e) {
            LogUtils.printThrowable(e);
        }
    }

    private void setState(int value) {
        // Values outside 1 to 4 fall back to 1, so 7 becomes 1 while 3 stays 3.
        if (value != 2 && value != 3 && value != 4 && value != 1) {
            this.state = 1;
        } else {
            this.state = value;
        }
    }

    private void setInterval(int value) {
        int result = 3;
        // Keeps the interval at least 3: 2 becomes 3, and 10 stays 10.
        if (value > 3) {
            result = value;
        }
        this.interval = result;
    }

    private void setMessage(String value) {
        if (TextUtils.isEmpty(value)) {
            // An empty message is replaced by one of two defaults, chosen by whether mode is 3.
            if (this.mode == 3) {
                value = StringDecodeKt.decodeString(new byte[]{}, 62);
            } else {
                value = NativeStringDecoder.decodeString(new byte[]{}, 234);
            }
        }
        this.message = value;
    }

    private void setMode(int value) {
        if (value != 1 && value != 2 && value != 3) {
            this.mode = 1;
        } else {
            this.mode = value;
        }
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
