/*
 * Parses a JSON string into five boolean switches and renders them back as JSON through toString.
 * Every switch defaults to false, and a failure partway through keeps the switches already read
 * and returns the partly filled object. Parsing also has a side effect: when the directory flag is
 * set, it creates the native library directory obtained from NativeLibLoader.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.playback.NativeLibLoader;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class FeatureFlags {

    public boolean enableLogging = false;
    public boolean enableTracking = false;
    public boolean enableCache = false;

    public boolean enableDebug = false;
    /**
     * Private, unlike the other switches, so only parse sets it and only toString exposes it.
     */
    private boolean createDirs = false;

    public static FeatureFlags parse(String json) {
        final FeatureFlags config = new FeatureFlags();
        // Null or empty input returns all-false defaults without touching the file system.
        if (TextUtils.isEmpty(json)) {
            return config;
        }
        try {
            final JSONObject root = new JSONObject(json);
            byte[] keyLog = new byte[]{};
            config.enableLogging = root.optBoolean(NativeStringDecoder.decodeString(keyLog, 223), false);
            byte[] keyTrack = new byte[]{};
            config.enableTracking = root.optBoolean(StringDecodeKt.decodeString(keyTrack, 67), false);
            byte[] keyCache = new byte[]{};
            config.enableCache = root.optBoolean(StringDecodeKt.decodeString(keyCache, 154), false);
            byte[] keyDebug = new byte[]{};
            config.enableDebug = root.optBoolean(NativeStringDecoder.decodeString(keyDebug, 168), false);
            byte[] keyMkdir = new byte[]{};
            config.createDirs = root.optBoolean(StringDecodeKt.decodeString(keyMkdir, 220), false);
            if (config.createDirs) {
                // Runs on every parse that sees the flag set; the boolean result of mkdirs is
                // ignored, and any exception is caught below.
                NativeLibLoader.getLibDir().mkdirs();
            }
        } catch (Throwable _ignored) { }
        return config;
    }

    /**
     * Returns an empty string instead of null when building the JSON throws, which keeps the
     * NonNull contract.
     */
    @Override
    public @NonNull String toString() {
        JSONObject obj = new JSONObject();
        try {
            byte[] k1 = new byte[]{};
            obj.put(NativeStringDecoder.decodeString(k1, 238), enableLogging);
            byte[] k2 = new byte[]{};
            obj.put(NativeStringDecoder.decodeString(k2, 3), enableTracking);
            byte[] k3 = new byte[]{};
            obj.put(NativeStringDecoder.decodeString(k3, 44), enableCache);
            byte[] k4 = new byte[]{};
            obj.put(StringDecodeKt.decodeString(k4, 60), enableDebug);
            byte[] k5 = new byte[]{};
            obj.put(StringDecodeKt.decodeString(k5, 96), createDirs);
            return obj.toString();
        } catch (Throwable _ignored) { }
        return "";
    }
}
