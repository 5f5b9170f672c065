/*
 * Wraps one component's data, taken from a ComponentTypes object, for dynamic ad rendering. The
 * constructor copies the widget type, text, url, payload JSON and cache key, then picks one of two
 * ad models as nodeInfo based on AdContextProvider's source mode and flag. Most getters forward
 * straight to nodeInfo, while a few gate values by widgetType or turn string fields into colors,
 * gravity values or a view-kind code. selectSource can swap nodeInfo later, so every delegating
 * getter reads whichever model was chosen last. The static parseColor and parseRectangle methods
 * parse formatted strings without using any instance state.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.measure.TextSizeCalculator;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class adExtras {
    public int widgetType;
    public String text;
    public String url;
    public JSONObject extras;
    private String cacheKey;
    /**
     * Kept for the type-string checks in getViewKind and isMediaType, and so that selectSource can
     * re-pick a model later.
     */
    private ComponentTypes types;
    /**
     * Backing model for nearly every getter; it is null only if the chosen ComponentTypes accessor
     * returns null.
     */
    private DynamicAdModel nodeInfo;

    public adExtras(ComponentTypes type) {
        this.types = type;
        this.widgetType = type.getWidgetType();
        this.text = type.getText();
        this.url = type.getUrl();
        this.extras = type.getAdModel().getPayloadJson();
        this.cacheKey = type.getCacheKey();

        // Source mode 1 selects the alternate model; any other mode selects the primary one.
        if (AdContextProvider.getSourceMode() == 1) {
            this.nodeInfo = type.getAltAdModel();
        } else {
            this.nodeInfo = type.getAdModel();
        }

        // Runs after the mode check so that, with the flag on, the primary model wins whatever the
        // source mode is.
        if (AdContextProvider.isFlagEnabled()) {
            this.nodeInfo = type.getAdModel();
        }
    }

    /**
     * With the flag on this is always false. Otherwise && binds tighter than ||, so a true
     * TextSizeCalculator.hasLastText() is enough on its own, even when text is empty.
     */
    private boolean hasLinkText() {
        if (AdContextProvider.isFlagEnabled()) return false;
        return !TextUtils.isEmpty(text) && text.contains(StringDecodeKt.decodeString(new byte[]{},181))
                || TextSizeCalculator.hasLastText();
    }

    /**
     * With the flag on, a substring match against any of three constants is enough. Without it,
     * the type must equal one of three constants exactly.
     */
    private boolean isMediaType() {
        if (AdContextProvider.isFlagEnabled()
                && (types.getType().contains(StringDecodeKt.decodeString(new byte[]{},229))
                || types.getType().contains(StringDecodeKt.decodeString(new byte[]{},53))
                || types.getType().contains(StringDecodeKt.decodeString(new byte[]{},8)))) {
            return true;
        }
        return StringDecodeKt.decodeString(new byte[]{},110).equals(types.getType())
                || StringDecodeKt.decodeString(new byte[]{},248).equals(types.getType())
                || StringDecodeKt.decodeString(new byte[]{},120).equals(types.getType());
    }

    public String getName() {
        return nodeInfo.getReferrer();
    }

    public boolean isEnabled() {
        return nodeInfo.getAutoPlay();
    }

    public double getScale() {
        return nodeInfo.getDensity();
    }

    /**
     * Only widget types 2 and 13 expose the text; any other type gets an empty string rather than
     * null.
     */
    public String getTextForType() {
        return (widgetType == 2 || widgetType == 13) ? text : "";
    }

    public boolean isShowing() {
        return nodeInfo.isSkippable();
    }

    public int getDuration() {
        return nodeInfo.getBadgeMode();
    }

    public int getRadius() {
        return nodeInfo.getQueuePos();
    }

    public String getLayoutName() {
        return nodeInfo.getExtraText();
    }

    public float getLineSpacing() {
        return nodeInfo.getBottomMargin();
    }

    public float getAlpha() {
        return nodeInfo.getVerticalFactor();
    }

    public int getPadding() {
        return nodeInfo.getIndex();
    }

    public String getFontFamily() {
        return nodeInfo.getInfoText();
    }

    public double getRotation() {
        return nodeInfo.getNetworkWeight();
    }

    /**
     * Maps the description to Gravity.CENTER, 4 or 3 on an exact match, and defaults to 2 for
     * anything else, including null.
     */
    public int getAlignment() {
        String desc = nodeInfo.getDescription();
        if (NativeStringDecoder.decodeString(new byte[]{},198).equals(desc)) return Gravity.CENTER;
        if (StringDecodeKt.decodeString(new byte[]{},214).equals(desc)) return 4;
        if (NativeStringDecoder.decodeString(new byte[]{},169).equals(desc)) return 3;
        return 2;
    }

    public long getDelay() {
        return nodeInfo.getStartTime();
    }

    public int getBorderWidth() {
        return nodeInfo.getQuickCount();
    }

    public String getDisplayText() {
        // Widget type 29 exposes both this text and the media url below; type 1 exposes only the
        // text.
        return (widgetType == 1 || widgetType == 29) ? text : "";
    }

    public String getHint() {
        return nodeInfo.getJointName();
    }

    public String getMediaUrl() {
        return widgetType == 29 ? url : "";
    }

    public double getWeight() {
        return nodeInfo.getFadeCurve();
    }

    public boolean isScrollable() {
        return nodeInfo.isZAnimated();
    }

    public int getMaxLines() {
        return nodeInfo.getPixelX();
    }

    public String getBackgroundImage() {
        return nodeInfo.getJsUrl();
    }

    /**
     * Checks run top to bottom and the first match returns, so moving a block changes which kind
     * wins when several conditions hold.
     */
    public int getViewKind() {
        String fText = nodeInfo.getFooterText();

        if (NativeStringDecoder.decodeString(new byte[]{},221).equals(types.getType())
                || StringDecodeKt.decodeString(new byte[]{},111).equals(types.getType())
                || TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{},23), types.getType())) {
            return 6;
        }

        if (StringDecodeKt.decodeString(new byte[]{},108).equals(types.getType())
                || NativeStringDecoder.decodeString(new byte[]{},26).equals(types.getType())) {
            return 0;
        }

        if (widgetType == 10 && TextUtils.equals(nodeInfo.getButtonText(),
                StringDecodeKt.decodeString(new byte[]{},69))) {
            return 5;
        }

        // This must come before the next line: a media type that also has link text maps to 0, and
        // reversing the two lines would make it 7.
        if (isMediaType() && hasLinkText()) return 0;
        if (isMediaType()) return 7;
        if (NativeStringDecoder.decodeString(new byte[]{},39).equals(types.getType())) return 3;

        // An empty footer text, or one equal to this constant, skips every branch below and ends
        // at 0.
        if (!TextUtils.isEmpty(fText)
                && !fText.equals(NativeStringDecoder.decodeString(new byte[]{},139))) {
            // Because && binds tighter than ||, this matches either the first footer constant
            // alone, or widget type 7 together with the second constant.
            if (fText.equals(StringDecodeKt.decodeString(new byte[]{},142))
                    || types.getWidgetType() == 7
                    && TextUtils.equals(fText, StringDecodeKt.decodeString(new byte[]{},153))) {
                // A cross-scrolling primary model turns kind 4 into 11, but only while the flag is
                // on.
                if (AdContextProvider.isFlagEnabled()
                        && types.getAdModel() != null
                        && types.getAdModel().isCrossScroll()) {
                    return 11;
                }
                return 4;
            } else if (fText.equals(StringDecodeKt.decodeString(new byte[]{},227))) {
                return 1;
            } else if (fText.equals(NativeStringDecoder.decodeString(new byte[]{},87))) {
                return 2;
            } else {
                // Any other footer text falls back to the button text: 2 on a match, otherwise 0.
                String bText = nodeInfo.getButtonText();
                return StringDecodeKt.decodeString(new byte[]{},182).equals(bText) ? 2 : 0;
            }
        }
        return 0;
    }

    public String getEffectiveText() {
        return nodeInfo.getFooterText();
    }

    public int getTextAlign() {
        // Goes through parseColor, so an empty or unrecognised kind name yields black.
        return parseColor(nodeInfo.getKindName());
    }

    public int getClickAction() {
        return nodeInfo.getKeyCount();
    }

    public String getSubtitle() {
        return nodeInfo.getIconAsset();
    }

    public int getFlexAlign() {
        return parseColor(nodeInfo.getUrlText());
    }

    public int getTemplateType() {
        return nodeInfo.getCaptionY();
    }

    public int getGravityFlags() {
        // 4 maps to CENTER and 3 to RIGHT|END; any other alignment result gives START.
        int a = getAlignment();
        if (a == 4) return Gravity.CENTER;
        if (a == 3) return Gravity.RIGHT | Gravity.END;
        return Gravity.START;
    }

    public int getIntValue() {
        return (int) nodeInfo.getFrameRate();
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getBorderColor() {
        return parseColor(nodeInfo.getQueryText());
    }

    public int getDirection() {
        return nodeInfo.getPageType();
    }

    public int getMaxHeight() {
        return nodeInfo.getSizeGroup();
    }

    public String getFontName() {
        return nodeInfo.getAdLabel();
    }

    public boolean isTouchable() {
        return nodeInfo.getAutoPlay();
    }

    public double getNumericValue() {
        // Only widget type 11 is numeric. With the flag off, "3.7" returns 3.0; with it on, 3.7.
        // Unparsable text, or any other widget type, gives -1.
        if (widgetType == 11) {
            try {
                double parsed = Double.parseDouble(text);
                if (!AdContextProvider.isFlagEnabled()) {
                    return (int) parsed;
                }
                return parsed;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    public int getCornerRadius() {
        return (int) nodeInfo.getElevation();
    }

    public int getMinHeight() {
        return nodeInfo.getFillGap();
    }

    public int getHeightPx() {
        return (int) nodeInfo.getUnitScale();
    }

    public String getTextFormat() {
        return nodeInfo.getCaption();
    }

    public int getMinWidth() {
        return nodeInfo.getOffsetLeft();
    }

    public String getPlaceholder() {
        return nodeInfo.getButtonText();
    }

    public int getSpacing() {
        return nodeInfo.getKernMargin();
    }

    public int getSortOrder() {
        return nodeInfo.getHeight();
    }

    public List<String> getTags() {
        return nodeInfo.getKeywordList();
    }

    public boolean isSelected() {
        return nodeInfo.isWithUnit();
    }

    public String getCaptionText() {
        return nodeInfo.getCaptionText();
    }

    public int getWidthPercent() {
        return nodeInfo.getGravity();
    }

    public int getElevation() {
        return nodeInfo.getSourceType();
    }

    public String getOrigin() {
        return nodeInfo.getOrigin();
    }

    public int getLineCount() {
        return (int) nodeInfo.getVolume();
    }

    // Only plain text widgets carry this; falls back to the locale-keyed entry of the extras
    public String getLocalizedText() {
        if (widgetType == 0) {
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
            // With empty text, the extras entry keyed by the current device language is used;
            // optString returns "" when that key is absent.
            return extras.optString(DisplayUtils.getLanguage(AdContextProvider.getContext()));
        }
        return "";
    }

    public double getLineHeight() {
        return nodeInfo.getLineHeight();
    }

    public float getFontSize() {
        return nodeInfo.getFontSize();
    }

    public boolean isLoopEnabled() {
        return nodeInfo.isLoopEnabled();
    }

    public boolean isMuted() {
        return nodeInfo.isMuted();
    }

    public int getLetterSpacing() {
        return nodeInfo.getLetterSpacing();
    }

    public int getZIndex() {
        return nodeInfo.getZIndex();
    }

    public int getTimingStart() {
        return nodeInfo.getTimingStart();
    }

    public int getAnimationType() {
        return nodeInfo.getAnimationType();
    }

    public boolean isBold() {
        return nodeInfo.isBold();
    }

    public boolean isItalic() {
        return nodeInfo.isItalic();
    }

    public int getBorderStyle() {
        return nodeInfo.getBorderStyle();
    }

    public boolean isUnderline() {
        return nodeInfo.isUnderline();
    }

    public int getAlignItems() {
        return nodeInfo.getAlignItems();
    }

    public String getSourceUrl() {
        return nodeInfo.getSourceUrl();
    }

    /**
     * Takes the text between the first opening and closing delimiters and splits it. Anything
     * other than exactly four parts yields all zeros, while a non-numeric part throws
     * NumberFormatException out of this method.
     */
    public static float[] parseRectangle(String s) {
        String rect = s.substring(
                s.indexOf(NativeStringDecoder.decodeString(new byte[]{},211)) + 1,
                s.indexOf(NativeStringDecoder.decodeString(new byte[]{},90))
        );

        String[] p = rect.split(NativeStringDecoder.decodeString(new byte[]{},5));

        if (p == null || p.length != 4) {
            return new float[]{0, 0, 0, 0};
        }

        float[] result = new float[4];
        result[0] = Float.parseFloat(p[0]);
        result[1] = Float.parseFloat(p[1]);
        result[2] = Float.parseFloat(p[2]);
        result[3] = Float.parseFloat(p[3]);
        return result;
    }

    public void setAlpha(float a) {
        // Writes to the model that is current now; if selectSource later switches models, getAlpha
        // reads the other model's value instead.
        nodeInfo.setVerticalFactor(a);
    }

    /**
     * Empty input gives black and one special constant gives transparent. A seven- or
     * nine-character string starting with '#' goes to Color.parseColor as RRGGBB or AARRGGBB. Any
     * other string must start with a fixed prefix and hold four components, otherwise black is
     * returned.
     */
    public static int parseColor(String s) {
        if (TextUtils.isEmpty(s)) {
            return Color.BLACK;
        }
        if (s.equals(NativeStringDecoder.decodeString(new byte[]{},7))) {
            return Color.TRANSPARENT;
        }
        if (s.charAt(0) == '#' && s.length() == 7) {
            return Color.parseColor(s);
        }
        if (s.charAt(0) == '#' && s.length() == 9) {
            return Color.parseColor(s);
        }

        if (!s.startsWith(StringDecodeKt.decodeString(new byte[]{},105))) {
            return Color.BLACK;
        }

        String sub = s.substring(
                s.indexOf(StringDecodeKt.decodeString(new byte[]{},215)) + 1,
                s.indexOf(NativeStringDecoder.decodeString(new byte[]{},72))
        );

        String[] p = sub.split(StringDecodeKt.decodeString(new byte[]{},78));
        if (p == null || p.length != 4) {
            return Color.BLACK;
        }

        try {
            // components come as red, green, blue, then alpha as a 0..1 fraction
            float r = Float.parseFloat(p[0]);
            float g = Float.parseFloat(p[1]);
            float b = Float.parseFloat(p[2]);
            float a = Float.parseFloat(p[3]);
            // Alpha is rounded from its fraction and the colour channels are truncated, not
            // clamped. Example: r=255, g=128, b=0, a=0.5 gives (int)(127.5+0.5)=128, packed as
            // 0x80FF8000.
            return (int) (255 * a + 0.5f) << 24
                    | ((int) r) << 16
                    | ((int) g) << 8
                    | ((int) b);
        } catch (NumberFormatException e) {
            // A non-numeric component gives transparent, while a wrong component count gives
            // black.
            return Color.TRANSPARENT;
        }
    }

    /**
     * With no types this returns false and leaves nodeInfo unchanged. Unlike the constructor, the
     * flag does not force the primary model here, so mode 1 always picks the alternate one. The
     * result reports whether the chosen model is non-null.
     */
    public boolean selectSource(int mode) {
        if (types == null) {
            return false;
        }
        if (mode == 1) {
            nodeInfo = types.getAltAdModel();
        } else {
            nodeInfo = types.getAdModel();
        }
        return nodeInfo != null;
    }
}
