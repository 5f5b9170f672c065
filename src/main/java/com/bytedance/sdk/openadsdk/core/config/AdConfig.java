/*
 * Collects an ad's measurements, click position, timing, type codes, app text and sub-slot rules,
 * and serializes them to a JSONObject. Values go in through chained Builder setters and are copied
 * field by field by the private constructor when build() runs; in this class only toJson() reads
 * them afterwards. Unset numbers keep sentinel defaults, mostly -1, and toJson() omits some of
 * these along with null strings and malformed size arrays. Arrays and the SparseArray are passed
 * by reference from setter to builder to instance, so editing them after build() changes what
 * toJson() later writes.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.event.EventDispatcher;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances come only from Builder.build(), because the constructor is private.
 */
public class AdConfig {

    private final int[] videoSize;
    private final int[] imageSize;
    private final int[] cardSize;
    private final int[] endCardSize;

    private final float widthScale;
    private final float heightScale;
    private final long durationMs;
    private final float clickX;
    private final float clickY;

    private final long timeStamp;
    private final int downloadType;
    private final int sourceType;
    private final int layoutType;
    /**
     * Not final, but nothing here reassigns it after construction; toJson() walks it by index and
     * skips null rules.
     */
    private SparseArray<EventDispatcher.SlotRule> subResources;
    private final float sizePercent;
    private final int duration;
    private final float angle;
    private final int adSlotType;
    private final String title;
    private final String description;
    private final String appName;
    private final String packageName;

    /**
     * These four start at -1, but the constructor overwrites them with the builder's values, so
     * the builder's defaults are what count; toJson() omits rank, orientation and showType while
     * they equal -1.
     */
    private int rank = -1;
    private int orientation = -1;
    private String landingUrl;
    private int showType = -1;

    private final boolean hasWatermark;


    /**
     * Copies each builder value once, so later setter calls on the same builder affect only new
     * instances, except through the shared arrays and SparseArray.
     */
    private AdConfig(Builder builder) {
        this.videoSize = Builder.getVideoSize(builder);
        this.imageSize = Builder.getImageSize(builder);
        this.cardSize = Builder.getCardSize(builder);
        this.endCardSize = Builder.getEndCardSize(builder);
        this.widthScale = Builder.getWidthScale(builder);
        this.heightScale = Builder.getHeightScale(builder);
        this.clickX = Builder.getClickX(builder);
        this.clickY = Builder.getClickY(builder);
        this.durationMs = Builder.getDurationMs(builder);

        this.timeStamp = Builder.getTimeStamp(builder);
        this.downloadType = Builder.getDownloadType(builder);
        this.sourceType = Builder.getSourceType(builder);
        this.layoutType = Builder.getLayoutType(builder);
        // sizePercent, duration and angle are public builder fields read directly; left unset they
        // stay 0, unlike the -1 defaults of most other numbers.
        this.sizePercent = builder.sizePercent;
        this.title = Builder.getTitle(builder);
        this.description = Builder.getDescription(builder);
        this.appName = Builder.getAppName(builder);
        this.packageName = Builder.getPackageName(builder);
        this.duration = builder.duration;
        this.angle = builder.angle;
        this.adSlotType = Builder.getAdSlotType(builder);
        // Keeps the same SparseArray instance, so rules added to it after build() still appear in
        // toJson().
        this.subResources = Builder.getSubResources(builder);
        this.rank = Builder.getRank(builder);
        this.orientation = Builder.getOrientation(builder);
        this.landingUrl = Builder.getLandingUrl(builder);
        this.showType = Builder.getShowType(builder);
        this.hasWatermark = Builder.isHasWatermark(builder);
    }

    /**
     * Setters return the builder for chaining and may be called in any order or more than once,
     * the last call winning; build() can be called repeatedly, each time yielding a new AdConfig
     * from the current values.
     */
    public static class Builder {
        private SparseArray<EventDispatcher.SlotRule> subResources;

        private int[] videoSize;
        private int[] imageSize;
        private int[] cardSize;
        private int[] endCardSize;

        private String landingUrl;
        public float sizePercent;
        public float angle;
        public int duration;

        /**
         * These -1 defaults mark unset values, yet toJson() writes the floats and longs
         * regardless, so an unset clickX appears as "-1.0" and an unset timeStamp as -1; only
         * rank, orientation and showType are filtered.
         */
        private long timeStamp = -1;
        private long durationMs = -1;
        private float clickY = -1;
        private float clickX = -1;
        private float heightScale = -1;
        private float widthScale = -1;
        private int downloadType = -1;
        private int sourceType = -1;
        /**
         * layoutType defaults to -1024 rather than -1 and is always serialized, so -1024 is how an
         * unset layout shows in the output.
         */
        private int layoutType = -1024;
        private int rank = -1;

        /**
         * No explicit default, so it is 0 unless set.
         */
        private int adSlotType;

        private String title;
        private String description;
        private String appName;
        private String packageName;

        private int orientation = -1;
        private int showType = -1;

