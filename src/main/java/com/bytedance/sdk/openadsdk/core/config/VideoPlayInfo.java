/*
 * Stores up to two video descriptions and an optional extra-video configuration for an ad model,
 * and answers video questions about that model through static helpers. Each helper first fetches
 * the holder through getHolder. Several helpers then choose their data source in order: FeedConfig
 * values when AdMetricsHelper.canReport is true, then the extra configuration when
 * ExtraVideoUtils.hasExtraVideo is true, and the primary video otherwise. The JSON constructor
 * fills the three fields and toJson writes them back. buildVideoRequest picks a cache directory
 * for the model's player type and pairs it with a merged copy of the video data in a
 * VideoPlayback.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.bytedance.sdk.openadsdk.playback.ExtraVideoUtils;
import com.bytedance.sdk.openadsdk.core.video.metrics.AdMetricsHelper;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are reached from an AdModel2 through getVideoPlayInfo, so the static helpers take the
 * model rather than an instance.
 */
public class VideoPlayInfo {

    /**
     * Main video description read by most helpers; set by the JSON constructor or setPrimaryVideo,
     * or built later by getOrCreatePrimaryVideo.
     */
    private com.bykv.vk.openvk.component.video.api.model.VideoInfo primaryVideo;
    /**
     * Only handed out by getSecondaryVideo, which feeds VideoPlayback and the size lookup for
     * player type 1 with secondary mode 1.
     */
    private com.bykv.vk.openvk.component.video.api.model.VideoInfo secondaryVideo;
    /**
     * When present and extra video is enabled, its URL, cache key, file size, ratio and looped
     * duration override the primary video's values in the request-building paths.
     */
    private com.bykv.vk.openvk.component.video.api.model.VideoExtraConfig extraConfig;

    /**
     * Leaves all three fields null, so every helper returns its empty default (false, 0, "" or
     * null) for this holder.
     */
    public VideoPlayInfo() {
    }

    /**
     * True only when the primary video's status equals 1; the JSON constructor defaults a missing
     * status to 0, so a description without one is never ready.
     */
    public static boolean isReady(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        if (h == null) {
            return false;
        }
        com.bykv.vk.openvk.component.video.api.model.VideoInfo video = h.primaryVideo;
        if (video == null) {
            return false;
        }
        int status = video.getVideoStatus();
        return status == 1;
    }

    /**
     * Checks in order: the FeedConfig size for image mode 166, then the secondary video, then the
     * primary video. In the first case width comes from getMinCount and height from getMaxCount,
     * so min 720 and max 1280 give {720, 1280}. Returns null when the model is null or no video is
     * found.
     */
    public static int[] getVideoSize(AdModel2 adModel) {
        if (adModel != null) {
            if (adModel.getImageMode() == 166 && FeedConfig.isEnabled(adModel)) {
                int height = FeedConfig.getMaxCount(adModel);
                int width = FeedConfig.getMinCount(adModel);
                return new int[]{width, height};
            }
            // If the secondary video is missing, control falls through to the primary video
            // instead of returning null.
            if (adModel.getPlayerType() == 1 && adModel.getSecondaryVideoMode() == 1) {
                com.bykv.vk.openvk.component.video.api.model.VideoInfo video = getSecondaryVideo(adModel);
                if (video != null) {
                    return video.getSize();
                }
            }
            // Can store a newly built primary video on the holder as a side effect.
            com.bykv.vk.openvk.component.video.api.model.VideoInfo video = getOrCreatePrimaryVideo(adModel);
            if (video != null) {
                return video.getSize();
            }

        }

        return null;
    }

    /**
     * 获取第二份视频信息
     */
    public static com.bykv.vk.openvk.component.video.api.model.VideoInfo getSecondaryVideo(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        return h == null ? null : h.secondaryVideo;
    }

    /**
     * Reads only the primary video, unlike getVideoUrl, which also consults FeedConfig and the
     * extra configuration.
     */
    public static String getVideoPath(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        if (h == null) {
            return "";
        }
        com.bykv.vk.openvk.component.video.api.model.VideoInfo video = h.primaryVideo;
        if (video == null) {
            return "";
        }
        String path = video.getVideoPath();
        return path;
    }

