/*
 * Parses a JSON ad-control block into an on/off flag, a count limit, a render section and a
 * material section, and answers queries about them through static helpers that take an AdModel2.
 * Each helper fetches the config with getAdControlConfig and returns null, 0 or false when the
 * model or its config is absent, so callers need no null checks of their own. RenderConfig holds
 * display, media, click and size-limit values. MaterialConfig holds a primary and a secondary
 * MaterialItem, each a URL with a size.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.strings.runtime.primary.PrimaryStringDecoder;

import strings.runtime.secondary.codec.table.SecondaryStringDecoder;

import org.json.JSONObject;

public class AdControlConfig {

    private boolean enabled = false;
    private RenderConfig renderConfig;
    private MaterialConfig materialConfig;
    private int adLimit;

    /**
     * A null argument leaves every field at its default: disabled, no render or material config,
     * and a limit of 0.
     */
    public AdControlConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        enabled = json.optBoolean(SecondaryStringDecoder.decode(new byte[]{}, 88), false);
        JSONObject renderJson = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 232));
        if (renderJson != null) {
            // The RenderConfig is built from an object nested inside the render section; if that
            // inner object is missing, RenderConfig receives null and keeps Java defaults, so its
            // sourceType is 0 rather than the parsed default of 2.
            renderConfig = new RenderConfig(renderJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 85)));
        }
        JSONObject materialJson = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 172));
        if (materialJson != null) {
            materialConfig = new MaterialConfig(materialJson.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 35)));
        }
        // optInt yields 0 when the key is missing.
        adLimit = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 42));
    }

    public static MaterialConfig getMaterialConfig(AdModel2 adModel) {
        if (adModel == null) {
            return null;
        }
        AdControlConfig adControl = adModel.getAdControlConfig();
        if (adControl == null) {
            return null;
        }
        return adControl.materialConfig;
    }

    public static String getClickUrl(AdModel2 adModel) {
        if (adModel == null) {
            return null;
        }
        AdControlConfig adControl = adModel.getAdControlConfig();
        if (adControl == null) {
            return null;
        }
        if (adControl.renderConfig != null) {
            return adControl.renderConfig.getClickUrl();
        }
        return null;
    }

    public static int getAdLimit(AdModel2 adModel) {
        if (adModel == null) {
            return 0;
        }
        AdControlConfig adControl = adModel.getAdControlConfig();
        if (adControl == null) {
            return 0;
        }
        return adControl.adLimit;
    }

    /**
     * True only when the flag is set and the material section has at least one item with a
     * non-empty URL; a set flag with no usable URL still returns false.
     */
    public static boolean isEnabled(AdModel2 adModel) {
        if (adModel == null) {
            return false;
        }
        AdControlConfig adControl = adModel.getAdControlConfig();
        if (adControl == null) {
            return false;
        }
        if (!adControl.enabled) {
            return false;
        }
        return adControl.materialConfig != null && adControl.materialConfig.hasValidItem();
    }

    public static boolean hasVideoConfig(AdModel2 adModel) {
        if (adModel == null) {
            return false;
        }
        AdControlConfig adControl = adModel.getAdControlConfig();
        if (adControl == null) {
            return false;
        }
        return adControl.renderConfig != null && adControl.renderConfig.hasVideo();
    }

    public static RenderConfig getRenderConfig(AdModel2 adModel) {
        if (adModel == null) {
            return null;
        }
        AdControlConfig adControl = adModel.getAdControlConfig();
        if (adControl == null) {
            return null;
        }
        return adControl.renderConfig;
    }

    /**
     * Accepts version codes 6322 through 6399 and from 6406 upward; 6400 to 6405 and anything
     * below 6322 return false.
     */
    public static boolean isVersionSupported() {
        int version = SdkConstants.version;
        if (version >= 6322 && version < 6400) {
            return true;
        }
        return version >= 6406;
    }

    public static class RenderConfig {

        private String videoUrl;
        private String imageUrl;
        private int displayMode;
        private String clickUrl;
        private int sourceType;
        private int autoPlay;
        private int minWidth, minHeight;
        private int maxRatio;

        /**
         * Missing string keys yield an empty string from optString, which hasVideo treats as no
         * video; the minimum sizes default to 0, which turns off their checks in isSizeAllowed.
         */
        public RenderConfig(JSONObject json) {
            if (json == null) {
                return;
            }
            displayMode = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 144));
            imageUrl = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 206));
            videoUrl = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 15));
            autoPlay = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 173), 0);
            minHeight = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 150), 0);
            minWidth = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 149), 0);
            maxRatio = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 159), 0);
            clickUrl = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 246));
            sourceType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 119), 2);
        }


        public String getVideoUrl() {
            return videoUrl;
        }

        public int getDisplayMode() {
            return displayMode;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public boolean hasVideo() {
            return !TextUtils.isEmpty(videoUrl);
        }

        public int getSourceType() {
            return sourceType;
        }


        // Sizes are compared in dp; the height-to-width ratio must not fall below maxRatio.
        public boolean isSizeAllowed(int width, int height) {
            int widthDp = ScreenUtils2.pxToDpByDensity(SdkContext.getContext(), width);
            int heightDp = ScreenUtils2.pxToDpByDensity(SdkContext.getContext(), height);
            if (minWidth != 0 && widthDp < minWidth) {
                return false;
            }
            if (minHeight != 0 && heightDp < minHeight) {
                return false;
            }
            // A zero dp dimension skips the ratio test, which avoids dividing by zero. Example:
            // 200x100 dp with maxRatio 1 gives 0.5, below 1, so false; with maxRatio 0 any ratio
            // passes. maxRatio is an int, so only whole-number limits can be set.
            return widthDp == 0 || heightDp == 0 || !((float) heightDp / widthDp < maxRatio);

        }

        /**
         * 0不自动播放 1自动播放
         */
        public boolean isAutoPlay() {
            return autoPlay == 1;
        }
    }

    public static class MaterialConfig {
        public MaterialItem primary;
        public MaterialItem secondary;

        public MaterialConfig(JSONObject json) {
            if (json == null) {
                return;
            }
            // Both items are created whenever json is non-null; a missing sub-object yields a
            // MaterialItem with a null url and size 0, so primary and secondary are null only when
            // the whole section was null.
            primary = new MaterialItem(json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 206)));
            secondary = new MaterialItem(json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 188)));
        }

        /**
         * Because both items exist whenever the section was parsed, this returns the primary size
         * even when it is 0; the secondary fallback applies only if primary is later set to null.
         */
        public int getSize() {
            if (primary != null) {
                return primary.size;
            }
            if (secondary != null) {
                return secondary.size;
            }
            return 0;
        }

        public boolean hasValidItem() {
            // Either item with a non-empty URL is enough.
            if (secondary != null && secondary.hasUrl()) {
                return true;
            }
            if (primary != null && primary.hasUrl()) {
                return true;
            }
            return false;
        }

        /**
         * With isPrimary true the primary URL wins when present; otherwise the secondary URL is
         * tried, then the primary again, so isPrimary false still falls back to primary. Returns
         * an empty string when neither has a URL.
         */
        public String getValidLink(boolean isPrimary) {
            if (isPrimary) {
                if (primary != null && primary.hasUrl()) {
                    return primary.url;
                }
            }
            if (secondary != null && secondary.hasUrl()) {
                return secondary.url;
            }
            if (primary != null && primary.hasUrl()) {
                return primary.url;
            }
            return "";
        }

        public static class MaterialItem {

            public String url;
            public int size;

            /**
             * Null json leaves url null and size 0, which hasUrl reports as no URL.
             */
            public MaterialItem(JSONObject json) {
                if (json == null) {
                    return;
                }
                url = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 220));
                size = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 36));
            }

            public boolean hasUrl() {
                return !TextUtils.isEmpty(url);
            }
        }
    }
}