        private boolean hasWatermark = false;

        /**
         * These static accessors take the builder as an argument and feed the private AdConfig
         * constructor, returning stored references as they are.
         */
        public static long getTimeStamp(Builder builder) {
            return builder.timeStamp;
        }

        public static String getLandingUrl(Builder builder) {
            return builder.landingUrl;
        }

        public static int getOrientation(Builder builder) {
            return builder.orientation;
        }

        public static float getWidthScale(Builder builder) {
            return builder.widthScale;
        }

        public static String getDescription(Builder builder) {
            return builder.description;
        }

        public static float getClickY(Builder builder) {
            return builder.clickY;
        }

        public static int getDownloadType(Builder builder) {
            return builder.downloadType;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static boolean isHasWatermark(Builder builder) {
            return builder.hasWatermark;
        }

        public static int getShowType(Builder builder) {
            return builder.showType;
        }

        public static String getPackageName(Builder builder) {
            return builder.packageName;
        }

        public static int[] getCardSize(Builder builder) {
            return builder.cardSize;
        }

        public static int getSourceType(Builder builder) {
            return builder.sourceType;
        }

        public static int getLayoutType(Builder builder) {
            return builder.layoutType;
        }

        public static int[] getEndCardSize(Builder builder) {
            return builder.endCardSize;
        }

        public static String getAppName(Builder builder) {
            return builder.appName;
        }

        public static int[] getImageSize(Builder builder) {
            return builder.imageSize;
        }

        public static int getRank(Builder builder) {
            return builder.rank;
        }

        public static SparseArray getSubResources(Builder builder) {
            return builder.subResources;
        }

        public static float getClickX(Builder builder) {
            return builder.clickX;
        }

        public static long getDurationMs(Builder builder) {
            return builder.durationMs;
        }

        public static int[] getVideoSize(Builder builder) {
            return builder.videoSize;
        }

        public static float getHeightScale(Builder builder) {
            return builder.heightScale;
        }

        public static int getAdSlotType(Builder builder) {
            return builder.adSlotType;
        }

        public Builder setHeightScale(float heightScale) {
            this.heightScale = heightScale;
            return this;
        }

        public Builder setShowType(int showType) {
            this.showType = showType;
            return this;
        }

        public Builder setClickY(float clickY) {
            this.clickY = clickY;
            return this;
        }

        public Builder setClickX(float clickX) {
            this.clickX = clickX;
            return this;
        }

        public Builder setAngle(float angle) {
            this.angle = angle;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setSizePercent(float sizePercent) {
            this.sizePercent = sizePercent;
            return this;
        }

        public Builder setWidthScale(float widthScale) {
            this.widthScale = widthScale;
            return this;
        }

        public Builder setLayoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        /**
         * Keeps the caller's array without copying; toJson() uses it only when it has exactly two
         * entries.
         */
        public Builder setImageSize(int[] imageSize) {
            this.imageSize = imageSize;
            return this;
        }


        public Builder setCardSize(int[] cifSize) {
            this.cardSize = cifSize;
            return this;
        }


        public Builder setAdSlotType(int adSlotType) {
            this.adSlotType = adSlotType;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setRank(int rank) {
            this.rank = rank;
            return this;
        }

        public Builder setLandingUrl(String landingUrl) {
            this.landingUrl = landingUrl;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public Builder setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setDurationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }


        /**
         * The SparseArray keys themselves are never serialized; only the rule values are, in
         * ascending key order.
         */
        public Builder setSubResources(SparseArray<EventDispatcher.SlotRule> subResources) {
            this.subResources = subResources;
            return this;
        }


        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setVideoSize(int[] videoSize) {
            this.videoSize = videoSize;
            return this;
        }

        public Builder setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setEndCardSize(int[] endCardSize) {
            this.endCardSize = endCardSize;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHasWatermark(boolean hasWatermark) {
            this.hasWatermark = hasWatermark;
            return this;
        }

        /**
         * Nothing is validated here, so fields never set simply keep their defaults.
         */
        public AdConfig build() {
            return new AdConfig(this);
        }
    }

    /**
     * Builds a fresh JSONObject on each call; putOpt skips null values, so a null title,
     * description, appName, packageName or landingUrl leaves its key out. Any exception is
     * swallowed and the object built so far is returned, so a failure midway through a chain drops
     * every later key.
     */
    public JSONObject toJson(){
        JSONObject obj = new JSONObject();
        try {

            // For example {320, 480} adds 320 and 480 under two keys, while null, {320} or {320,
            // 480, 1} adds nothing for that size.
            if(this.videoSize != null && this.videoSize.length == 2){
                obj
                        .putOpt(StringDecodeKt.decodeString(new byte[]{}, 34), this.videoSize[0])
                        .putOpt(NativeStringDecoder.decodeString(new byte[]{},55), this.videoSize[1])
                ;
            }
            if(this.imageSize != null && this.imageSize.length == 2){
                obj
                        .putOpt(NativeStringDecoder.decodeString(new byte[]{},135), this.imageSize[0])
                        .putOpt(StringDecodeKt.decodeString(new byte[]{},75), this.imageSize[1])
                ;
            }
            if(this.endCardSize != null && this.endCardSize.length == 2){
                obj
                        .putOpt(NativeStringDecoder.decodeString(new byte[]{},150), this.endCardSize[0])
                        .putOpt(StringDecodeKt.decodeString(new byte[]{},97), this.endCardSize[1])
                ;
            }
            if(this.cardSize != null && this.cardSize.length == 2){
                obj
                        .putOpt(StringDecodeKt.decodeString(new byte[]{},211), this.cardSize[0])
                        .putOpt(NativeStringDecoder.decodeString(new byte[]{},108), this.cardSize[1])
                ;
            }

            // The nested slot object is always created and added, even with no rules, in which
            // case its rule array is empty.
            JSONObject ad_slot = new JSONObject();
            JSONArray sub_resources = new JSONArray();
            if(subResources != null){
                // valueAt walks the SparseArray by index, which follows ascending key order, so
                // rules stored under keys 5 and 2 come out as the rule for 2 then the rule for 5.
                for(int i = 0; i < subResources.size(); i++){
                    EventDispatcher.SlotRule slotRule = subResources.valueAt(i);
                    // A null rule is skipped rather than written as an empty object, so the array
                    // can be shorter than subResources.size().
                    if(slotRule != null){
                        JSONObject sub_resource = new JSONObject();
                        sub_resource
                                .putOpt(NativeStringDecoder.decodeString(new byte[]{},47), slotRule.type)
                                .putOpt(StringDecodeKt.decodeString(new byte[]{}, 235), slotRule.width)
                                .putOpt(StringDecodeKt.decodeString(new byte[]{}, 236), slotRule.height)
                                .putOpt(StringDecodeKt.decodeString(new byte[]{}, 45), slotRule.count);
                        sub_resources.put(sub_resource);
                    }
                }
            }
            ad_slot
                    .putOpt(NativeStringDecoder.decodeString(new byte[]{},99), this.adSlotType)
                    .putOpt(StringDecodeKt.decodeString(new byte[]{}, 171), sub_resources)
            ;


            // The four scale and click floats are written as strings through Float.toString, e.g.
            // 1.5f becomes "1.5" and an unset value "-1.0", whereas sizePercent and angle go in as
            // numbers; JSONObject rejects a NaN or infinite number, and the catch then ends the
            // method with the remaining keys missing.
            obj
                    .putOpt( StringDecodeKt.decodeString(new byte[]{}, 242),Float.toString(widthScale))
                    .putOpt(NativeStringDecoder.decodeString(new byte[]{},69),Float.toString(heightScale))
                    .putOpt(NativeStringDecoder.decodeString(new byte[]{},19),Float.toString(clickX))
                    .putOpt(StringDecodeKt.decodeString(new byte[]{},6),Float.toString(clickY))
                    .putOpt(NativeStringDecoder.decodeString(new byte[]{},199),durationMs)
                    .putOpt(NativeStringDecoder.decodeString(new byte[]{},20),timeStamp)
                    .putOpt(NativeStringDecoder.decodeString(new byte[]{},232),downloadType)
                    .putOpt(NativeStringDecoder.decodeString(new byte[]{}, 146),sourceType)
                    .putOpt(StringDecodeKt.decodeString(new byte[]{}, 230),layoutType)
                    .putOpt(StringDecodeKt.decodeString(new byte[]{}, 53),sizePercent)
                    .putOpt(NativeStringDecoder.decodeString(new byte[]{}, 48),duration)
                    .putOpt(NativeStringDecoder.decodeString(new byte[]{}, 60), angle)
                    .putOpt(StringDecodeKt.decodeString(new byte[]{}, 54),ad_slot)
                    .putOpt(NativeStringDecoder.decodeString(new byte[]{}, 70),title).putOpt(NativeStringDecoder.decodeString(new byte[]{}, 195), description)
                    .putOpt(StringDecodeKt.decodeString(new byte[]{}, 212), appName)
                    .putOpt(StringDecodeKt.decodeString(new byte[]{}, 212), packageName);

            // rank, orientation and showType are written only when they differ from -1, so
            // explicitly setting -1 looks the same as never setting them.
            if(rank != -1){
                obj.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 189),rank);
            }
            if(orientation != -1){
                obj.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 47), orientation);
            }
            // landingUrl is emitted only together with a non-default showType; with showType -1 it
            // is dropped even when set.
            if(showType != -1){
                obj
                        .putOpt(NativeStringDecoder.decodeString(new byte[]{}, 237), showType)
                        .putOpt(StringDecodeKt.decodeString(new byte[]{}, 118),landingUrl);
            }
            // Adds a fixed decoded value only when the flag is true; false adds no key at all
            // rather than a false value.
            if(hasWatermark){
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 100),NativeStringDecoder.decodeString(new byte[]{}, 87));
            }
        }catch (Exception e){
        }
        return obj;
    }
}
