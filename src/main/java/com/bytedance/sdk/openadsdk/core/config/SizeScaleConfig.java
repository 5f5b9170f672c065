/*
 * Keeps process-wide static settings parsed from JSON and uses them to pick an integer scale for a
 * width and height; parseConfig must run first, since with the default maxSdkVersion of 0
 * computeScale always returns 1.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.os.Build;

import com.strings.runtime.primary.PrimaryStringDecoder;

import strings.runtime.secondary.codec.table.SecondaryStringDecoder;

import org.json.JSONObject;

public class SizeScaleConfig {

    public static int maxSdkVersion;
    public static int minSize;
    public static int maxScale = 1;

    public static void parseConfig(JSONObject json) {
        JSONObject sizeJson = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 91));
        if (sizeJson != null) {
            JSONObject config = sizeJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 11));
            if (config != null) {
                maxSdkVersion = config.optInt(SecondaryStringDecoder.decode(new byte[]{}, 195), 0);
                minSize = config.optInt(PrimaryStringDecoder.decode(new byte[]{}, 70), 0);
                maxScale = config.optInt(SecondaryStringDecoder.decode(new byte[]{}, 38), 1);
            }
        }
    }

    public static int computeScale(int width, int height) {
        if (maxSdkVersion <= 0) {
            return 1;
        }
        if (Build.VERSION.SDK_INT > maxSdkVersion) {
            return 1;
        }
        if (width == 0 || height == 0) {
            return 1;
        }
        // Example: maxSdkVersion 28 on SDK 26, minSize 500, maxScale 2, size 600x300 gives 2; a
        // maxScale of 0 or less is raised to 1.
        if (width >= minSize || height >= minSize) {
            return Math.max(1, maxScale);
        }
        return 1;
    }
}
