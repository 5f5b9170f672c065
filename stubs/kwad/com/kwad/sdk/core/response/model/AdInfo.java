/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.AdInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdAggregateParser, AdBannerInfoConverter, AdBaseInfoJsonParser, AdConversionInfoJson, AdInfoConverter, AdLiveTypeParser, AdMaterialInfoSerializer, AdStyleConfJsonAdapter, AdTrackInfoJsonAdapter, AdvertiserInfoParser, CallBackStrategyParser, ComplianceInfoParser, CutRuleInfoConverter, DeeplinkItemInfoParser, DownloadSafeInfoJsonParser, FullScreenVideoInfoJsonParser, H5ConfigParser, InsertScreenInfoConverter, MaterialFeatureParser, MaterialSizeParser, NativeAdInfoParser, NativeAdShakeInfoParser, PlayableStyleInfoJsonParser, PreloadInfoParser, RewardFraudVerifyJsonConverter, RewardInfoParser, ShowVideoH5InfoParser, SmallAppJumpInfoParser, SplashInfoJsonParser, UnDownloadConfJsonParser, UnDownloadRegionConfParser).
 */
package com.kwad.sdk.core.response.model;

public class AdInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public com.kwad.sdk.core.response.model.AdInfo.AdBaseInfo adBaseInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo advertiserInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo adConversionInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo adMaterialInfo;
    public java.util.List<com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo> adTrackInfoList;
    public com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo downloadSafeInfo;
    public com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf unDownloadConf;
    public int status;
    public int progress;
    public long soFarBytes;
    public long totalBytes;
    public String downloadFilePath;
    public String downloadId;
    public long mStartDownloadTime;
    public boolean isAllowVideoAutoPlay;
    public boolean ksUaPattern;
    public boolean unionMark;
    public com.kwad.sdk.core.response.model.AdInfo.AdPreloadInfo adPreloadInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo adSplashInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdBannerInfo adBannerInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdDrawInfo adDrawInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo adStyleInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo adStyleInfo2;
    public com.kwad.sdk.core.response.model.AdInfo.AdAggregateInfo adAggregateInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdRewardInfo adRewardInfo;
    public String serverExt;
    public com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo adStyleConfInfo;
    public com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo fullScreenVideoInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdFeedInfo adFeedInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdInsertScreenInfo adInsertScreenInfo;
    public com.kwad.sdk.core.response.model.AdProductInfo adProductInfo;
    public int ocpcActionType;
    public com.kwad.sdk.core.response.model.AdMatrixInfo adMatrixInfo;
    public String trace;
    /** The ad's title, shown by the reward screen's card tips. */
    public String title;

    public static class AdAggregateInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int aggregateAdType;
        public String upperTab;
        public String hotTagUrl;
    }

    public static class AdBannerInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int videoSoundType;
        public int videoAutoPlayType;
        public boolean isSupportCarousel;
    }

    public static class AdBaseInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long creativeId;
        public int adSourceType;
        public String liveStreamId;
        public int roiType;
        public long liveDisplayWatchingCount;
        public int universeLiveType;
        public long viewCount;
        public String sdkExtraData;
        public String adDescription;
        public String installAppLabel;
        public String openAppLabel;
        public String adMarkIcon;
        public String adGrayMarkIcon;
        public String adSourceDescription;
        public int adOperationType;
        public String adActionDescription;
        public String adActionBarColor;
        public int adShowDuration;
        public String appName;
        public String realAppName;
        public String appIconUrl;
        public String appPackageName;
        public int appScore;
        public String appDownloadCountDesc;
        public String appCategory;
        public String appVersion;
        public String corporationName;
        public long packageSize;
        public java.util.List<String> appImageUrl;
        public com.kwad.sdk.core.response.model.AdInfo.MaterialSize appImageSize;
        public String appDescription;
        public int enableSkipAd;
        public int adCacheSwitch;
        public long adCacheSecond;
        public int adCacheStrategy;
        public int adCacheSize;
        public int adRolloutSize;
        public int skipSecond;
        public int ecpm;
        public String videoPlayedNS;
        public String videoPlayedNSConfig;
        public String productName;
        public com.kwad.sdk.core.response.model.ABParams mABParams = new com.kwad.sdk.core.response.model.ABParams();
        public String showUrl;
        public String clickUrl;
        public String convUrl;
        public int adAttributeType;
        public com.kwad.sdk.core.response.model.AdInfo.H5Config apiExpParam;
        public int taskType;
        public int campaignType;
        public int itemType;
        public int industryFirstLevelId;
        public boolean extraClickReward;
        public boolean enableClientProofreadTime;
    }

    public static class AdConversionInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String h5Url;
        public int h5Type;
        public String deeplinkUrl;
        public java.util.List<com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo.DeeplinkItemInfo> deeplinkConf;
        public String deeplinkExtra;
        public String adExt;
        public boolean appSecondConfirmationSwitch;
        public boolean h5SecondConfirmationSwitch;
        public String appDownloadUrl;
        public String marketUrl;
        public int supportThirdDownload;
        public int retryH5TimeStep;
        public String playableUrl;
        public com.kwad.sdk.core.response.model.AdInfo.PlayableStyleInfo playableStyleInfo;
        public String liveServiceToken;
        public long liveVisitorId;
        public com.kwad.sdk.core.response.model.AdInfo.SmallAppJumpInfo smallAppJumpInfo;
        public int webUriSourceType;
        public String callbackUrl;
        public String callbackUrlInfo;
        public boolean blockCallbackIfSpam;
        public boolean needDeeplinkReplaceAdapta;
        public boolean interceptH5JumpAppMkt;
        public int interceptH5JumpTimeOut;
        public int h5DeeplinkLimitedTimeMs;
        public int playableDeeplinkLimitedTimeMs;
        public boolean isSupportKeepPlaying;
        public long keepPlayingBackOffTime;

        public static class DeeplinkItemInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
            public java.util.List<Integer> sceneConf;
            public java.util.List<Integer> areaConf;
            public String url;
        }
    }

    public static class AdLiveTypeInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int actionbarCardType;
    }

    public static class AdMaterialInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int materialType;
        public boolean videoVoice;
        public java.util.List<com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList;
        public int derivativeMaterialType;

        public static class MaterialFeature extends com.kwad.sdk.core.response.json.BaseJsonModel {
            public int featureType;
            public String materialUrl;
            public long photoId;
            public String coverUrl;
            public int videoDuration;
            public String firstFrame;
            public String blurBackgroundUrl;
            public String webpCoverUrl;
            public int videoWidth;
            public int videoHeight;
            public long likeCount;
            public long commentCount;
            public int source;
            public String ruleId;
        }
    }

    public static class AdStyleConfInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int fullScreenSkipShowTime;
        public int rewardSkipConfirmSwitch;
        public long closeDelaySeconds;
        public long playableCloseSeconds;
        public boolean rewardVideoInteractSwitch;
        public com.kwad.sdk.core.response.model.AdInfo.AdShowVideoH5Info adShowVideoH5Info;
        public boolean adPushSwitch;
        public int adPushShowAfterTime;
        public int adPushIntervalTime;
        public com.kwad.sdk.core.response.model.AdInfo.NativeAdInfo nativeAdInfo;
        public boolean useNativeForOuterLiveAd;
        public int adPushDownloadJumpType;
        public int actionBarType;
        public int endCardType;
        public int confirmCardType;
        public int innerAdType;
    }

    public static class AdTrackInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int type;
        public java.util.List<String> urls;
    }

    public static class AdvertiserInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long userId;
        public String userName;
        public String rawUserName;
        public String userGender;
        public String portraitUrl;
        public String adAuthorText;
        public String authorIconGuide;
        public boolean followed;
        public int fansCount;
        public String brief;
    }

    public static class CallBackStrategyInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int impressionCheckMs;
        public int callBackAdvanceMs;
        public boolean serverCheckSwitch;
        public boolean rewardAdvanceSwitch;
    }

    public static class ComplianceInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int materialJumpType;
        public int actionBarType;
        public int describeBarType;
        public int titleBarTextSwitch;
    }

    public static class CutRuleInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int picHeight;
        public int viewTopMargin;
        public int safeAreaHeight;
    }

    public static class DownloadSafeInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String permissionInfo;
        public String appName;
        public String corporationName;
        public long packageSize;
        public String appVersion;
        public String appPrivacyUrl;
        public String appPermissionInfoUrl;
        public String introductionInfo;
        public String introductionInfoUrl;
        public boolean secWindowPopNoWifiSwitch;
        public boolean secWindowPopSwitch;
        public boolean downloadPauseEnable;
        public String windowPopUrl;
        public boolean webPageTipbarSwitch;
        public String webPageTipbarText;
        public String autoDownloadUrl;
        public com.kwad.sdk.core.response.model.AdInfo.ComplianceInfo complianceInfo;
        public String recordNumber;
    }

    public static class FullScreenVideoInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public boolean fullScreenEndCardSwitch;
    }

    public static class H5Config extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int apiMisTouch;
        public int apiAdTag;
        public int apiBreathLamp;
        public String tagTip;
        public boolean aggregateMiddlePageShowPathSwitch;
        public boolean deeplinkOptimizeSwitch;
    }

    public static class AdInsertScreenInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public boolean cycleAggregateSwitch;
        public int cycleAggregateDailyShowCount;
        public int cycleAggregateStyle;
        public int cycleAggregateInterval;
        public int autoCloseTime;
        public int retainWindowStyle;
        public String retainWindowText;
        public int retainWindowBasedAdShowCount;
        public int retainWindowDailyShowCount;
    }

    public static class MaterialSize extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int width;
        public int height;
    }

    public static class NativeAdInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public com.kwad.sdk.core.response.model.AdInfo.NativeAdShakeInfo shakeInfo;
    }

    public static class NativeAdShakeInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int acceleration;
        public boolean enableShake;
    }

    public static class PlayableStyleInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int playableOrientation;
    }

    public static class AdPreloadInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String preloadId;
        public int preloadType;
        public String preloadTips;
        public int validityPeriod;
    }

    public static class RewardFraudVerifyInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int fraudVerifyAdvanceMs;
        public boolean fraudVerifySwitch;
    }

    public static class AdRewardInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int skipShowTime;
        public int rewardTime;
        public int showLandingPage;
        public boolean rewardVideoEndCardSwitch;
        public boolean recommendAggregateSwitch;
        public com.kwad.sdk.core.response.model.AdInfo.CallBackStrategyInfo callBackStrategyInfo;
        public com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo;
    }

    public static class AdShowVideoH5Info extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int showPageType;
        public boolean videoAutoLoopAtH5;
        public boolean videoMutedAtH5;
        public boolean videoClickAtH5;
    }

    public static class SmallAppJumpInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String smallAppJumpUrl;
        public String originId;
        public String mediaSmallAppId;
    }

    public static class AdSplashInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int logoPosition;
        public int mute;
        public int skipType;
        public String skipTips;
        public String speakerMuteIconUrl;
        public String speakerIconUrl;
        public int imageDisplaySecond;
        public int videoDisplaySecond;
        public int countdownShow;
        public int fullScreenClickSwitch;
        public int skipButtonPosition;
        public int splashShowClickButtonSwitch;
        public int skipSecond;
        public boolean impressionStatisticalChangeSwitch;
        public double impressionLimitSize;
        public com.kwad.sdk.core.response.model.AdInfo.CutRuleInfo cutRuleInfo;
    }

    public static class UnDownloadConf extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf unDownloadRegionConf;
    }

    public static class UnDownloadRegionConf extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int materialJumpType;
        public int actionBarType;
        public int describeBarType;
    }

    public static class AdDrawInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int videoSoundType;
        public com.kwad.sdk.core.response.model.AdInfo.AdLiveTypeInfo liveTypeInfo;
    }

    public static class AdFeedInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int videoSoundType;
        public int videoAutoPlayType;
    }
}
