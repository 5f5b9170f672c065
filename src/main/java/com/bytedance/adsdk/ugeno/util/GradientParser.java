/*
 * Parses a gradient description string into a GradientInfo holding colors, fractional stop
 * positions and a GradientDrawable orientation. It returns null for empty input, for fewer than
 * two stops, or when any step throws. parseGradient takes the text between two decoded markers and
 * splits off an angle token for parseAngle. It then walks the rest stop by stop, using parseColor
 * for each color and NumberUtils.parseFloat for each percentage. The other helpers rebuild a color
 * with a new alpha byte, count characters and test for a decoded prefix; every method is static
 * and none shares state.
 */
package com.bytedance.adsdk.ugeno.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class GradientParser {

    public static GradientInfo parseGradient(String gradient) {
        GradientInfo gradientInfo;
        try {
            if (TextUtils.isEmpty(gradient)) {
                return null;
            }
            // The inner text runs from just after the first occurrence of one decoded marker to
            // just before the last occurrence of another; if either is missing, substring throws
            // and the catch returns null.
            String subGradient = gradient.substring(gradient.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 97)) + 1, gradient.lastIndexOf(StringDecodeKt.decodeString(new byte[]{}, 81)));
            if (TextUtils.isEmpty(subGradient)) {
                return null;
            }
            // The count of '%' characters sets how many stops are allocated, so each stop must
            // carry exactly one percent sign; for example, two '%' give two-element arrays.
            int countChar = countChar(subGradient, '%');

            // The text before the first decoded separator is the angle token; if the separator is
            // missing, indexOf gives -1, substring throws and the result is null.
            int indexOf = subGradient.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 215));
            String str2 = subGradient.substring(0, indexOf);

            gradientInfo = new GradientInfo();
            GradientDrawable.Orientation parseAngle = parseAngle(str2);
            gradientInfo.orientation = parseAngle;

            String tempStr = subGradient.substring(indexOf + 1);

            int[] colors = new int[countChar];
            float[] positions = new float[countChar];

            // Each pass cuts off one stop up to its first decoded delimiter, splits it into color
            // and position, and divides the position by 100, so "50" becomes 0.5f; an unparsable
            // number falls back to 0.
            for (int i = 0; i < countChar; i++) {
                int indexOf2 = tempStr.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 174));
                String substring2 = tempStr.substring(0, indexOf2 + 1).trim();
                // The delimiter that ends the color part depends on whether the stop contains a
                // decoded marker; the color runs through that delimiter, inclusive.
                int indexOf3 = (substring2.contains(NativeStringDecoder.decodeString(new byte[]{}, 216)) ? substring2.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 143)) : substring2.indexOf(StringDecodeKt.decodeString(new byte[]{}, 163))) + 1;

                colors[i] = parseColor(substring2.substring(0, indexOf3).trim());
                positions[i] = NumberUtils.parseFloat(substring2.substring(indexOf3, substring2.indexOf(StringDecodeKt.decodeString(new byte[]{}, 18))).trim(), 0.0f) / 100.0f;

                // When no text is left past this stop plus one following character, the loop ends
                // early, and any remaining array slots stay at 0.
                if (tempStr.length() <= indexOf2 + 2) {
                    break;
                } else {
                    tempStr = tempStr.substring(indexOf2 + 2);
                }
            }

            // This check runs after the loop, so a one-stop gradient is fully parsed and then
            // discarded as null.
            if (countChar < 2) {
                return null;
            }

            gradientInfo.colors = colors;
            gradientInfo.colorPositions = positions;
        } catch (Throwable th) {
            return null;
        }
        return gradientInfo;
    }

    public static boolean isLinearGradient(String argb) {
        if (TextUtils.isEmpty(argb)) {
            return false;
        }
        // Returns true only when the string begins with the decoded prefix; null or empty input
        // gives false.
        if (argb.startsWith(StringDecodeKt.decodeString(new byte[]{}, 222))) {
            return true;
        }
        return false;
    }

    public static GradientDrawable.Orientation parseAngle(String angleStr) {
        int angle;

        try {
            // When the decoded suffix is present, the last three characters are cut off before
            // parsing; otherwise the whole token must be a plain integer.
            if (angleStr.contains(StringDecodeKt.decodeString(new byte[]{}, 166))) {
                angle = Integer.parseInt(angleStr.substring(0, angleStr.length() - 3).trim());
            } else {
                angle = Integer.parseInt(angleStr);
            }

            // 设置渐变的方向
            if (angle == 90) {
                return GradientDrawable.Orientation.LEFT_RIGHT;
            } else if (angle == 180) {
                return GradientDrawable.Orientation.TOP_BOTTOM;
            } else if (angle == 270) {
                return GradientDrawable.Orientation.RIGHT_LEFT;
            } else if (angle == 135) {
                return GradientDrawable.Orientation.TL_BR;
            } else if (angle == 45) {
                return GradientDrawable.Orientation.BL_TR;
            } else {
                // Any angle other than the five listed, including 0 and 360, maps to BOTTOM_TOP,
                // while an unparsable angle maps to LEFT_RIGHT.
                return GradientDrawable.Orientation.BOTTOM_TOP;
            }
        } catch (Exception e) {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /** The color with the given alpha (0-255). */
    public static int parseColor(int color, int alpha) {
        // Alpha is masked to 8 bits rather than clamped, so 256 becomes 0; for example, color
        // 0xFF123456 with alpha 0x80 gives 0x80123456.
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    public static int parseColor(String colorStr) {
        // -16777216 is 0xFF000000, which is opaque black.
        return parseColor(colorStr, -16777216);
    }

    public static int parseColor(String colorStr, int defaultColor) {
        if (TextUtils.isEmpty(colorStr)) {
            return defaultColor;
        }
        // An exact match on one decoded keyword yields 0, a fully transparent color.
        if (colorStr.equals(NativeStringDecoder.decodeString(new byte[]{}, 125))) {
            return 0;
        }

        int colorValue;

        // In the four-character form, each digit after '#' is doubled and appended to a decoded
        // prefix, so the digits "f0a" become "ff00aa".
        if (colorStr.charAt(0) == '#' && colorStr.length() == 4) {
            StringBuilder colorBuilder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 201));
            // Expand the short form by doubling every digit after '#'
            char[] chars = colorStr.toCharArray();
            for (int i = 1; i < chars.length; i++) {
                colorBuilder.append(chars[i]);
                colorBuilder.append(chars[i]);
            }
            colorValue = Color.parseColor(colorBuilder.toString());
        } else if (colorStr.charAt(0) == '#' && colorStr.length() == 7) {
            // Color.parseColor throws IllegalArgumentException on bad hex digits, and this method
            // does not catch it.
            colorValue = Color.parseColor(colorStr);
        } else if (colorStr.charAt(0) == '#' && colorStr.length() == 9) {
            colorValue = Color.parseColor(colorStr);
        } else if (colorStr.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 63))) {
            // Takes the text between two decoded markers and splits it on a decoded separator;
            // exactly four parts are required, and any other count returns defaultColor.
            String[] splitColor = colorStr.substring(colorStr.indexOf(StringDecodeKt.decodeString(new byte[]{}, 224)) + 1, colorStr.indexOf(StringDecodeKt.decodeString(new byte[]{}, 30))).split(NativeStringDecoder.decodeString(new byte[]{}, 218));
            if (splitColor != null && splitColor.length == 4) {
                float parseFloat = Float.parseFloat(splitColor[0]);
                float parseFloat2 = Float.parseFloat(splitColor[1]);
                float parseFloat3 = Float.parseFloat(splitColor[2]);
                // The first three values are cut to int and shifted in without clamping, while the
                // fourth is a 0–1 fraction scaled with rounding; for example, 0.5 gives 127.5 +
                // 0.5 = 128, or 0x80 in the top byte.
                return (((int) (Float.parseFloat(splitColor[3]) * 255.0f + 0.5f)) << 24) | (((int) parseFloat) << 16) | (((int) parseFloat2) << 8) | ((int) parseFloat3);
            }
            return defaultColor;
        } else {
            // Any other non-empty string, including a '#' form of another length, returns opaque
            // black rather than defaultColor.
            return -16777216;
        }
        return colorValue;
    }

    public static int countChar(String str, char target) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == target) {
                count++;
            }
        }

        return count;
    }

    public static int withAlpha(int color, int alpha) {
        // Unlike parseColor(int, int), an out-of-range alpha is logged and replaced by 255
        // (opaque) instead of being masked.
        if (alpha < 0 || alpha > 255) {
            LogUtils.log(
                    NativeStringDecoder.decodeString(new byte[]{}, 111),
                    StringDecodeKt.decodeString(new byte[]{}, 197)
            );
            alpha = 255;
        }
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * colors[i] pairs with colorPositions[i]; both arrays are set only once at least two stops
     * have parsed.
     */
    public static class GradientInfo {
        public int[] colors;
        public float[] colorPositions;
        public GradientDrawable.Orientation orientation;
    }
}
