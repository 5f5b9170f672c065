/*
 * Estimates the box, in dp, that a dynamic ad layout node needs, choosing a rule from the node's
 * type string. computeSize is the entry point. For some types it returns a fixed or empty box. For
 * others it builds display text from resources or from the node expression and passes it to
 * measureSize. measureSize reads the font size through parseJsonDouble, lays out a throwaway
 * TextView in measureTextSize and converts pixels to dp in measureDpSize. For a further group of
 * types the box is estimated arithmetically from letter size, spacing, line height and maximum
 * width in the style JSON. Many branches also depend on the global
 * AdContextProvider.isDynamicEnabled() switch, so the same input can give different sizes when
 * that switch changes.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicAdModel;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.utils.CheckUtils;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceText;
import com.natives.codec.strings.NativeStringDecoder;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.codec.strings.StringDecodeKt;

import app.util.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TextSizeCalculator {

    private static final Set<String> skipTypes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{})));
    /**
     * Static text shared by every call; computeSize's fallback path reads it through hasLastText
     * and getLastText.
     */
    private static String lastText;

    /**
     * Parses css as JSON, reads one key as a string and converts it with Double.parseDouble. Bad
     * JSON, a missing key or non-numeric text all throw and are caught, so callers get 0.0 rather
     * than an exception.
     */
    public static double parseJsonDouble(String css) {
        JSONObject json;
        double value;
        try {
            json = new JSONObject(css);
            value = Double.parseDouble(json.optString(NativeStringDecoder.decodeString(new byte[]{}, 135)));
        } catch (Throwable th) {
            value = 0.0d;
        }
        return value;
    }

    /**
     * The branches are tested in order and the first match returns, so moving a check changes
     * which rule a type gets. Some type strings appear in more than one check. Here expr is the
     * node text and css is the style JSON that every measurement reads.
     */
    public static SizeCalculator.MeasuredSize computeSize(String expr, String type, String css, boolean lineMode, boolean multiLine, int highRisk, LayoutNode layoutNode, double templateWidth, int is3WidthDinamic, double logoWidth, String target, RenderRequest renderRequest) {
        // renderType and offset are only consulted in the template-width branch and in the
        // exclusion test of the arithmetic path below.
        String renderType = renderRequest.getRenderType();
        int offset = renderRequest.getOffset();
        // In dynamic mode, any is3WidthDinamic other than 4 gives these four types an empty box
        // before any other rule runs.
        if (AdContextProvider.isDynamicEnabled() && is3WidthDinamic != 4 && (TextUtils.equals(type, StringDecodeKt.decodeString(new byte[]{}, 66)) || TextUtils.equals(type, StringDecodeKt.decodeString(new byte[]{}, 73)) || TextUtils.equals(type, NativeStringDecoder.decodeString(new byte[]{}, 64)) || TextUtils.equals(type, NativeStringDecoder.decodeString(new byte[]{}, 15)))) {
            return new SizeCalculator.MeasuredSize(0.0f, 0.0f);
        }
        SizeCalculator.MeasuredSize size = new SizeCalculator.MeasuredSize();
        // A marker prefix on expr, or membership in skipTypes, gives a square read from one css
        // value for the two listed types. Otherwise it gives a 10 by 10 box; malformed css also
        // lands on the 10 by 10 default through the empty catch.
        if (expr.startsWith(StringDecodeKt.decodeString(new byte[]{}, 247)) || skipTypes.contains(type)) {
            try {
                if (StringDecodeKt.decodeString(new byte[]{}, 200).equals(type) || (AdContextProvider.isDynamicEnabled() && StringDecodeKt.decodeString(new byte[]{}, 255).equals(type))) {
                    size.width = (float) new JSONObject(css).optDouble(StringDecodeKt.decodeString(new byte[]{}, 113));
                    size.height = size.width;
                    return size;
                }
            } catch (Exception e) {
            }
            size.width = 10.0f;
            size.height = 10.0f;
            return size;
        }
        if (StringDecodeKt.decodeString(new byte[]{}, 237).equals(type)) {
            // Only outside dynamic mode. When expr contains the marker or lastText is set, the
            // size comes from fillFallbackSize, which prefers lastText over text split out of
            // expr.
            if (!AdContextProvider.isDynamicEnabled() && ((!TextUtils.isEmpty(expr) && expr.contains(StringDecodeKt.decodeString(new byte[]{}, 110))) || hasLastText())) {
                if (hasLastText()) {
                    return fillFallbackSize(size, expr, css, getLastText());
                }
                return fillFallbackSize(size, expr, css, "");
            }
            // The default box is 20 wide and 10 high, narrowed to 10 for one exact expression. In
            // dynamic mode the height is then replaced by the css font size.
            float width = StringDecodeKt.decodeString(new byte[]{}, 166).equals(expr) ? 10.0f : 20.0f;
            size.width = width;
            size.height = 10.0f;
            if (AdContextProvider.isDynamicEnabled()) {
                String combined = CommonUtils.concatTwo(type, expr);
                float textSize = (float) parseJsonDouble(css);
                // The test looks at type and expr joined, so the marker may sit in either string.
                // A match measures a resource string instead of returning the fixed box.
                if (combined.contains(NativeStringDecoder.decodeString(new byte[]{}, 246))) {
                    String text = ResourceText.getString(AdContextProvider.getContext(), StringDecodeKt.decodeString(new byte[]{}, 202));
                    return measureSize(text, css);
                }
                size.height = textSize;
            }
            return size;
        }
        // These two prefixes change expr but do not return. The prefixed text continues to the
        // later checks and is measured by the arithmetic path or the final measureSize.
        if (NativeStringDecoder.decodeString(new byte[]{}, 200).equals(type)) {
            expr = ResourceText.getString(AdContextProvider.getContext(), StringDecodeKt.decodeString(new byte[]{}, 33)) + expr;
        }
        if (NativeStringDecoder.decodeString(new byte[]{}, 11).equals(type)) {
            expr = ResourceText.getString(AdContextProvider.getContext(), StringDecodeKt.decodeString(new byte[]{}, 230)) + expr;
        }
        if (StringDecodeKt.decodeString(new byte[]{}, 84).equals(type)) {
            // Non-numeric expr leaves count at 0. In dynamic mode a negative count gives an empty
            // box; otherwise the count is formatted into a resource template, wrapped in a prefix
            // and suffix, and measured. For example, "-3" gives (0,0) in dynamic mode but is still
            // measured in non-dynamic mode.
            int count = 0;
            try {
                count = Integer.parseInt(expr);
            } catch (NumberFormatException e2) {
            }
            if (!AdContextProvider.isDynamicEnabled() || count >= 0) {
                String formatted = String.format(ResourceText.getString(AdContextProvider.getContext(), NativeStringDecoder.decodeString(new byte[]{}, 189)), Integer.valueOf(count));
                return measureSize(StringDecodeKt.decodeString(new byte[]{}, 166) + formatted + NativeStringDecoder.decodeString(new byte[]{}, 87), css);
            }
            return new SizeCalculator.MeasuredSize(0.0f, 0.0f);
        }
        if (StringDecodeKt.decodeString(new byte[]{}, 235).equals(type)) {
            int count = 0;
            try {
                count = Integer.parseInt(expr);
            } catch (NumberFormatException e3) {
            }
            if (!AdContextProvider.isDynamicEnabled() || count >= 0) {
                // The DecimalFormat output is used as the format string for String.format. The
                // extra count argument only matters if that output holds a format specifier.
                String formatted = String.format(new DecimalFormat(StringDecodeKt.decodeString(new byte[]{}, 124)).format(count), Integer.valueOf(count));
                return measureSize(StringDecodeKt.decodeString(new byte[]{}, 78) + formatted + StringDecodeKt.decodeString(new byte[]{}, 176), css);
            }
            return new SizeCalculator.MeasuredSize(0.0f, 0.0f);
        }
        if (NativeStringDecoder.decodeString(new byte[]{}, 130).equals(type)) {
            if (!AdContextProvider.isDynamicEnabled()) {
                String text = ResourceText.getString(AdContextProvider.getContext(), StringDecodeKt.decodeString(new byte[]{}, 92));
                return measureSize(text, css);
            }
            SizeCalculator.MeasuredSize result = new SizeCalculator.MeasuredSize();
            // In dynamic mode the box is a square whose side is the font size; for example, font
            // size 14 gives 14 by 14.
            double textSize = parseJsonDouble(css);
            result.width = (float) textSize;
            result.height = result.width;
            return result;
        }
        if (NativeStringDecoder.decodeString(new byte[]{}, 121).equals(type) || TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 181), type)) {
            if (renderRequest.isEnabled() && CheckUtils.isEnabledFor(renderType)) {
                // Adding 0.5 and truncating rounds templateWidth half up before the offset is
                // subtracted. For example, 12.4 with offset 3 gives 12 - 3 = 9, which is under 10
                // and takes the short-text branch.
                int rounded = (int) (0.5d + templateWidth);
                if (rounded - offset < 10) {
                    if (AdContextProvider.isDynamicEnabled()) {
                        return measureSize(StringDecodeKt.decodeString(new byte[]{}, 111), css);
                    }
                    String text = String.format(ResourceText.getString(AdContextProvider.getContext(), NativeStringDecoder.decodeString(new byte[]{}, 226)), StringDecodeKt.decodeString(new byte[]{}, 187));
                    return measureSize(text, css);
                }
                if (AdContextProvider.isDynamicEnabled()) {
                    return measureSize(NativeStringDecoder.decodeString(new byte[]{}, 162), css);
                }
                String text = String.format(ResourceText.getString(AdContextProvider.getContext(), NativeStringDecoder.decodeString(new byte[]{}, 190)), StringDecodeKt.decodeString(new byte[]{}, 181));
                return measureSize(text, css);
            }
            // When the render request does not enable the check, the raw templateWidth is compared
            // with 10 and the offset is ignored.
            if (templateWidth < 10.0d) {
                return measureSize(NativeStringDecoder.decodeString(new byte[]{}, 238), css);
            }
            return measureSize(NativeStringDecoder.decodeString(new byte[]{}, 246), css);
        }
        if (NativeStringDecoder.decodeString(new byte[]{}, 87).equals(type)) {
            String text = ResourceText.getString(AdContextProvider.getContext(), NativeStringDecoder.decodeString(new byte[]{}, 107));
            String combined = NativeStringDecoder.decodeString(new byte[]{}, 22) + text;
            return measureSize(combined, css);
        }
        if (StringDecodeKt.decodeString(new byte[]{}, 57).equals(type)) {
            String template = ResourceText.getString(AdContextProvider.getContext(), NativeStringDecoder.decodeString(new byte[]{}, 232));
            String formatTips = String.format(template, StringDecodeKt.decodeString(new byte[]{}, 219));
            String combined = NativeStringDecoder.decodeString(new byte[]{}, 236) + formatTips;
            return measureSize(combined, css);
        }
        if (NativeStringDecoder.decodeString(new byte[]{}, 56).equals(type)) {
            String text = ResourceText.getString(AdContextProvider.getContext(), StringDecodeKt.decodeString(new byte[]{}, 37));
            String combined = NativeStringDecoder.decodeString(new byte[]{}, 226) + text;
            // In dynamic mode the measured height is scaled by a css factor divided by 1.2, then
            // copied into width. For example, height 24 and factor 1.5 give 30 by 30. If parsing
            // fails, the unscaled height is still copied.
            SizeCalculator.MeasuredSize result = measureSize(combined, css);
            if (AdContextProvider.isDynamicEnabled()) {
                try {
                    JSONObject json = new JSONObject(css);
                    double scale = json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 93));
                    result.height = (float) ((result.height * scale) / 1.2d);
                } catch (Throwable th) {
                }
                result.width = result.height;
            }
            return result;
        }
        if (NativeStringDecoder.decodeString(new byte[]{}, 251).equals(type)) {
            String text = ResourceText.getString(AdContextProvider.getContext(), StringDecodeKt.decodeString(new byte[]{}, 223));
            return measureSize(text, css);
        }
        if (StringDecodeKt.decodeString(new byte[]{}, 172).equals(type)) {
            String text = StringDecodeKt.decodeString(new byte[]{}, 220);
            return measureSize(text, css);
        }
        if (NativeStringDecoder.decodeString(new byte[]{}, 18).equals(type)) {
            // In dynamic mode a logoWidth outside 0..5 removes this element with an empty box.
            if (AdContextProvider.isDynamicEnabled() && (logoWidth < 0.0d || logoWidth > 5.0d)) {
                return new SizeCalculator.MeasuredSize(0.0f, 0.0f);
            }
            String text = NativeStringDecoder.decodeString(new byte[]{}, 15);
            return measureSize(text, css);
        }
        if (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 161), type)) {
            String text = NativeStringDecoder.decodeString(new byte[]{}, 38);
            return measureSize(text, css);
        }
        if (StringDecodeKt.decodeString(new byte[]{}, 165).equals(type)) {
            String text = StringDecodeKt.decodeString(new byte[]{}, 178);
            return measureSize(text, css);
        }
        // In dynamic mode an empty expr is filled from the ad model's payload JSON, keyed by the
        // device language. A null payload gives an empty string, and a null model leaves expr
        // empty.
        if (NativeStringDecoder.decodeString(new byte[]{}, 40).equals(type) && AdContextProvider.isDynamicEnabled() && TextUtils.isEmpty(expr)) {
            DynamicAdModel createWithoutTrackLink = layoutNode.getStyle().getAdModel();
            if (createWithoutTrackLink != null) {
                expr = createWithoutTrackLink.getPayloadJson() != null ? layoutNode.getStyle().getAdModel().getPayloadJson().optString(DisplayUtils.getLanguage(AdContextProvider.getContext())) : "";
            }
        }
        // Types in this exclusion list skip the arithmetic estimate and are measured with a real
        // TextView at the end. One type is excluded unless dynamic mode is on and renderType
        // matches.
        if (!StringDecodeKt.decodeString(new byte[]{}, 181).equals(type) && !StringDecodeKt.decodeString(new byte[]{}, 72).equals(type) && !StringDecodeKt.decodeString(new byte[]{}, 10).equals(type) && !NativeStringDecoder.decodeString(new byte[]{}, 114).equals(type) && !StringDecodeKt.decodeString(new byte[]{}, 21).equals(type) && !NativeStringDecoder.decodeString(new byte[]{}, 138).equals(type) && !NativeStringDecoder.decodeString(new byte[]{}, 66).equals(type) && !NativeStringDecoder.decodeString(new byte[]{}, 5).equals(type) && !NativeStringDecoder.decodeString(new byte[]{}, 58).equals(type) && (!NativeStringDecoder.decodeString(new byte[]{}, 28).equals(type) || (AdContextProvider.isDynamicEnabled() && StringDecodeKt.decodeString(new byte[]{}, 213).equals(renderType))) && !TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 139), type) && !TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 24), type)) {
            try {
                JSONObject json = new JSONObject(css);
                int length = expr.length();
                float letterSize = (float) json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 207));
                float letterSpacing = (float) json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 248));
                float lineHeight = (float) json.optDouble(StringDecodeKt.decodeString(new byte[]{}, 214));
                float maxWidth = (float) json.optDouble(StringDecodeKt.decodeString(new byte[]{}, 195));
                // Each character takes letterSize plus spacing, and the trailing spacing is
                // removed. For example, 10 characters at size 12 with spacing 1 give 13 * 10 - 1 =
                // 129.
                float totalWidth = (letterSize + letterSpacing) * length - letterSpacing;
                String tag = StringDecodeKt.decodeString(new byte[]{}, 96);
                LogUtils.debug(tag, StringDecodeKt.decodeString(new byte[]{}, 184) + letterSpacing + StringDecodeKt.decodeString(new byte[]{}, 153) + lineHeight + NativeStringDecoder.decodeString(new byte[]{}, 126) + maxWidth + NativeStringDecoder.decodeString(new byte[]{}, 6) + totalWidth);
                if (StringDecodeKt.decodeString(new byte[]{}, 211).equals(type)) {
                    size.width = letterSize;
                    size.height = letterSize;
                    return size;
                }
                if (StringDecodeKt.decodeString(new byte[]{}, 155).equals(type)) {
                    // In dynamic mode this type needs logoWidth within 0..5 and is3WidthDinamic
                    // equal to 4, or it gets an empty box. The measured height is kept, but the
                    // width is forced to five letter sizes.
                    if (AdContextProvider.isDynamicEnabled() && (logoWidth < 0.0d || logoWidth > 5.0d || is3WidthDinamic != 4)) {
                        return new SizeCalculator.MeasuredSize(0.0f, 0.0f);
                    }
                    SizeCalculator.MeasuredSize result = measureSize(NativeStringDecoder.decodeString(new byte[]{}, 154), css);
                    result.width = letterSize * 5.0f;
                    return result;
                }
                if (StringDecodeKt.decodeString(new byte[]{}, 72).equals(type)) {
                    size.width = letterSize;
                    size.height = letterSize;
                    return size;
                }
                // estimate the box from the font metrics in the style json
                float width;
                float height;
                if (lineMode) {
                    // The line count is floor(totalWidth / maxWidth) + 1, capped at highRisk when
                    // multiLine is set. For example, 129 / 50 gives 3 lines, and with lineHeight
                    // 1.2 and letterSize 12 the height is 1.2 * 12 * 3 * 1.2 = 51.84, while the
                    // width is maxWidth.
                    int lines = (int) (totalWidth / maxWidth) + 1;
                    height = (float) (lineHeight * letterSize * (multiLine && lines >= highRisk ? highRisk : lines) * 1.2d);
                    width = maxWidth;
                } else {
                    height = (float) (lineHeight * letterSize * 1.2d);
                    // A single line is as wide as its text but no wider than maxWidth; for
                    // example, 129 against 50 gives 50.
                    width = totalWidth > maxWidth ? maxWidth : totalWidth;
                }
                // These types are measured with a real TextView after newlines become spaces, and
                // the height is multiplied by the same capped line count. Any exception falls back
                // to the arithmetic box.
                if (StringDecodeKt.decodeString(new byte[]{}, 39).equals(type) || (AdContextProvider.isDynamicEnabled() && StringDecodeKt.decodeString(new byte[]{}, 130).equals(renderType) && StringDecodeKt.decodeString(new byte[]{}, 24).equals(type))) {
                    try {
                        String replace = expr.replace('\n', ' ');
                        SizeCalculator.MeasuredSize measured = measureSizeWithFlag(replace, css, false);
                        if (lineMode) {
                            int lines = (int) (totalWidth / maxWidth) + 1;
                            int lineCount = !multiLine || lines < highRisk ? lines : highRisk;
                            measured.height = measured.height * (float) lineCount;
                        }
                        return measured;
                    } catch (Exception e4) {
                    }
                }
                size.width = width;
                size.height = height;
                return size;
            } catch (JSONException e5) {
                LogUtils.error(e5);
                return size;
            }
        }
        // Every excluded type, and any type no branch claimed, is measured from expr with a
        // TextView.
        return measureSize(expr, css);
    }

    /**
     * Lays out a new TextView with the given text size, no font padding and an optional
     * single-line mode, then adds 2 pixels to each measured dimension. Any exception, for example
     * no usable context, returns {0,0}.
     */
    public static int[] measureTextSize(String text, float size, boolean isSingleLine) {
        try {
            TextView textView = new TextView(AdContextProvider.getContext());
            textView.setTextSize(size);
            textView.setText(text);
            textView.setIncludeFontPadding(false);
            if (isSingleLine) {
                textView.setSingleLine();
            }
            textView.measure(-2, -2);
            return new int[]{textView.getMeasuredWidth() + 2, textView.getMeasuredHeight() + 2};
        } catch (Exception e) {
            return new int[]{0, 0};
        }
    }

    /**
     * Returns false when lastText is null or empty, so an empty string counts as absent.
     */
    public static boolean hasLastText() {
        return !TextUtils.isEmpty(lastText);
    }

    /**
     * String.split treats the separator as a regular expression. The element at index 1 is
     * returned, or an empty string when the input is empty or yields fewer than two parts; for
     * example, "a", separator, "b", separator, "c" gives "b".
     */
    public static String extractSecondPart(String targetW) {
        if (TextUtils.isEmpty(targetW)) {
            return "";
        }
        String[] parts = targetW.split(NativeStringDecoder.decodeString(new byte[]{}, 60));
        if (parts == null || parts.length < 2) {
            return "";
        }
        return parts[1];
    }

    /**
     * The checks run in order: a marker in expr gives an empty box, then lastTextFromJsModel is
     * measured if non-empty, then the second separated part of expr is measured. If none of these
     * apply, the result is an empty box.
     */
    private static SizeCalculator.MeasuredSize fillFallbackSize(SizeCalculator.MeasuredSize size, String expr, String css, String lastTextFromJsModel) {
        if (expr.contains(NativeStringDecoder.decodeString(new byte[]{}, 224))) {
            size.width = 0.0f;
            size.height = 0.0f;
        } else if (!TextUtils.isEmpty(lastTextFromJsModel)) {
            return measureSize(lastTextFromJsModel, css);
        } else {
            String extractedSecondPart = extractSecondPart(expr);
            if (!TextUtils.isEmpty(extractedSecondPart)) {
                return measureSize(extractedSecondPart, css);
            }
            size.width = 0.0f;
            size.height = 0.0f;
        }
        return size;
    }

    public static SizeCalculator.MeasuredSize measureSize(String size, String css) {
        return measureSizeWithFlag(size, css, false);
    }

    /**
     * css is parsed before measuring, so invalid JSON logs the error and returns the size
     * untouched. The font size comes from parseJsonDouble, and one css key that equals 0 zeroes
     * the height while the width is kept; that key defaults to 1 when it is absent.
     */
    public static SizeCalculator.MeasuredSize measureSizeWithFlag(String text, String css, boolean singleTextLine) {
        JSONObject json;
        float width;
        float height;
        SizeCalculator.MeasuredSize size = new SizeCalculator.MeasuredSize();
        try {
            json = new JSONObject(css);
            int[] measured = measureDpSize(text, (float) parseJsonDouble(css), singleTextLine);
            width = measured[0];
            height = measured[1];
            if (json.optDouble(StringDecodeKt.decodeString(new byte[]{}, 129), 1.0d) == 0.0d) {
                height = 0.0f;
            }
            size.width = width;
            size.height = height;
            return size;
        } catch (Exception e) {
            LogUtils.error(e);
            return size;
        }
    }

    /**
     * Measures in pixels through measureTextSize, where the boolean sets single-line mode, then
     * converts each dimension to dp with DisplayUtils.pxToDp.
     */
    public static int[] measureDpSize(String expr, float textSize, boolean is3DigiDigiDigi) {
        int[] measured = measureTextSize(expr, textSize, is3DigiDigiDigi);
        int widthDp = DisplayUtils.pxToDp(AdContextProvider.getContext(), measured[0]);
        int heightDp = DisplayUtils.pxToDp(AdContextProvider.getContext(), measured[1]);
        return new int[]{widthDp, heightDp};
    }

    /**
     * May return null when lastText has never been set.
     */
    public static String getLastText() {
        return lastText;
    }
}