    /**
     * Tests only whether the field is set and does not ask ExtraVideoUtils whether extra video is
     * enabled.
     */
    public static boolean hasExtraConfig(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        if (h == null) {
            return false;
        }
        com.bykv.vk.openvk.component.video.api.model.VideoExtraConfig extraConfig = h.extraConfig;
        return extraConfig != null;
    }

    /**
     * Returns the stored primary video when one exists. Otherwise it returns null when extra video
     * is off, or when it is on and the interaction type is 3. In the remaining case it builds a
     * VideoInfo from the extra configuration and stores it on the holder, so later calls return
     * that same object.
     */
    public static com.bykv.vk.openvk.component.video.api.model.VideoInfo getOrCreatePrimaryVideo(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        if (h == null) {
            return null;
        }
        com.bykv.vk.openvk.component.video.api.model.VideoInfo video = h.primaryVideo;
        if (video != null) {
            return video;
        }
        if (ExtraVideoUtils.hasExtraVideo(adModel) && AdExpressConfig.getInteractionType(adModel) == 3) {
            // The video here is still null, because a non-null primary video already returned
            // above.
            return video;
        }
        if (!ExtraVideoUtils.hasExtraVideo(adModel)) {
            video = h.primaryVideo;
            return video;
        } else {
            video = new com.bykv.vk.openvk.component.video.api.model.VideoInfo();
        }
        if (ExtraVideoUtils.hasExtraVideo(adModel)) {
            com.bykv.vk.openvk.component.video.api.model.VideoExtraConfig videoExtraConfig;
            videoExtraConfig = h.extraConfig;
            video.setVideoUrl(videoExtraConfig.getVideoUrl());
            video.setPlayMode(0);
            video.setPreloadSize(0);
            video.setCacheKey(videoExtraConfig.getCacheKey());
            video.setFileSize(videoExtraConfig.getFileSize());
            // Duration covers every loop: a 15-second clip with loop count 2 gives 15 × 3 = 45.
            video.setDuration(videoExtraConfig.getDuration() * (videoExtraConfig.getLoopCount() + 1));
        }
        // Caching here means the extra configuration is read only on the first call; later changes
        // to it are not picked up.
        h.primaryVideo = video;
        return video;
    }

    /**
     * Uses cache directory type 4, which resolves to the player's temp directory, and flags the
     * request as custom. It then copies the extra configuration into the request's VideoInfo
     * whenever the field is set, even if ExtraVideoUtils reports no extra video.
     */
    public static VideoPlayback createVideoRequest(AdModel2 adModel) {
        VideoPlayback request = buildVideoRequest(4, adModel);
        request.setCustomVideo(true);
        if (null != adModel) {
            VideoPlayInfo h = adModel.getVideoPlayInfo();
            if (null != h) {
                com.bykv.vk.openvk.component.video.api.model.VideoInfo video = request.getVideoInfo();
                com.bykv.vk.openvk.component.video.api.model.VideoExtraConfig videoExtraConfig = h.extraConfig;
                if (null != videoExtraConfig && null != video) {
                    video.setVideoUrl(videoExtraConfig.getVideoUrl());
                    video.setPlayMode(0);
                    video.setPreloadSize(0);
                    video.setCacheKey(videoExtraConfig.getCacheKey());
                    video.setFileSize(videoExtraConfig.getFileSize());
                    video.setVideoRatio(videoExtraConfig.getVideoRatio());
                    video.setDuration(videoExtraConfig.getDuration() * (videoExtraConfig.getLoopCount() + 1));
                }
            }
        }
        return request;
    }

    /**
     * Returns 0 when the holder or the primary video is missing; it never builds a primary video.
     */
    public static int getVideoWidth(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        if (h == null) {
            return 0;
        }
        com.bykv.vk.openvk.component.video.api.model.VideoInfo video = h.primaryVideo;
        if (video == null) {
            return 0;
        }
        int width = video.getWidth();
        return width;
    }

