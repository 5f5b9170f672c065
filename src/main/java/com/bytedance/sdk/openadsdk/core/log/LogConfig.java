/*
 * Holds log-file limits (max age, max file count, max size) and an enabled flag, read from JSON by
 * parse or fromJson and written back as JSON by toString. Missing keys fall back to the optInt and
 * optBoolean defaults of 0 and false, so an empty object gives a disabled config. LogManager reads
 * these values to build its init config.
 */
package com.bytedance.sdk.openadsdk.core.log;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class LogConfig{
    public int getMaxSize() {
        return maxSize;
    }

    /**
     * LogManager multiplies this by 1024 * 1024, so a value of 5 becomes 5242880.
     */
    private int maxSize;

    public boolean isEnabled() {
        return enabled;
    }

    private boolean enabled;

    public int getMaxAge() {
        return maxAge;
    }

    private int maxAge;
    /**
     * LogManager sends this value in its init config.
     */
    private int maxFiles;

    @Override public String toString() {
        JSONObject jSONObject  = new JSONObject();
        try {
            jSONObject.put(NativeStringDecoder.decodeString(new byte[] {}, 76),getMaxAge());
            jSONObject.put(NativeStringDecoder.decodeString(new byte[] {}, 179), getMaxFiles());
            jSONObject.put(StringDecodeKt.decodeString(new byte[] {}, 95), getMaxSize());
            jSONObject.put(NativeStringDecoder.decodeString(new byte[] {}, 159), isEnabled());
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return jSONObject.toString();
    }

    public int getMaxFiles() {
        return maxFiles;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxFiles(int maxFiles) {
        this.maxFiles = maxFiles;
    }

    /**
     * 解析字符串为日志配置对象。
     *
     * <p>该方法尝试将一个JSON格式的字符串解析为{@code LogConfig}对象。如果输入字符串为null或空，该方法将返回null。
     * 如果JSON解析失败，该方法也会返回null，并将异常信息记录到日志中。
     *
     * @param str 需要解析的JSON格式的字符串。
     * @return 解析后的{@code LogConfig}对象，解析失败则返回null。
     */
    public static LogConfig parse(String str) {
        // Null and "" both return before any JSON parsing.
        if (TextUtils.isEmpty(str))
            return null;
        try {
            // Malformed JSON lands in the catch below, which logs a warning and returns null.
            return fromJson(new JSONObject(str));
        } catch (JSONException e) {
            LogUtils.logWarning(NativeStringDecoder.decodeString(new byte[] {}, 123),
                    StringDecodeKt.decodeString(new byte[] {}, 110) + e);
        }
        return null;
    }

    /**
     * 将JSON对象转换为{@code LogConfig}实例。
     *
     * @param jSONObject 包含日志配置信息的JSON对象。
     * @return 从JSON对象创建的{@code LogConfig}实例；如果输入为null，则返回null。
     */
    public static LogConfig fromJson(JSONObject jSONObject) {
        if (jSONObject == null)
            return null;

        LogConfig config = new LogConfig();
        // optInt gives 0 when the key is absent or not numeric.
        config.setMaxAge(jSONObject.optInt(NativeStringDecoder.decodeString(new byte[] {}, 195)));
        config.setMaxFiles(jSONObject.optInt(StringDecodeKt.decodeString(new byte[] {}, 50)));
        config.setMaxSize(jSONObject.optInt(NativeStringDecoder.decodeString(new byte[] {}, 46)));
        // optBoolean gives false when absent, and LogManager.initialize skips setup for such a
        // config.
        config.setEnabled(jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[] {}, 114)));
        return config;
    }

    /**
     * 设置是否启用。
     *
     * @param enabled 是否启用的布尔值。
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
