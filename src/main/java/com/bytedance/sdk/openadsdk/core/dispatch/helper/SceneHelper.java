/*
 * Turns a scene value into a scene name: null gives null, and a String is returned as it is unless
 * it matches one keyword, ignoring case, in which case replaceKeywords rewrites it. A
 * TTAdConstant.RitScenes value yields its scenes name once a cached class lookup succeeds; any
 * other input gives null.
 */
package com.bytedance.sdk.openadsdk.core.dispatch.helper;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class SceneHelper {

    /**
     * Null until the first lookup, after which the result is reused for every later call.
     */
    private static Boolean classAvailable;

    private static boolean isClassPresent() {
        if (classAvailable == null) {
            try {
                Class.forName(StringDecodeKt.decodeString(new byte[]{}, 153));
                classAvailable = true;
            } catch (Throwable th) {
                classAvailable = false;
            }
        }
        return classAvailable;
    }

    public static String toSceneName(Object scene) {
        if (scene == null) {
            return null;
        }
        if (scene instanceof String) {
            String sceneName = (String) scene;
            if (NativeStringDecoder.decodeString(new byte[]{}, 1).equalsIgnoreCase(sceneName)) {
                return replaceKeywords(sceneName);
            } else {
                return sceneName;
            }
        }
        if (isClassPresent()) {
            try {
                // Any error while testing or reading the scene type falls through to null.
                if (scene instanceof TTAdConstant.RitScenes) {
                    return ((TTAdConstant.RitScenes) scene).getScenesName();
                }
            } catch (Throwable th) {
                // the host's scene type is not usable; fall through
            }
        }
        return null;
    }

    /**
     * Checks two substrings in order and applies only the first matching replacement; empty input,
     * or input containing neither substring, returns an empty string rather than the input.
     */
    private static String replaceKeywords(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        final String pattern1 = StringDecodeKt.decodeString(new byte[]{}, 34);
        final String pattern2 = NativeStringDecoder.decodeString(new byte[]{}, 48);
        if (input.contains(NativeStringDecoder.decodeString(new byte[]{}, 194))) {
            return input.replace(NativeStringDecoder.decodeString(new byte[]{}, 128), pattern1);
        } else if (input.contains(StringDecodeKt.decodeString(new byte[]{}, 87))) {
            return input.replace(NativeStringDecoder.decodeString(new byte[]{}, 1), pattern2);
        }
        return "";
    }
}
