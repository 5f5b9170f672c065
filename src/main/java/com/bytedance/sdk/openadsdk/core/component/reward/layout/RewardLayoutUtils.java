/*
 * Works out the usable screen size in dp for an orientation, then derives symmetric paddings that
 * fit content of a given aspect ratio into it. getPaddings relies on getMaxMinSizes for that size.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.natives.codec.strings.NativeStringDecoder;

public final class RewardLayoutUtils {

    public static float[] getMaxMinSizes(Context context, float ratio, int orientation) {
        float[] sizes = new float[2];
        float first = ScreenUtils2.pxToDp(context, ScreenUtils2.getScreenWidth(context));
        float second = ScreenUtils2.pxToDp(context, ScreenUtils2.getScreenHeight(context));
        float width;
        float height;
        // For orientation 2, width takes the longer screen side; for any other orientation, height
        // does.
        if (orientation == 2) {
            width = Math.max(first, second);
            height = Math.min(first, second);
        } else {
            width = Math.min(first, second);
            height = Math.max(first, second);
        }
        int barHeight = ScreenUtils2.pxToDp(context, ScreenUtils2.getStatusBarHeight(context));
        // The bar height is taken off the long side of the screen.
        if (ScreenUtils2.hasDisplayCutout() || ratio != 100.0f) {
            if (orientation != 2) {
                height -= barHeight;
            } else if (NativeStringDecoder.decodeString(new byte[0], 95).equals(DeviceInfo2.getDeviceType())) {
                width -= 2 * barHeight;
            } else {
                width -= barHeight;
            }
        }
        sizes[0] = width;
        sizes[1] = height;
        return sizes;
    }

    public static int[] getPaddings(Context context, float ratio, float scale, int orientation) {
        float[] sizes = getMaxMinSizes(context, ratio, orientation);
        float width = sizes[0];
        float height = sizes[1];
        int[] paddings = new int[4];
        // The base inset is scale times the shorter side. For example, width 360, height 640,
        // scale 0.1 and ratio 0.5 give an inset of 36 and a content width of 288, which needs a
        // height of 576, so vertical is (640-576)/2 = 32.
        int horizontal = (int) (Math.min(width, height) * scale);
        int vertical;
        if (orientation != 2) {
            float inset = horizontal;
            vertical = (int) Math.max((height - (width - inset - inset) / ratio) / 2.0f, 0.0f);
        } else {
            // Here the inset applies top and bottom and the content is centred sideways. For
            // example, 640x360, scale 0.1 and ratio 1.5 give an inset of 36 and a content width of
            // 288*1.5 = 432, so horizontal is 104 and vertical is 36.
            float inset = horizontal;
            int max = (int) Math.max((width - (height - inset - inset) * ratio) / 2.0f, 0.0f);
            vertical = horizontal;
            horizontal = max;
        }
        // Indices 0 and 2 hold the horizontal value and 1 and 3 the vertical value. Both values
        // are clamped so they are never negative.
        paddings[0] = horizontal;
        paddings[1] = vertical;
        paddings[2] = horizontal;
        paddings[3] = vertical;
        return paddings;
    }
}
