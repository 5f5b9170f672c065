/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.AdStyleInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ActionBarInfoConverter, AdBrowseInfoJsonParser, AdStyleInfoJsonAdapter, AdWebCardInfoParser, DetailCommonInfoParser, DetailTopToolBarInfoParser, DrawAdInfoParser, EndTopToolBarInfoParser, ExposeTagInfoParser, ExtraDisplayInfoParser, FeedAdInfoParser, PatchAdInfoConverter, PatchEcInfoConverter, PlayDetailInfoParser, PlayEndInfoParser).
 */
package com.kwad.sdk.core.response.model;

public class AdStyleInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo playDetailInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo playEndInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo feedAdInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo adBrowseInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.ExtraDisplayInfo extraDisplayInfo;
    public String playableExtraData;
    public boolean slideClick;

    public static class PlayDetailInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public static class DetailWebCardInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
            // read and written by com.kwad.sdk.core.b.a.do_
            public int style;
            public long maxTimeOut;
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public long cardShowTime;
            public int cardType;
        }

        public static class WidgetAdInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
            // read and written by com.kwad.sdk.core.b.a.mh
            public String widgetAdIcon;
            public String downloadStartLabel;
            public String downloadOngoingLabel;
            public String downloadResumeLabel;
            public String installAppLabel;
            public String openAppLabel;
            public int type;
        }

        public int type;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo;

        public static class ActionBarInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
            public long translateBtnShowTime;
            public long lightBtnShowTime;
            public long cardShowTime;
        }

        public static class DetailCommonInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
            public int middleEndcardShowTime;
            public int rewardFullClickSwitch;
            public int rewardInteractionType;
        }

        public static class DetailTopToolBarInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
            public long callButtonShowTime;
            public String callButtonDescription;
            public String rewardIconUrl;
            public String rewardCallDescription;
            public int style;
            public long maxTimeOut;
        }

        public static class DrawAdInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
            public boolean forcedWatch;
        }

        public static class PatchAdInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
            public String weakStyleIcon;
            public String weakStyleTitle;
            public String weakStyleDownloadingTitle;
            public String weakStyleAdMark;
            public long weakStyleAppearTime;
            public boolean weakStyleEnableClose;
            public int typePortrait;
            public String strongStyleCardUrl;
            public long strongStyleAppearTime;
            public String strongStyleTitle;
            public String strongStyleSubTitle;
            public String strongStyleAdMark;
            public boolean strongStyleEnableClose;
            public long weakStyleShowTime;
            public long strongStyleShowTime;
        }

        public static class PatchEcInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
            public String strongStyleItemId;
            public String strongStylePicUrl;
            public String strongStyleItemUrl;
            public String strongStyleItemPrice;
            public String strongStylePriceAfterComm;
            public String strongStyleUserCommAmountBuying;
            public String strongStyleUserCommAmountSharing;
            public String nebulaKwaiLink;
            public String linkCode;
            public int platformTypeCode;
        }
    }

    public static class AdBrowseInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int enableAdBrowse;
        public int adBrowseDuration;
        public String rewardDescription;
    }

    public static class PlayEndInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int type;
        public int showLandingPage3;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo;

        public static class AdWebCardInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public int cardShowPlayCount;
            public long cardShowTime;
            public long cardDelayTime;
        }

        public static class EndTopToolBarInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
            public String callButtonDescription;
            public String rewardIconUrl;
        }
    }

    public static class ExposeTagInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String text;
    }

    public static class ExtraDisplayInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public java.util.List<com.kwad.sdk.core.response.model.AdStyleInfo.ExposeTagInfo> exposeTagInfoList;
    }

    public static class FeedAdInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String templateConfig;
        public double heightRatio;
    }
}