    /**
     * Availability is decided by VideoInfo.isAvailable; a missing holder or primary video counts
     * as unplayable.
     */
    public static boolean isPlayable(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        if (h == null) {
            return false;
        }
        boolean videoAvailable = h.primaryVideo != null && h.primaryVideo.isAvailable();
        return videoAvailable;
    }

    /**
     * Returns a fresh merged copy, so setting fields on the result leaves the holder's stored
     * video unchanged.
     */
    public static com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoModel(AdModel2 adModel) {
        return copyVideoModel(adModel, 0);
    }

    /**
     * May return null even when ExtraVideoUtils reports extra video, because this reads the raw
     * field.
     */
    public static com.bykv.vk.openvk.component.video.api.model.VideoExtraConfig getExtraConfig(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        return h == null ? null : h.extraConfig;
    }

    public static int getVideoHeight(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        if (h == null) {
            return 0;
        }
        com.bykv.vk.openvk.component.video.api.model.VideoInfo video = h.primaryVideo;
        if (video == null) {
            return 0;
        }
        int height = video.getHeight();
        return height;
    }

    /**
     * When canReport holds, the cover comes from FeedConfig's icon URL; the extra configuration is
     * never consulted for covers.
     */
    public static String getVideoCoverUrl(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        if (h == null) {
            return "";
        }
        if (AdMetricsHelper.canReport(adModel)) {
            return FeedConfig.getIconUrl(adModel);
        }
        com.bykv.vk.openvk.component.video.api.model.VideoInfo video = h.primaryVideo;
        if (video == null) {
            return "";
        }
        String coverUrl = video.getCoverUrl();
        return coverUrl;
    }

    /**
     * In the canReport case the key is derived from the FeedConfig URL with CacheKeyUtils.fromUrl,
     * the same derivation copyVideoModel uses, so both paths produce matching keys.
     */
    public static String getVideoCacheKey(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        if (h == null) {
            return "";
        }
        if (AdMetricsHelper.canReport(adModel)) {
            return com.bykv.vk.openvk.component.video.api.util.CacheKeyUtils.fromUrl(FeedConfig.getUrl(adModel));
        }
        if (ExtraVideoUtils.hasExtraVideo(adModel)) {
            return getExtraConfig(adModel).getCacheKey();
        }
        if (h.primaryVideo == null) {
            return "";
        }
        String cacheKey = h.primaryVideo.getCacheKey();
        return cacheKey;
    }

    /**
     * The first failing check decides the code. For example, a present holder with a non-empty URL
     * but an empty cover gives 415. The URL and cover go through the same source selection as
     * getVideoUrl and getVideoCoverUrl.
     */
    public static int getVideoErrorCode(AdModel2 adModel) {
        if (getHolder(adModel) == null) {
            return 413;
        } else if (TextUtils.isEmpty(getVideoUrl(adModel))) {
            return 414;
        } else if (TextUtils.isEmpty(getVideoCoverUrl(adModel))) {
            return 415;
        } else {
            return 200;
        }
    }

    /**
     * When canReport holds, the FeedConfig timeout is returned, doubled for slot style 9, so a
     * timeout of 30 gives 60. With extra video the looped duration is returned; otherwise the
     * primary video's duration, or 0 when the primary video is missing.
     */
    public static double getVideoDuration(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        if (h == null) {
            return 0.0D;
        }
        if (AdMetricsHelper.canReport(adModel)) {
            int duration = FeedConfig.getTimeout(adModel);
            // 样式 9 的视频时长按两倍计算
            AdSlot2 slot = adModel.getAdSlot();
            if (slot != null && slot.getStyleId() == 9) {
                duration = duration * 2;
            }
            return duration;
        }
        if (ExtraVideoUtils.hasExtraVideo(adModel)) {
            // The cast drops the fraction before multiplying: a duration of 12.7 with loop count 1
            // gives 12 × 2 = 24, whereas copyVideoModel keeps the fraction.
            int singleDuration = (int) getExtraConfig(adModel).getDuration();
            return (getExtraConfig(adModel).getLoopCount() + 1) * singleDuration;
        }

        com.bykv.vk.openvk.component.video.api.model.VideoInfo video = h.primaryVideo;
        if (video == null) {
            return 0.0D;
        }

        double duration = video.getDuration();
        return duration;
    }

