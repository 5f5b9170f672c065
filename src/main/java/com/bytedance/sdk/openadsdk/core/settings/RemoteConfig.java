/*
 * Holds one remote configuration entry: a name, an enabled flag, a timestamp, an optional extra
 * JSON object and a reportable flag. fromJson fills these from a JSON object and falls back to
 * DefaultSettings for the timestamp and the reportable flag. toString writes the fields back into
 * a JSON string. A null input yields name null, enabled false, timestamp 0 and reportable equal to
 * DefaultSettings.defaultFlag at construction time.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RemoteConfig {
    private boolean enabled;
    private String name;
    private long timestamp = 0L;
    private JSONObject extra;
    /**
     * Copied from the static default when each instance is created, so a later change to
     * defaultFlag affects only new instances.
     */
    private boolean reportable = DefaultSettings.defaultFlag;

    public static RemoteConfig fromJson(JSONObject data) {
        RemoteConfig cfg = new RemoteConfig();
        if (data != null) {
            byte[] tmp = new byte[]{};
            cfg.setName(data.optString(StringDecodeKt.decodeString(tmp, 19)));
            tmp = new byte[]{};
            cfg.enabled = data.optBoolean(NativeStringDecoder.decodeString(tmp, 201), false);
            byte[] key = new byte[]{};
            // defaultTimeout is an int widened to long and is used only when the key is missing or
            // not a number.
            cfg.timestamp = data.optLong(NativeStringDecoder.decodeString(key, 86), DefaultSettings.defaultTimeout);
            byte[] ext = new byte[]{};
            // Null when the key is absent or not an object; toString then puts null, which
            // JSONObject.put treats as removing the key.
            cfg.extra = data.optJSONObject(NativeStringDecoder.decodeString(ext, 48));
            byte[] nameKey = new byte[]{};
            cfg.setName(data.optString(StringDecodeKt.decodeString(nameKey, 222)));
            byte[] bsData3 = new byte[]{};
            cfg.reportable = data.optBoolean(NativeStringDecoder.decodeString(bsData3, 85), DefaultSettings.defaultFlag);
        }
        return cfg;
    }

    public boolean isReportable() {
        return reportable;
    }

    /**
     * Returns the stored object itself, so changes made by a caller show up in toString.
     */
    public JSONObject getExtra() {
        return extra;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Any exception while putting values is logged, and the partly built object is still returned
     * as a string.
     */
    @Override
    public String toString() {
        JSONObject root = new JSONObject();
        try {
            byte[] bsData = new byte[]{};
            root.put(NativeStringDecoder.decodeString(bsData, 153), name);
            bsData = new byte[]{};
            root.put(StringDecodeKt.decodeString(bsData, 41), enabled);
            byte[] nsBuf1 = new byte[]{};
            root.put(StringDecodeKt.decodeString(nsBuf1, 68), timestamp);
            byte[] nsBuf2 = new byte[]{102, 104, 100, 106, 67, 49, 119, 87, 97, 54, 76, 100, 50, 73, 82, 48, 83, 70, 49, 97, 116, 85, 71, 114, 97, 65, 61, 61, 10};
            root.put(StringDecodeKt.decodeString(nsBuf2, 25), extra);
            byte[] nsBuf3 = new byte[]{112, 56, 109, 105, 50, 52, 122, 84, 112, 51, 103, 57, 73, 48, 54, 48, 107, 76, 79, 121, 84, 103, 61, 61, 10};
            root.put(StringDecodeKt.decodeString(nsBuf3, 55), reportable);
        } catch (Exception e) {
            byte[] nsBuf = new byte[]{};
            LogUtils.logException(StringDecodeKt.decodeString(nsBuf, 129), e);
        }
        return root.toString();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setName(String name) {
        this.name = name;
    }
}
