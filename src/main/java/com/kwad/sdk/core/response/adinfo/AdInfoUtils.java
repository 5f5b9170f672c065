/*
 * Reads display, material, conversion, reward and style settings out of a parsed ad (AdInfo) and
 * turns them into values that rendering and reward code can use directly. Every method is static.
 * The class keeps no state of its own; it only reads a stored last push time and looks up
 * registered context and config services. Most methods read one field. The others pick a material
 * feature, map raw codes to smaller sets of values, apply defaults, or convert seconds to
 * milliseconds. Material lookups go through getMaterialType, which normalizes the raw type, and
 * through getVideoMaterialFeature and getImageMaterialFeature, which return a new empty feature
 * instead of null, so callers can chain field reads.
 */
package com.kwad.sdk.core.response.adinfo;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CoverInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.PreferenceStore;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.UrlUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import strings.runtime.builder.helper.StringBuilderHelper;
import strings.runtime.codec.decoder.StringDecoder;

import org.json.JSONObject;

public final class AdInfoUtils {

    public static String getDownloadFilePath(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }

    public static String getFallbackText() {
        // Returns a constant decoded on each call; no field of any ad is consulted.
        return StringDecoder.decode(new byte[]{}, 107);
    }

    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }

    /**
     * Reads the URL from whatever getVideoMaterialFeature returns, so an ad with no usable video
     * feature gets the empty fallback feature's value.
     */
    public static String getVideoUrl(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).materialUrl;
    }

    public static int getVideoDurationSeconds(@NonNull AdInfo adInfo) {
        // Material type 2 takes the duration from the first image feature with a non-empty URL;
        // every other type, including the normalized 3, reads the video feature instead.
        return getMaterialType(adInfo) == 2 ? getImageMaterialFeature(adInfo).videoDuration : getVideoMaterialFeature(adInfo).videoDuration;
    }

    public static long getVideoDurationMs(@NonNull AdInfo adInfo) {
        // The long literal makes the multiplication happen in long arithmetic, so a large seconds
        // value cannot overflow int; for example 15 seconds gives 15000.
        return getVideoDurationSeconds(adInfo) * 1000L;
    }

    /**
     * Unlike getFirstMaterialFeatureOrEmpty, this tests the list with CollectionUtils.isNotEmpty
     * and does not replace a null first element, so a list whose first entry is null returns null.
     */
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = adInfo.adMaterialInfo.materialFeatureList;
        if (CollectionUtils.isNotEmpty(materialFeatureList)) {
            return materialFeatureList.get(0);
        }

        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static String getFirstFrameUrl(@NonNull AdInfo adInfo) {
        // The cases fall through on purpose. An image ad (2 or 3) with no image first frame goes
        // on to the video search, then the featureType 3 search, and only then returns an empty
        // string. A video ad skips the image search, type 8 searches only featureType 3, and any
        // other type returns empty at once.
        switch (getMaterialType(adInfo)) {
            // 图集类型取首图的首帧
            case 2:
            case 3: {
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2
                            && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
            }
            // 视频类型取视频的首帧
            case 1: {
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 1
                            && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
            }
            case 8: {
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 3
                            && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
            }
            default:
                return "";
        }

    }

    public static boolean isSupportThirdDownload(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoWidth;
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoHeight;
    }

    public static boolean isWebUriSourceApp(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.webUriSourceType == 2;
    }

    public static boolean isAppSecondConfirmationSwitch(AdInfo adInfo) {
        return adInfo.adConversionInfo.appSecondConfirmationSwitch;
    }

    @Nullable
    public static List<Integer> getSlideAngles(@NonNull AdInfo adInfo) {
        // Walks four nested objects without checks and may return null when no angle list was
        // delivered.
        return adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
    }

    public static boolean isH5SecondConfirmationSwitch(AdInfo adInfo) {
        return adInfo.adConversionInfo.h5SecondConfirmationSwitch;
    }

    /**
     * Square video counts as narrow here because the test is width <= height, while
     * isVerticalVideo and isVerticalMaterial need height strictly greater; for 720x720 this
     * returns true and those return false.
     */
    public static boolean isVideoNarrow(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature videoMaterialFeature = getVideoMaterialFeature(adInfo);
        return videoMaterialFeature.videoWidth <= videoMaterialFeature.videoHeight;
    }

    @Deprecated
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        // For image types, each image feature offers its materialUrl before its coverUrl, so an
        // image with both yields the image itself. With no usable image feature the switch falls
        // through to video covers, then featureType 3 covers, before returning an empty string.
        switch (getMaterialType(adInfo)) {
            // 图集类型取首图，获取不到取封面
            case 2:
            case 3: {
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2) {
                        if (!TextUtils.isEmpty(feature.materialUrl)) {
                            return feature.materialUrl;
                        } else if (!TextUtils.isEmpty(feature.coverUrl)) {
                            return feature.coverUrl;
                        }
                    }
                }
            }
            // 视频类型取视频的封面
            case 1: {
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 1
                            && !TextUtils.isEmpty(feature.coverUrl)) {
                        return feature.coverUrl;
                    }

                }
            }
            case 8: {
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 3
                            && !TextUtils.isEmpty(feature.coverUrl)) {
                        return feature.coverUrl;
                    }

                }
            }
            default:
                return "";
        }
    }

    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        // An image ad with no image blur URL falls through to case 1, which returns the first
        // feature's blurBackgroundUrl exactly as stored; that value can be empty or null, unlike
        // the empty-string default for the other types.
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3: {
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2
                            && !TextUtils.isEmpty(feature.blurBackgroundUrl)) {
                        return feature.blurBackgroundUrl;
                    }
                }
            }
            case 1:
                return getFirstMaterialFeatureOrEmpty(adInfo).blurBackgroundUrl;
            default:
                return "";
        }
    }

    /**
     * Reads the same video feature as getVideoWidth; buildCoverParams calls it on its fallback
     * path.
     */
    private static int getMaterialWidth(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoWidth;
    }

    /**
     * All three identifiers must be non-empty, and a null info object is rejected before any field
     * is read.
     */
    public static boolean isSmallAppJumpValid(AdInfo.SmallAppJumpInfo smallAppJumpInfo) {
        return smallAppJumpInfo != null && !TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId)
                && !TextUtils.isEmpty(smallAppJumpInfo.originId) && !TextUtils.isEmpty(smallAppJumpInfo.smallAppJumpUrl);
    }

    /**
     * The score is stored scaled by ten, so 45 becomes 4.5 stars; a zero or negative score gives 0
     * rather than a negative value.
     */
    public static float getAppScoreStars(@NonNull AdInfo adInfo) {
        int appScore = adInfo.adBaseInfo.appScore;
        if (appScore <= 0) {
            return 0;
        }
        return appScore / 10.0f;
    }

    public static boolean isEnableClientProofreadTime(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }

    public static float getAppScoreRating(@NonNull AdInfo adInfo) {
        // Sorts the raw scaled score into half-star steps with a floor of 3: 29 or any negative
        // value gives 3, 32 gives 3.5, 44 gives 4.5, and 45 or more keeps this initial 5.
        float rating = 5;
        float appScore = adInfo.adBaseInfo.appScore;
        if (appScore < 30) {
            rating = 3;
        } else if (appScore < 35) {
            rating = 3.5f;
        } else if (appScore < 40) {
            rating = 4;
        } else if (appScore < 45) {
            rating = 4.5f;
        }
        return rating;
    }

    public static String getAdSourceDescription(AdInfo adInfo) {
        // Returns a decoded default when StringUtils.isNullString reports the stored description;
        // the adInfo argument itself is dereferenced without a null check.
        if (StringUtils.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return StringDecoder.decode(new byte[]{}, 7);
        }
        return adInfo.adBaseInfo.adSourceDescription;
    }

    public static String getAdActionDescription(@Nullable AdInfo adInfo) {
        // A null ad gets one decoded default. An ad with an empty action description gets one of
        // two other decoded defaults, chosen by isDownloadAd.
        if (adInfo == null) {
            return StringDecoder.decode(new byte[]{}, 76);
        }
        String actionDescription = adInfo.adBaseInfo.adActionDescription;
        if (!TextUtils.isEmpty(actionDescription)) {
            return actionDescription;
        }
        return isDownloadAd(adInfo) ? NativeStringDecoder.decode(new byte[]{}, 32)
                : NativeStringDecoder.decode(new byte[]{}, 188);
    }

    /**
     * Download ads are those whose operation type maps to 1 in getAdOperationInteractionType; many
     * download-versus-landing-page decisions below branch on this.
     */
    public static boolean isDownloadAd(@NonNull AdInfo adInfo) {
        return getAdOperationInteractionType(adInfo) == 1;
    }

    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        // Both the style switch and a non-empty interaction template id are needed; the switch
        // alone is not enough.
        return adInfo.adStyleConfInfo.rewardVideoInteractSwitch
                && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
    }

    public static int getRewardInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    public static int getRewardInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRewardInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    public static int getRewardInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    public static int getRewardTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    public static int getRewardTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    public static int getRewardTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    public static boolean hasRewardTaskTemplate(@NonNull AdInfo adInfo) {
        // Only the template id decides whether a reward task template exists; isLandingPageEnabled
        // combines it with getRewardTaskType.
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }

    public static boolean isTitleBarTextEnabled(@NonNull AdInfo adInfo) {
        // The complianceInfo null check comes first, so the switch field is read only when that
        // object exists; non-download ads get false.
        return adInfo.downloadSafeInfo.complianceInfo != null && isDownloadAd(adInfo)
                && adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }

    public static int getAdOperationInteractionType(@NonNull AdInfo adInfo) {
        // Passes operation types 1 and 2 through and collapses every other raw value, negatives
        // included, to 0.
        switch (adInfo.adBaseInfo.adOperationType) {
            case 1: {
                return 1;
            }
            case 2: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }

    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    public static String getH5Url(@NonNull AdInfo adInfo) {
        // The context comes from the registered ContextService and is null when none is
        // registered; that null is passed on to UrlUtils.processUrl as it is.
        ContextService contextService = ServiceProvider.get(ContextService.class);
        Context context = (contextService != null) ? contextService.getContext() : null;
        // An empty stored URL short-circuits to an empty string, so processing runs only for real
        // URLs.
        return TextUtils.isEmpty(adInfo.adConversionInfo.h5Url) ? "" :
                UrlUtils.processUrl(context, adInfo.adConversionInfo.h5Url, isEnableClientProofreadTime(adInfo));
    }

    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getImageMaterialFeature(@NonNull AdInfo adInfo) {
        // Skips null entries and returns the first image feature (featureType 2) with a non-empty
        // materialUrl. When none matches, it logs a warning and returns a newly created feature
        // that is not added to the ad's list. Callers therefore never get null, and changes to
        // that object are not kept on the ad.
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature == null) {
                continue;
            }
            if (feature.featureType == 2
                    && !TextUtils.isEmpty(feature.materialUrl)) {
                return feature;
            }
        }

        Logger2.w(NativeStringDecoder.decode(new byte[]{}, 78), NativeStringDecoder.decode(new byte[]{}, 174));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
        // Same scan as getImageMaterialFeature but for featureType 1. The URL, size, photo id and
        // most duration getters read through it, so an ad without a video feature yields the empty
        // feature's values for all of them.
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature == null) {
                continue;
            }
            if (feature.featureType == 1
                    && !TextUtils.isEmpty(feature.materialUrl)) {
                return feature;
            }
        }

        Logger2.w(StringDecoder.decode(new byte[]{}, 214), NativeStringDecoder.decode(new byte[]{}, 248));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static boolean isVerticalMaterial(AdInfo info) {
        // Chooses the feature by normalized material type: only type 1 reads the video feature and
        // every other type reads the image feature. The comparison below is strict, so square
        // material is not vertical.
        AdInfo.AdMaterialInfo.MaterialFeature feature = isVideoMaterial(info) ? getVideoMaterialFeature(info) : getImageMaterialFeature(info);
        return feature.videoHeight > feature.videoWidth;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeatureOrEmpty(@NonNull AdInfo adInfo) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = adInfo.adMaterialInfo.materialFeatureList;
        // Calls size() on the list directly, then swaps a null first element for a fresh empty
        // feature, so the result is never null as long as the list exists.
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = materialFeatureList.size() > 0 ?
                materialFeatureList.get(0) : null;

        return materialFeature != null ? materialFeature : new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static boolean isVerticalVideo(AdInfo info) {
        AdInfo.AdMaterialInfo.MaterialFeature videoFeature = getVideoMaterialFeature(info);
        return videoFeature.videoHeight > videoFeature.videoWidth;
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    private static int getMaterialHeight(@NonNull AdInfo info) {
        return getVideoMaterialFeature(info).videoHeight;
    }

    public static long getPhotoId(@NonNull AdInfo info) {
        // The photo id also comes from the video feature, so non-video ads report the fallback
        // feature's value.
        return getVideoMaterialFeature(info).photoId;
    }

    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        // Null ads and empty labels both fall back to the same decoded default.
        if (adInfo != null && !TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
            return adInfo.adBaseInfo.openAppLabel;
        }
        return StringDecoder.decode(new byte[]{}, 151);
    }

    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    public static long getSkipShowTimeMs(@NonNull AdInfo adInfo) {
        // Converts seconds to milliseconds in long arithmetic; a skip time of 5 becomes 5000.
        return getSkipShowTime(adInfo) * 1000L;
    }

    public static long getRewardTimeMs(@NonNull AdInfo info) {
        return getRewardTime(info) * 1000L;
    }

    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo info) {
        // With no style config this logs a warning and returns 1. isRewardSkipConfirmEnabled reads
        // that as enabled, because only 0 turns confirmation off.
        if (info.adStyleConfInfo != null) {
            return info.adStyleConfInfo.rewardSkipConfirmSwitch;
        }

        Logger2.w(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 137));
        return 1;
    }

    public static boolean isNativeShakeEnabled(@NonNull AdInfo info) {
        // Both nested objects are checked; if either is missing, a warning is logged and shake is
        // reported as off.
        AdInfo.NativeAdInfo nativeAdInfo = info.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null) {
            AdInfo.NativeAdShakeInfo shakeInfo = nativeAdInfo.shakeInfo;
            if (shakeInfo != null) {
                return shakeInfo.enableShake;
            }
        }

        Logger2.w(NativeStringDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 206));
        return false;
    }

    public static int getShakeAcceleration(@NonNull AdInfo info) {
        // Falls back to an acceleration of 2, logging a warning, when nativeAdInfo is absent;
        // otherwise it returns the value stored on shakeInfo.
        AdInfo.NativeAdInfo nativeAdInfo = info.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null) {
            return nativeAdInfo.shakeInfo.acceleration;
        }

        Logger2.w(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 70));
        return 2;
    }

    public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo info) {
        return getRewardSkipConfirmSwitch(info) != 0;
    }

    public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo info) {
        // With the style config present, the configured seconds are converted in long arithmetic;
        // without it, a 5 second default (5000 ms) applies.
        if (info.adStyleConfInfo != null) {
            return info.adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }

        Logger2.w(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 232));
        return 5 * 1000L;
    }

    public static long getCloseDelayMs(@NonNull AdInfo info) {
        // A missing style config means no close delay (0 ms), and a warning is logged.
        if (info.adStyleConfInfo != null) {
            return info.adStyleConfInfo.closeDelaySeconds * 1000L;
        }

        Logger2.w(NativeStringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 83));
        return 0;
    }

    public static int getShowPageType(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    public static long getPlayableCloseMs(@NonNull AdInfo info) {
        // A missing style config means the playable can be closed at once (0 ms), and a warning is
        // logged.
        if (info.adStyleConfInfo != null) {
            return info.adStyleConfInfo.playableCloseSeconds * 1000L;
        }

        Logger2.w(NativeStringDecoder.decode(new byte[]{}, 183), NativeStringDecoder.decode(new byte[]{}, 110));
        return 0L;
    }

    public static boolean shouldShowLandingPage(@NonNull AdInfo adInfo) {
        // Landing pages are only for non-download ads that also pass isLandingPageEnabled.
        return !isDownloadAd(adInfo) && isLandingPageEnabled(adInfo);
    }

    public static boolean isLandingPageEnabled(@NonNull AdInfo adInfo) {
        // Requires showLandingPage == 1. It rejects an ad whose reward task has a template and
        // task type 1, and it rejects extra-click-reward ads. For example, showLandingPage 1 with
        // a template of task type 2 still passes.
        return adInfo.adRewardInfo.showLandingPage == 1 && (!hasRewardTaskTemplate(adInfo) || getRewardTaskType(adInfo) != 1) && !isExtraClickReward(adInfo);
    }

    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    private static String getRealAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.realAppName;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    public static String getAppPackageName(AdInfo adInfo) {
        // Both the ad and its base info are null-checked, so either being absent gives null
        // instead of throwing.
        if (adInfo != null && adInfo.adBaseInfo != null) {
            return adInfo.adBaseInfo.appPackageName;
        }

        return null;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    public static boolean shouldShowVideoAtH5(@NonNull AdInfo adInfo, boolean isVideoAutoPlay) {
        // Download ads are refused when video autoplay is on. Otherwise the A/B flag must be
        // non-zero and the processed H5 URL non-empty. getH5Url runs last, so the service lookup
        // happens only when the earlier checks pass.
        return !(isVideoAutoPlay && isDownloadAd(adInfo)) &&
                adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0 && !StringUtils.isNullString(getH5Url(adInfo));
    }

    public static int getStatusType(AdInfo adInfo) {
        // Maps the raw status to a coarse group: 0 to 1, 1 through 4 to 2, 8 to 3, and null ads or
        // any other value to 0.
        if (adInfo == null) {
            return 0;
        }
        switch (adInfo.status) {
            case 0:
                return 1;
            case 1:
            case 2:
            case 3:
            case 4:
                return 2;
            case 8:
                return 3;
            default:
                return 0;
        }
    }

    public static int getStatus(AdInfo adInfo) {
        return adInfo.status;
    }

    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        // This and the following nullable getters return null only for a null ad; the nested info
        // object is then read directly.
        return adInfo != null ? adInfo.adBaseInfo.corporationName : null;
    }

    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.permissionInfo : null;
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.appPermissionInfoUrl : null;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.introductionInfo : null;
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.introductionInfoUrl : null;
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.appPrivacyUrl : null;
    }

    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        return adInfo != null ? adInfo.adBaseInfo.appVersion : null;
    }

    public static long getPackageSize(AdInfo adInfo) {
        // A null ad reports a package size of 0.
        return adInfo != null ? adInfo.adBaseInfo.packageSize : 0L;
    }

    /** No interstitial close countdown: the ad has no interstitial settings. */
    public static boolean shouldSkipAutoClose(AdInfo adInfo) {
        return adInfo == null || adInfo.adInsertScreenInfo == null;
    }

    public static boolean isPlayableEnabled(AdInfo adInfo) {
        // The playable URL must be non-null, non-blank after trimming and backed by a style info
        // object, and its orientation must suit the current screen. A URL of only spaces counts as
        // absent.
        if (adInfo != null && adInfo.adConversionInfo != null) {
            AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
            boolean hasPlayable = adConversionInfo.playableUrl != null
                    && adConversionInfo.playableStyleInfo != null
                    && !TextUtils.isEmpty(adConversionInfo.playableUrl.trim());
            return isPlayableOrientationMatched(adInfo) && hasPlayable;
        }

        return false;
    }

    public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
        // Both deeplink time limits fall back to 0 when the ad or its conversion info is missing.
        return (adInfo != null && adInfo.adConversionInfo != null) ? adInfo.adConversionInfo.h5DeeplinkLimitedTimeMs : 0L;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
        return (adInfo != null && adInfo.adConversionInfo != null) ? adInfo.adConversionInfo.playableDeeplinkLimitedTimeMs : 0L;
    }

    public static boolean isPlayableOrientationMatched(AdInfo adInfo) {
        // Picks the portrait or landscape check from the current screen orientation. Playable
        // orientation 0 passes both checks, 1 passes only portrait and 2 passes only landscape.
        return OrientationUtils.isOrientationPortrait() ? isPlayablePortrait(adInfo) : isPlayableLandscape(adInfo);
    }

    private static boolean isPlayableLandscape(AdInfo adInfo) {
        // Missing conversion or style info makes the playable unsuitable instead of throwing; the
        // same holds for isPlayablePortrait.
        if (adInfo != null && adInfo.adConversionInfo != null && adInfo.adConversionInfo.playableStyleInfo != null) {
            int orientation = adInfo.adConversionInfo.playableStyleInfo.playableOrientation;
            return 0 == orientation
                    || 2 == orientation;
        }

        return false;
    }

    private static boolean isPlayablePortrait(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null && adInfo.adConversionInfo.playableStyleInfo != null) {
            int orientation = adInfo.adConversionInfo.playableStyleInfo.playableOrientation;
            return 0 == orientation
                    || 1 == orientation;
        }

        return false;
    }

    @Nullable
    public static String getPlayableUrl(AdInfo adInfo) {
        return (adInfo != null && adInfo.adConversionInfo != null) ? adInfo.adConversionInfo.playableUrl : null;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo adInfo) {
        return (adInfo != null && adInfo.adConversionInfo != null) ? adInfo.adConversionInfo.callbackUrl : null;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo adInfo) {
        return (adInfo != null && adInfo.adConversionInfo != null) ? adInfo.adConversionInfo.callbackUrlInfo : null;
    }

    @Nullable
    public static String getServerExt(AdInfo adInfo) {
        // The serverExt null test returns the same value the field would give; only the null ad
        // check changes the outcome.
        return (adInfo != null && adInfo.serverExt != null) ? adInfo.serverExt : null;
    }

    @Nullable
    public static String getAdExt(AdInfo adInfo) {
        return (adInfo != null && adInfo.adConversionInfo != null) ? adInfo.adConversionInfo.adExt : null;
    }

    public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
        // These end card switches read nested info without checks, so the ad must carry
        // fullScreenVideoInfo or adRewardInfo.
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    public static boolean isBannerVideoSoundOn(AdInfo adInfo) {
        // Banner sound is on only for videoSoundType 2; a missing banner config means off.
        return adInfo != null && adInfo.adBannerInfo != null && adInfo.adBannerInfo.videoSoundType == 2;
    }

    public static boolean isBannerAutoPlayDefault(AdInfo adInfo) {
        // Types 0 and 1 both count as the default autoplay mode; type 2 is reported by
        // isBannerAutoPlayAlways instead.
        if (adInfo != null && adInfo.adBannerInfo != null) {
            int autoPlayType = adInfo.adBannerInfo.videoAutoPlayType;
            return autoPlayType == 1 || autoPlayType == 0;
        }

        return false;
    }

    public static boolean isBannerAutoPlayAlways(AdInfo adInfo) {
        return adInfo != null && adInfo.adBannerInfo != null && adInfo.adBannerInfo.videoAutoPlayType == 2;
    }

    @NonNull
    public static List<String> getImageUrls(@NonNull AdInfo adInfo) {
        // Only image material types (2 and normalized 3) collect URLs, in list order and skipping
        // empty ones. Video and other types return an empty list, never null.
        List<String> imageUrls = new ArrayList<>();

        switch (getMaterialType(adInfo)) {
            case 2:
            case 3: {
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2
                            && !TextUtils.isEmpty(feature.materialUrl)) {
                        imageUrls.add(feature.materialUrl);
                    }
                }
                break;
            }
        }
        return imageUrls;
    }

    @NonNull
    public static String getDisplayImageUrl(@NonNull AdInfo adInfo) {
        // Video ads give the video URL and other ads the first image URL; an ad with no image URL
        // gives an empty string.
        if (isVideoMaterial(adInfo)) {
            return getVideoUrl(adInfo);
        }

        List<String> imageUrls = getImageUrls(adInfo);
        return imageUrls.size() > 0 ? imageUrls.get(0) : "";
    }

    public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
        return getMaterialType(adInfo) == 1;
    }

    public static boolean isImageMaterialFeature(@NonNull AdInfo adInfo) {
        // The result depends on whether getImageMaterialFeature found a real image feature; on the
        // fallback path it depends on the featureType a new feature holds.
        return getImageMaterialFeature(adInfo).featureType == 2;
    }

    public static int getMaterialType(AdInfo adInfo) {
        // Normalizes the raw material type: 1, 2 and 8 keep their value, raw 5 becomes 3, and
        // anything else becomes 0. The image branches in this class treat 2 and 3 alike.
        switch (adInfo.adMaterialInfo.materialType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 3;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    public static int getLiveActionBarCardType(AdInfo adInfo) {
        // Falls back to card type 7 when the draw info or its live type info is missing.
        return adInfo.adDrawInfo != null && adInfo.adDrawInfo.liveTypeInfo != null ? adInfo.adDrawInfo.liveTypeInfo.actionbarCardType : 7;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    public static boolean isMaterialTypeVideo(AdInfo adInfo) {
        // Compares the raw type, and it agrees with isVideoMaterial because only raw 1 maps to
        // normalized 1.
        return adInfo.adMaterialInfo.materialType == 1;
    }

    public static boolean needsDeeplinkReplace(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    public static boolean isInterceptH5JumpAppMarket(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpAppMkt;
    }

    public static int getInterceptH5JumpTimeout(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpTimeOut;
    }

    public static boolean isSupportKeepPlaying(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    public static boolean hasVideoPlayedNsConfig(AdInfo adInfo) {
        // Parses the stored config as a JSON object and reports whether it has any keys. Null,
        // malformed JSON and an empty object all give false, because every Throwable is caught.
        try {
            return new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig).length() != 0;
        } catch (Throwable tr) {
            return false;
        }
    }

    @Nullable
    public static List<Integer> getVideoPlayedNsList(@NonNull AdInfo adInfo) {
        // Splits the stored string on a decoded separator and keeps only positive integers, so the
        // parts 5, 0 and -1 give [5]. A part that fails to parse ends the loop through the catch,
        // keeping the values already added. If nothing survives, the list becomes [3], so the
        // result is never empty.
        String videoPlayedNSConfig = adInfo.adBaseInfo.videoPlayedNS;
        List<Integer> videoPlayedNsList = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPlayedNSConfig)) {
            try {
                String[] split = videoPlayedNSConfig.split(NativeStringDecoder.decode(new byte[]{-84}, 228));
                for (String s : split) {
                    int percentile = Integer.parseInt(s);
                    if (percentile > 0) {
                        videoPlayedNsList.add(percentile);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        if (videoPlayedNsList.isEmpty()) {
            videoPlayedNsList.add(3);
        }
        return videoPlayedNsList;
    }

    @NonNull
    private static int[] getDrawActionBarTimesArray(@NonNull AdInfo adInfo) {
        int defaultTime = 3;

        int[] times = new int[]{defaultTime, defaultTime, defaultTime};
        String timesParam = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(timesParam)) {
            return times;
        }
        try {
            String[] split = timesParam.split(NativeStringDecoder.decode(new byte[]{}, 209));
            if (split.length < 3) {
                return times;
            }
            times[0] = Integer.parseInt(split[0]);
            times[1] = Integer.parseInt(split[1]);
            times[2] = Integer.parseInt(split[2]);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        return times;

    }

    public static int getDrawActionBarTimes(@NonNull AdInfo adInfo) {
        int defaultTime = 3;

        int[] times = getDrawActionBarTimesArray(adInfo);
        // The base delay is slot 0 when positive, else 3.
        return times[0] > 0 ? times[0] : defaultTime;
    }

    public static int getDrawActionBarFirstTime(@NonNull AdInfo adInfo) {
        int defaultTime = 3;

        int[] times = getDrawActionBarTimesArray(adInfo);
        // The result is cumulative: slot 1 (or 3 when not positive) is added to the base delay, so
        // the slots [4, 2, 0] give 2 + 4 = 6.
        return (times[1] > 0 ? times[1] : defaultTime) + getDrawActionBarTimes(adInfo);
    }

    public static int getDrawActionBarSecondTime(@NonNull AdInfo adInfo) {
        int defaultTime = 3;

        int[] times = getDrawActionBarTimesArray(adInfo);
        // Adds slot 2 (or 3) to the first time, giving an absolute offset; with [4, 2, 0] this is
        // 3 + 6 = 9. Each nested call parses the string again.
        return (times[2] > 0 ? times[2] : defaultTime) + getDrawActionBarFirstTime(adInfo);
    }

    @NonNull
    public static CoverInfo buildCoverParams(@NonNull AdInfo adInfo) {
        boolean isForPictureSetStyle;
        // Tries the first frame together with the video size first.
        String coverUrl = getFirstFrameUrl(adInfo);
        int width = getVideoWidth(adInfo);
        int height = getVideoHeight(adInfo);

        // If the frame URL is null-like or invalid, or either dimension is 0, the method switches
        // to getCoverUrl and marks the result as picture-set style. The fallback size comes from
        // getMaterialWidth and getMaterialHeight, which read the same video feature, so it matches
        // the first attempt.
        if (StringUtils.isNullString(coverUrl) || StringUtils.isInvalidUrl(coverUrl) ||
                width == 0 || height == 0) {
            coverUrl = getCoverUrl(adInfo);
            width = getMaterialWidth(adInfo);
            height = getMaterialHeight(adInfo);
            isForPictureSetStyle = true;
        } else {
            isForPictureSetStyle = false;
        }
        String tag = StringDecoder.decode(new byte[]{}, 38);
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 4));
        builder.append(coverUrl);
        StringBuilderHelper.appendStringAndFlag(new byte[]{}, 192, builder, isForPictureSetStyle);
        Logger2.d(tag, builder.append(NativeStringDecoder.decode(new byte[]{}, 101)).toString());
        // Logs the chosen URL and flag, then builds the CoverInfo with its fourth argument always
        // true.
        return new CoverInfo(coverUrl, width, height, true, isForPictureSetStyle);
    }

    public static String getWebPageTipbarText(AdInfo adInfo) {
        String webPageTipbarText = adInfo.downloadSafeInfo.webPageTipbarText;
        // An empty tip bar text is replaced by a decoded default.
        return !TextUtils.isEmpty(webPageTipbarText) ? webPageTipbarText : StringDecoder.decode(new byte[]{}, 200);
    }

    public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    public static int getMaterialJumpType(AdInfo adInfo) {
        // Download ads read the jump type from the compliance info and other ads from the
        // non-download region config; either object missing yields -1.
        if (isDownloadAd(adInfo)) {
            if (adInfo.downloadSafeInfo.complianceInfo == null) {
                return -1;
            } else {
                return adInfo.downloadSafeInfo.complianceInfo.materialJumpType;
            }
        } else {
            if (adInfo.unDownloadConf.unDownloadRegionConf == null) {
                return -1;
            } else {
                return adInfo.unDownloadConf.unDownloadRegionConf.materialJumpType;
            }
        }
    }

    public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    public static boolean isSplashSkipVisible(@NonNull AdInfo adInfo) {
        // Skip types 2 and 3 show the skip control, while isSplashSkipAllowed accepts 0 and 2
        // together with a non-negative skip second. So type 2 is both shown and allowed, 3 is only
        // shown, and 0 is only allowed.
        return adInfo.adSplashInfo.skipType == 2
                || adInfo.adSplashInfo.skipType == 3;
    }

    public static boolean isSplashSkipAllowed(@Nullable AdInfo adInfo) {
        return hasSplashSkipSecond(adInfo) && (adInfo.adSplashInfo.skipType == 0
                || adInfo.adSplashInfo.skipType == 2);
    }

    public static boolean hasSplashSkipSecond(@Nullable AdInfo adInfo) {
        // A skip second of 0 counts as present; only negative values disable skipping.
        return adInfo.adSplashInfo.skipSecond >= 0;
    }

    public static boolean isSplashCountdownShow(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.countdownShow == 1;
    }

    public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
        // The default is a float literal widened to double, about 0.69999999, which still rounds
        // to 70 below.
        final double defaultPercent = 0.7f;

        double impressionLimitSize = adInfo.adSplashInfo.impressionLimitSize;
        // Values outside (0, 1] fall back to the default, so 0, -0.2 and 1.5 all give 70, while 1
        // gives 100 and 0.65 gives 65.
        if (impressionLimitSize <= 0 || impressionLimitSize > 1) {
            impressionLimitSize = defaultPercent;
        }
        int percent = (int) Math.round(impressionLimitSize * 100);
        return percent;
    }

    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.downloadSafeInfo != null && adInfo.downloadSafeInfo.downloadPauseEnable;
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    @Deprecated
    public static boolean isInnerAdType3(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 3;
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }

    @Deprecated
    public static boolean isInnerAdType1(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 1;
    }

    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        // Counts under 200 give null, so callers must handle the case of no text.
        String text = null;
        final double wan = 10000.0;

        int fansCount = adInfo.advertiserInfo.fansCount;
        // Counts from 200 to 9999 are shown as plain digits. From 10000 on, the count is divided
        // by 10000.0, formatted with a decoded DecimalFormat pattern and followed by a decoded
        // suffix; for example 25000 becomes the formatted 2.5 plus that suffix.
        if (fansCount >= 200 && fansCount < wan) {
            text = String.valueOf(fansCount);
        } else if (fansCount >= wan) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, 72));
            StringBuilder builder = new StringBuilder().append(df.format(fansCount / wan));
            text = StringBuilderHelper.appendStringAndBuild(new byte[]{39}, 90, builder);
        }
        return text;
    }

    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    @Deprecated
    public static boolean isInnerAdType4Or5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 4
                || adInfo.adStyleConfInfo.innerAdType == 5;
    }

    @Deprecated
    public static boolean isInnerAdType7(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 7;
    }

    public static boolean isUniverseLive(@NonNull AdInfo adInfo) {
        // A live ad needs both universeLiveType 1 and a non-zero advertiser user id.
        return adInfo.adBaseInfo.universeLiveType == 1 && getAdvertiserUserId(adInfo) != 0;
    }

    public static boolean isLiveAdOrType7(@NonNull AdInfo adInfo) {
        // True for either live ads or inner type 7, the same pair that getInstallAppLabel excludes
        // from its fixed label.
        return isUniverseLive(adInfo) || isInnerAdType7(adInfo);
    }

    public static String getDeeplinkUrl(@NonNull AdInfo adInfo) {
        ContextService contextService = ServiceProvider.get(ContextService.class);
        Context context = (contextService != null) ? contextService.getContext() : null;
        // Unlike getH5Url there is no empty check, so an empty deeplink is still passed to
        // UrlUtils.processUrl.
        return UrlUtils.processUrl(context, adInfo.adConversionInfo.deeplinkUrl, isEnableClientProofreadTime(adInfo));
    }

    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.appDownloadUrl;
    }

    public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }

    public static boolean isExtraClickReward(@NonNull AdInfo adInfo) {
        // Download ads never count as extra-click reward, whatever the stored flag says.
        return !isDownloadAd(adInfo) && adInfo.adBaseInfo.extraClickReward;
    }

    public static boolean isExtraRewardReachable(@NonNull AdInfo adInfo) {
        // Reachable only when the reward threshold ends before the video does: a 10 s reward on a
        // 15 s video gives 10000 < 15000, which is true, while 30 s on the same video gives false.
        return isExtraClickReward(adInfo) && getRewardTimeMs(adInfo) < getVideoDurationMs(adInfo);
    }

    public static boolean hasPushTkTemplate(@NonNull AdInfo adInfo) {
        // An empty push template id is logged at debug level and reported as absent.
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            Logger2.d(NativeStringDecoder.decode(new byte[]{}, 136), NativeStringDecoder.decode(new byte[]{}, 8));
            return false;
        }
        return true;
    }

    public static boolean isFeedVideoSoundOn(AdInfo adInfo) {
        // Feed sound is on for videoSoundType 2, but draw sound is on for type 1; a missing config
        // means off in both cases.
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoSoundType == 2;
    }

    public static boolean isDrawVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adDrawInfo != null && adInfo.adDrawInfo.videoSoundType == 1;
    }

    public static boolean isFeedAutoPlayDefault(AdInfo adInfo) {
        // Feed autoplay types 0 and 1 share the default mode, and types 2 and 3 have their own
        // checks below.
        if (adInfo != null && adInfo.adFeedInfo != null) {
            int autoPlayType = adInfo.adFeedInfo.videoAutoPlayType;
            return autoPlayType == 1 || autoPlayType == 0;
        }

        return false;
    }

    public static boolean isFeedAutoPlayType2(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 2;
    }

    public static boolean isFeedAutoPlayType3(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 3;
    }

    public static boolean isAdBrowseEnabled(AdInfo adInfo) {
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        // A global disable from ConfigService wins. If the service is not registered, that check
        // is skipped rather than blocking.
        if (configService != null && configService.isAdBrowseDisabled()) {
            return false;
        }
        // After that, the processed H5 URL must be non-empty and enableAdBrowse must equal exactly
        // 1.
        return !TextUtils.isEmpty(getH5Url(adInfo)) && adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }

    @NonNull
    public static String getRewardDescription(@NonNull AdInfo adInfo) {
        String rewardDescription = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        // An empty reward description is replaced by a decoded default, so the result is never
        // empty.
        if (TextUtils.isEmpty(rewardDescription)) {
            return StringDecoder.decode(new byte[]{}, 172);
        }
        return rewardDescription;
    }

    public static int getActionBarType(AdInfo adInfo) {
        // A null ad gives 0 for this and the next two card types; the style config is read without
        // a check.
        return adInfo != null ? adInfo.adStyleConfInfo.actionBarType : 0;
    }

    public static int getEndCardType(AdInfo adInfo) {
        return adInfo != null ? adInfo.adStyleConfInfo.endCardType : 0;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        return adInfo != null ? adInfo.adStyleConfInfo.confirmCardType : 0;
    }

    public static boolean isDeeplinkOptimizeEnabled(AdInfo adInfo) {
        // Each level is null-checked in order, so any missing link gives false.
        return adInfo != null && adInfo.adBaseInfo != null && adInfo.adBaseInfo.apiExpParam != null
                && adInfo.adBaseInfo.apiExpParam.deeplinkOptimizeSwitch;
    }

    public static String getInstallAppLabel(AdTemplate adTemplate) {
        // A template whose scene style is 2 gets a fixed decoded label unless its ad is inner type
        // 7 or live. The null template check comes after this branch, and that order works because
        // the first condition already requires a non-null template.
        if (adTemplate != null
                && adTemplate.mAdScene != null
                && adTemplate.mAdScene.getAdStyle() == 2 &&
                (!isInnerAdType7(AdTemplateUtils.getAdInfo(adTemplate)) && !isUniverseLive(AdTemplateUtils.getAdInfo(adTemplate)))) {
            return NativeStringDecoder.decode(new byte[]{}, 36);
        }

        if (adTemplate == null) {
            return StringDecoder.decode(new byte[]{}, 57);
        }
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        // Otherwise the stored label is used, or a third decoded default when it is empty.
        if (TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)) {
            return NativeStringDecoder.decode(new byte[]{}, 46);
        }
        return adInfo.adBaseInfo.installAppLabel;
    }

    public static boolean isAggregateMiddlePageEnabled(AdTemplate adTemplate) {
        return AdTemplateUtils.getAdInfo(adTemplate).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
        return AdTemplateUtils.getAdInfo(adTemplate).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    public static String getAppIconOrPortraitUrl(@NonNull AdInfo adInfo) {
        String applicationIcon = adInfo.adBaseInfo.appIconUrl;
        // The app icon is used only for download ads with a non-empty icon; every other case gets
        // the advertiser portrait.
        return TextUtils.isEmpty(applicationIcon) || !isDownloadAd(adInfo) ? adInfo.advertiserInfo.portraitUrl : applicationIcon;
    }

    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
        // Null-like tokens are normalized to an empty string.
        if (StringUtils.isNullString(adInfo.adConversionInfo.liveServiceToken)) {
            return "";
        }
        return adInfo.adConversionInfo.liveServiceToken;
    }

    public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.liveVisitorId;
    }

    @NonNull
    public static String getSkipTips(AdInfo adInfo) {
        // The decoded default is replaced only by a non-empty splash skip tip; a null ad or
        // missing splash info keeps the default.
        final String defaultSkipTips = NativeStringDecoder.decode(new byte[]{}, 123);
        String skipTips = defaultSkipTips;
        if (adInfo != null && adInfo.adSplashInfo != null) {
            String splashSkipTips = adInfo.adSplashInfo.skipTips;
            if (splashSkipTips != null && !TextUtils.isEmpty(splashSkipTips)) {
                skipTips = adInfo.adSplashInfo.skipTips;
            }
        }
        return skipTips;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
        return adInfo.adSplashInfo.cutRuleInfo;
    }

    public static int getSplashEndCardShowSecond(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isSplashEndCardCountDown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    /**
     * The retain-window getters read interstitial settings without null checks, so the ad must
     * carry adInsertScreenInfo; shouldSkipAutoClose reports when it does not.
     */
    public static int getRetainWindowBasedShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    public static boolean isPushAdAllowed(@NonNull AdInfo adInfo) {
        // Push is gated first by the style switch and then by the time since the last stored push.
        if (!adInfo.adStyleConfInfo.adPushSwitch) {
            return false;
        }

        long latestAdPushTime = PreferenceStore.getLatestAdPushTime();
        long duration = 15 * 60; // default duration is 15min
        boolean allow = false;
        // With no stored time (0 or less), push is allowed at once. Otherwise the gap must exceed
        // the configured interval in seconds, or 900 seconds when that value is not positive.
        if (latestAdPushTime > 0) {
            if (adInfo.adStyleConfInfo.adPushIntervalTime > 0) {
                duration = adInfo.adStyleConfInfo.adPushIntervalTime;
            }
            // Converts the interval to milliseconds for comparison with currentTimeMillis. The 900
            // s default becomes 900000 ms, so a push made 600000 ms ago is refused.
            duration *= 1000L;

            // The comparison is strict, so a gap exactly equal to the interval is still refused.
            allow = System.currentTimeMillis() - latestAdPushTime > duration;
        } else {
            allow = true;
        }
        String tag = NativeStringDecoder.decode(new byte[]{}, 54);
        // Logs the decision under a decoded tag before returning it.
        StringBuilderHelper.appendFlagAndLog(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 174)), allow, tag);
        return allow;
    }

    public static int getPushShowAfterTimeMs(@NonNull AdInfo adInfo) {
        // Converts seconds to milliseconds in int arithmetic, unlike the long conversions
        // elsewhere in this class.
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    public static boolean canUseLiveNative(@NonNull AdInfo adInfo) {
        // Requires a live ad with non-empty live info and the useNativeForOuterLiveAd flag off.
        return isUniverseLive(adInfo) &&
                !TextUtils.isEmpty(AdInfoHelper.getLiveInfo(adInfo)) &&
                !isUseNativeForOuterLiveAd(adInfo);
    }

    private static boolean isUseNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
        // The reward callback and fraud settings below read nested reward info without checks, so
        // the ad must carry these objects.
        return adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo info) {
        return info.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    public static boolean isFraudVerifyEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
    }

    public static long getFraudVerifyAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
    }

    public static KSAdInfoData toKSAdInfoData(AdInfo adInfo) {
        // Builds the API data object from this class's own getters, so the same defaults and
        // fallback features apply; the video cover may be null.
        KSAdInfoData data = KSAdInfoData.obtain()
                .setAdDescription(getAdDescription(adInfo))
                .setProductName(getProductName(adInfo))
                .setAdSource(getAdSourceDescription(adInfo))
                .setVideoUrl(getVideoUrl(adInfo))
                .setMaterialType(getMaterialType(adInfo))
                .setAppIconUrl(getAppIconOrPortraitUrl(adInfo))
                .setAppName(getAppName(adInfo))
                .setImageList(getImageList(adInfo))
                .setVideoCoverImageUrl(getVideoCoverUrl(adInfo))
                .setInteractionType(getAdOperationInteractionType(adInfo));
        // Only the creative id is guarded: any Throwable there is swallowed and the object is
        // returned without it, while a failure in the chained setters above propagates to the
        // caller.
        try {
            data.setCreativeId(getCreativeId(adInfo));
        } catch (Throwable tr) {
            //do nothing
        }
        return data;
    }

    private static List<String> getImageList(AdInfo adInfo) {
        // Uses the same rules as getImageUrls: image types only, list order kept, empty URLs
        // skipped, and never null.
        List<String> imageList = new ArrayList<>();
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3: {
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2
                            && !TextUtils.isEmpty(feature.materialUrl)) {
                        imageList.add(feature.materialUrl);
                    }
                }
                break;
            }
        }
        return imageList;
    }

    private static String getVideoCoverUrl(AdInfo adInfo) {
        // Stays null when the video feature has no cover, and that null is passed on to the data
        // object.
        String coverUrl = null;
        AdInfo.AdMaterialInfo.MaterialFeature videoMaterialFeature = getVideoMaterialFeature(adInfo);
        if (!TextUtils.isEmpty(videoMaterialFeature.coverUrl)) {
            coverUrl = videoMaterialFeature.coverUrl;
        }
        return coverUrl;
    }

    public static String getMediaSmallAppId(AdInfo adInfo) {
        return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
    }

    @Deprecated
    public static String formatIntValue(int count) {
        // Formats the count through formatTemplate with a decoded template.
        return formatTemplate(count, NativeStringDecoder.decode(new byte[]{}, 20));
    }

    public static String formatCountText(int count) {
        // Places the number between a decoded prefix and a decoded suffix.
        StringBuilder builder = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 32)).append(count);
        return StringBuilderHelper.appendStringAndBuild(new byte[]{-11}, 234, builder);
    }

    public static int getOcpcActionType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.ocpcActionType;
    }

    public static int getIndustryFirstLevelId(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adBaseInfo.industryFirstLevelId;
    }

    public static int getWebUriSourceType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adConversionInfo.webUriSourceType;
    }

    public static int getBannerAutoPlayType(AdInfo adInfo) {
        return adInfo.adBannerInfo.videoAutoPlayType;
    }

    public static boolean isBannerSupportCarousel(AdInfo adInfo) {
        return adInfo.adBannerInfo.isSupportCarousel;
    }

    public static boolean isStyleComponentEnabled(AdInfo adInfo) {
        // Any Throwable while walking the nested chain, such as a missing intermediate object,
        // gives false.
        try {
            AdMatrixInfo.StyleComponentInfo styleComponentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (styleComponentInfo != null) {
                return styleComponentInfo.styleComponentFlag;
            }
        } catch (Throwable tr) {
            //do nothing
        }
        return false;
    }

    public static String getComponentParamJson(AdInfo adInfo) {
        try {
            // A missing play card or end card info leaves its page id at 0. The two ids are
            // serialized through ComponentParam.toJson, and any Throwable or missing style
            // component info yields an empty string.
            AdMatrixInfo.StyleComponentInfo styleComponentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (styleComponentInfo != null) {
                long tach = 0;
                if (styleComponentInfo.playCardInfo != null) {
                    tach = styleComponentInfo.playCardInfo.pageId;
                }
                long endCardPageId = 0;
                if (styleComponentInfo.endCardInfo != null) {
                    endCardPageId = styleComponentInfo.endCardInfo.pageId;
                }
                AdMatrixInfo.ComponentParam componentParam = AdMatrixInfo.ComponentParam.obtain()
                        .setPageId(tach)
                        .setEndCardPageId(endCardPageId);
                return componentParam.toJson().toString();
            }
        } catch (Throwable tr) {
            //do nothing
        }
        return "";
    }

    public static boolean isKsUaPattern(AdInfo adInfo) {
        return adInfo.ksUaPattern;
    }

    public static boolean isUnionMark(AdInfo adInfo) {
        return adInfo.unionMark;
    }

    public static String formatTemplate(int count, String template) {
        // A null template is replaced by a decoded default before String.format inserts the count.
        if (template == null) {
            template = StringDecoder.decode(new byte[]{}, 181);
        }
        return String.format(template, count);
    }

    @NonNull
    public static String getRealAppNameOrDefault(@NonNull AdInfo adInfo) {
        String realAppName = getRealAppName(adInfo);
        // An empty real app name is replaced by a decoded default, so the result is never empty.
        if (TextUtils.isEmpty(realAppName)) {
            realAppName = NativeStringDecoder.decode(new byte[]{}, 33);
        }
        return realAppName;
    }

    @NonNull
    public static String getRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }

    public static boolean isDerivativeMaterial(@NonNull AdInfo adInfo) {
        // Derivative material types 2 and 6 count; all other values do not.
        int dmType = adInfo.adMaterialInfo.derivativeMaterialType;
        return dmType == 6 || dmType == 2;
    }

    public static int getCampaignType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adBaseInfo.campaignType;
    }

    @Nullable
    public static SpannableString highlightFansCount(AdInfo adInfo, @ColorInt int color) {
        // Returns null when the count is under 200, since there is then no fans text to highlight.
        String fansCountText  = getFansCountText(adInfo);
        if (fansCountText != null) {
            // Inserts the fans text into a decoded format and colours its first occurrence, from
            // its start to start plus its length. The method returns null if the text does not
            // appear in the formatted result.
            String s = String.format(NativeStringDecoder.decode(new byte[]{}, 223), fansCountText);
            int start = s.indexOf(fansCountText);
            if (start >= 0) {
                int length = fansCountText.length();
                SpannableString spannableString = new SpannableString(s);
                // SPAN_INCLUSIVE_INCLUSIVE makes the colour also cover text inserted later at
                // either edge of the span.
                spannableString.setSpan(new ForegroundColorSpan(color), start, start + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                return spannableString;
            }
        }
        return null;
    }

    @Deprecated
    public static boolean isMerchantLiveReserved(@NonNull AdTemplate adTemplate) {
        // The ad counts as reserved only when the reservation info exists, is not empty, and the
        // ad's inner type is 2.
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo = AdInfoHelper.getMerchantLiveReservationInfo(adTemplate);
        return merchantLiveReservationInfo != null && !merchantLiveReservationInfo.isEmpty() && adInfo.adStyleConfInfo.innerAdType == 2;
    }

    /**
     * 获得广告名
     */
    @NonNull
    public static String getDisplayNameOrDefault(@NonNull AdInfo adInfo) {
        String displayName;
        // Tries the app name for download ads and the product name for others, then the
        // advertiser's raw user name.
        if (AdInfoUtils.isDownloadAd(adInfo)) {
            displayName = AdInfoUtils.getAppName(adInfo);
        } else {
            displayName = AdInfoUtils.getProductName(adInfo);
        }
        if (TextUtils.isEmpty(displayName)) {
            // 都为空  返回用户名
            displayName = adInfo.advertiserInfo.rawUserName;
        }
        // The final decoded default ensures the name is never empty.
        if (TextUtils.isEmpty(displayName)) {
            displayName = NativeStringDecoder.decode(new byte[]{}, 165);
        }
        return displayName;
    }
}