    /**
     * Null-safe entry point for every static helper except createVideoRequest, which calls
     * getVideoPlayInfo on the model directly.
     */
    private static VideoPlayInfo getHolder(AdModel2 adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getVideoPlayInfo();
    }

    /**
     * Each field is written in its own try block, so a JSONException on one field is logged and
     * the others are still written. Null fields are omitted, and the keys come from the string
     * decoders.
     */
    public void toJson(JSONObject jsonObject) {
        try {
            if (primaryVideo != null) {
                jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 188), primaryVideo.toJson());
            }
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }

        try {
            if (secondaryVideo != null) {
                jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 174), secondaryVideo.toJson());
            }
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }

        try {
            if (extraConfig != null) {
                jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 253), extraConfig.toJson());
            }
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * Replaces the stored primary video; getOrCreatePrimaryVideo then returns this value instead
     * of building one.
     */
    public void setPrimaryVideo(com.bykv.vk.openvk.component.video.api.model.VideoInfo video) {
        primaryVideo = video;
    }

    /**
     * Source order: the FeedConfig URL when canReport holds, then the extra configuration's URL,
     * then the primary video's URL. Returns "" when the holder or the primary video is missing.
     */
    public static String getVideoUrl(AdModel2 adModel) {
        VideoPlayInfo h = getHolder(adModel);
        if (h == null) {
            return "";
        }
        String str = "";
        if (AdMetricsHelper.canReport(adModel)) {
            str = FeedConfig.getUrl(adModel);
        } else if (ExtraVideoUtils.hasExtraVideo(adModel)) {
            str = getExtraConfig(adModel).getVideoUrl();
        } else {
            com.bykv.vk.openvk.component.video.api.model.VideoInfo video = h.primaryVideo;
            if (video == null) {
                return "";
            }

            String url = video.getVideoUrl();
            str = url;
        }

        return str;
    }

    /**
     * Returns null only when the holder is missing; otherwise a new VideoInfo, left with its
     * defaults if there is no primary video. Primary fields are copied first, then canReport
     * overrides, then extra-configuration overrides. When both conditions hold, the extra
     * configuration's URL, cache key, size and duration win, while the FeedConfig cover URL
     * remains.
     */
    public static com.bykv.vk.openvk.component.video.api.model.VideoInfo copyVideoModel(AdModel2 adModel, int i) {
        VideoPlayInfo h = getHolder(adModel);
        if (h == null) {
            return null;
        }

        com.bykv.vk.openvk.component.video.api.model.VideoInfo video = new com.bykv.vk.openvk.component.video.api.model.VideoInfo();
        if (h.primaryVideo != null) {
            video.setWidth(h.primaryVideo.getWidth());
            video.setHeight(h.primaryVideo.getHeight());
            video.setResolution(h.primaryVideo.getResolution());
            video.setFileSize(h.primaryVideo.getFileSize());
            video.setDuration(h.primaryVideo.getDuration());
            video.setCoverUrl(h.primaryVideo.getCoverUrl());
            video.setVideoUrl(h.primaryVideo.getVideoUrl());
            video.setVideoPath(h.primaryVideo.getVideoPath());
            video.setCacheKey(h.primaryVideo.getCacheKey());
            video.setVideoStatus(h.primaryVideo.getVideoStatus());
            video.setPreloadSize(h.primaryVideo.getPreloadSize());
            video.setPlayMode(h.primaryVideo.getPlayMode());
            video.setCodecType(h.primaryVideo.getCodecType());
            video.setVideoScale(h.primaryVideo.getVideoScale());
            video.setVideoRatio(h.primaryVideo.getVideoRatio());
        }

        // Replaces the copied primary values with FeedConfig data and sets play mode 1, unlike the
        // extra-video branch below, which sets 0.
        if (AdMetricsHelper.canReport(adModel)) {
            video.setCoverUrl(FeedConfig.getIconUrl(adModel));
            video.setVideoUrl(FeedConfig.getUrl(adModel));
            video.setCacheKey(com.bykv.vk.openvk.component.video.api.util.CacheKeyUtils.fromUrl(FeedConfig.getUrl(adModel)));
            video.setFileSize(-1L);
            video.setDuration((double) FeedConfig.getTimeout(adModel));
            video.setPreloadSize(0);
            video.setPlayMode(1);
        }

        // Runs after the canReport block, so its values overwrite any fields both blocks set.
        if (ExtraVideoUtils.hasExtraVideo(adModel)) {
            com.bykv.vk.openvk.component.video.api.model.VideoExtraConfig videoExtraConfig = h.extraConfig;
            video.setVideoUrl(videoExtraConfig.getVideoUrl());
            video.setPlayMode(0);
            video.setPreloadSize(0);
            video.setCacheKey(videoExtraConfig.getCacheKey());
            video.setFileSize(videoExtraConfig.getFileSize());
            video.setVideoRatio(videoExtraConfig.getVideoRatio());
            // Keeps the fractional duration: a duration of 12.7 with loop count 1 gives 25.4.
            video.setDuration(videoExtraConfig.getDuration() * (videoExtraConfig.getLoopCount() + 1));
        }

        return video;
    }

    /**
     * Each of the three nested objects is optional; a missing one leaves its field null. For video
     * entries, missing keys fall back to scale -1.0, status 0, preload size 307200, play mode 0,
     * codec 0 and ratio -1.0. Width, height and file size fall back to 0, and duration to NaN
     * through the org.json optDouble default.
     */
    public VideoPlayInfo(JSONObject json) {
        JSONObject primaryVideoJson = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 63));
        if (primaryVideoJson != null) {
            com.bykv.vk.openvk.component.video.api.model.VideoInfo video = new com.bykv.vk.openvk.component.video.api.model.VideoInfo();
            video.setWidth(primaryVideoJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 126)));
            video.setHeight(primaryVideoJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 187)));
            video.setResolution(primaryVideoJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 186)));
            video.setFileSize(primaryVideoJson.optLong(NativeStringDecoder.decodeString(new byte[]{}, 209)));
            video.setDuration(primaryVideoJson.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 178)));
            video.setCoverUrl(primaryVideoJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 113)));
            video.setVideoUrl(primaryVideoJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 189)));
            video.setVideoPath(primaryVideoJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 184)));
            video.setCacheKey(primaryVideoJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 212)));
            video.setVideoScale((float) primaryVideoJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 24), -1.0));
            video.setVideoStatus(primaryVideoJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 53), 0));
            video.setPreloadSize(primaryVideoJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 111), 307200));
            video.setPlayMode(primaryVideoJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 191), 0));
            video.setCodecType(primaryVideoJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 119), 0));
            video.setVideoRatio(primaryVideoJson.optDouble(StringDecodeKt.decodeString(new byte[]{}, 108), -1.0));
            this.primaryVideo = video;
        }

        // Parsed with the same fallbacks as the primary video, under its own set of keys.
        JSONObject secondaryObject = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 112));
        if (secondaryObject != null) {
            com.bykv.vk.openvk.component.video.api.model.VideoInfo video = new com.bykv.vk.openvk.component.video.api.model.VideoInfo();
            video.setWidth(secondaryObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 63)));
            video.setHeight(secondaryObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 243)));
            video.setResolution(secondaryObject.optString(StringDecodeKt.decodeString(new byte[]{}, 96)));
            video.setFileSize(secondaryObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 16)));
            video.setDuration(secondaryObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 20)));
            video.setCoverUrl(secondaryObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 229)));
            video.setVideoUrl(secondaryObject.optString(StringDecodeKt.decodeString(new byte[]{}, 182)));
            video.setVideoPath(secondaryObject.optString(StringDecodeKt.decodeString(new byte[]{}, 131)));
            video.setCacheKey(secondaryObject.optString(StringDecodeKt.decodeString(new byte[]{}, 73)));
            video.setVideoScale((float) secondaryObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 244), -1.0));
            video.setVideoStatus(secondaryObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 242), 0));
            video.setPreloadSize(secondaryObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 162), 307200));
            video.setPlayMode(secondaryObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 1), 0));
            video.setCodecType(secondaryObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 195), 0));
            video.setVideoRatio(secondaryObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 80), -1.0));
            this.secondaryVideo = video;
        }

        // Missing keys fall back to sentinel values: Integer.MIN_VALUE for type, file size and
        // start time, its double form for duration, -1.0 for ratio and 0 for loop count. A loop
        // count of 0 makes every looped-duration product equal the single duration.
        JSONObject extraConfigObject = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 66));
        if (extraConfigObject != null) {
            com.bykv.vk.openvk.component.video.api.model.VideoExtraConfig extraConfig = new com.bykv.vk.openvk.component.video.api.model.VideoExtraConfig();
            extraConfig.setCacheKey(extraConfigObject.optString(StringDecodeKt.decodeString(new byte[]{}, 195)));
            extraConfig.setVideoType(extraConfigObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 51), Integer.MIN_VALUE));
            extraConfig.setFileSize(extraConfigObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 145), -2147483648L));
            extraConfig.setStartTime(extraConfigObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 15), -2147483648L));
            extraConfig.setVideoUrl(extraConfigObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 197)));
            extraConfig.setDuration(extraConfigObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 246), -2.147483648E9));
            extraConfig.setVideoRatio(extraConfigObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 221), -1.0));
            extraConfig.setLoopCount(extraConfigObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 48), 0));
            this.extraConfig = extraConfig;
        }
    }

    /**
     * The model must be non-null, because it is read immediately. Player type is set to 0 on the
     * model itself when type 1 is unsupported or extra video is on. This happens before the
     * directory lookup, so the directory matches the final player type.
     */
    public static VideoPlayback buildVideoRequest(int cacheDirType, AdModel2 adModel, int i2) {
        if (adModel.getPlayerType() == 1 && !SdkConstants.isPlayerTypeSupported()) {
            adModel.setPlayerType(0);
        }

        if (ExtraVideoUtils.hasExtraVideo(adModel)) {
            adModel.setPlayerType(0);
        }

        String key;
        // Cache directory type 1 maps to the cache dir, 2 to the preload dir, 3 to the media dir
        // and 4 to the temp dir; any other value yields an empty path.
        switch (cacheDirType) {
            case 1:
                key = MediaCacheManager.getPlayer(adModel.getPlayerType()).getCacheDir();
                break;
            case 2:
                key = MediaCacheManager.getPlayer(adModel.getPlayerType()).getPreloadDir();
                break;
            case 3:
                key = MediaCacheManager.getPlayer(adModel.getPlayerType()).getMediaDir();
                break;
            case 4:
                key = MediaCacheManager.getPlayer(adModel.getPlayerType()).getTempDir();
                break;
            default:
                key = "";
                break;
        }

        // The request carries a merged copy of the primary video and the secondary video, plus the
        // possibly reset player type and the model's secondary mode.
        VideoPlayback request = new VideoPlayback(key, copyVideoModel(adModel, i2), getSecondaryVideo(adModel), adModel.getPlayerType(), adModel.getSecondaryVideoMode());
        request.setVideoScene(adModel.getVideoScene());

        return request;
    }

    /**
     * Convenience overload that passes 0 as the third argument to copyVideoModel.
     */
    public static VideoPlayback buildVideoRequest(int cacheDirType, AdModel2 adModel) {
        return buildVideoRequest(cacheDirType, adModel, 0);
    }
}
