/*
 * Stands for the Kuaishou ad SDK's generated model-to-parser table (made by its @KsJson annotation
 * processor, not in this tree): which parsers of com.kwad.sdk.core.json.parser read and write each model.
 * Parsers are made when first asked for; one that is not in the build is left out.
 */
package com.kwad.sdk.core.json;

import com.kwad.sdk.core.JsonParser2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JsonParsers {
    private static final Map<String, String[]> NAMES = new HashMap<>();
    private static final Map<Class<?>, List<JsonParser2>> CACHE = new ConcurrentHashMap<>();

    private static void put(String model, String... parsers) {
        NAMES.put(model, parsers);
    }

    static {
        put("com.kwad.sdk.core.response.model.ABParams", "com.kwad.sdk.core.json.parser.ABParamsParser");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$PlayDetailInfo$ActionBarInfo", "com.kwad.sdk.core.json.parser.ActionBarInfoConverter");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$ActionBarInfoNew", "com.kwad.sdk.core.json.parser.ActionBarInfoNewParser");
        put("com.kwad.sdk.contentalliance.coupon.model.ActivityInfo", "com.kwad.sdk.core.json.parser.ActivityInfoParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$ActivityMiddlePageInfo", "com.kwad.sdk.core.json.parser.ActivityMiddlePageInfoParser");
        put("com.kwad.sdk.stats.activity.model.ActivityStats", "com.kwad.sdk.core.json.parser.ActivityStatsParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdAggregateInfo", "com.kwad.sdk.core.json.parser.AdAggregateParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdBannerInfo", "com.kwad.sdk.core.json.parser.AdBannerInfoConverter");
        put("com.kwad.sdk.core.response.model.AdInfo$AdBaseInfo", "com.kwad.sdk.core.json.parser.AdBaseInfoJsonParser");
        put("com.kwad.components.ad.adbit.AdBid", "com.kwad.sdk.core.json.parser.AdBidParser");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$AdBrowseInfo", "com.kwad.sdk.core.json.parser.AdBrowseInfoJsonParser");
        put("com.kwad.components.ad.webview.plugin.InsertScreenCloseHandler$CloseResult", "com.kwad.sdk.core.json.parser.AdComponentConfigJsonParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdConversionInfo", "com.kwad.sdk.core.json.parser.AdConversionInfoJson");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$AdDataV2", "com.kwad.sdk.core.json.parser.AdDataV2JsonConverter");
        put("com.kwad.sdk.core.response.model.AdGlobalConfigInfo", "com.kwad.sdk.core.json.parser.AdGlobalConfigInfoJsonParser");
        put("com.kwad.sdk.core.response.model.AdInfo", "com.kwad.sdk.core.json.parser.AdInfoConverter");
        put("com.kwad.sdk.core.adlog.AdInfoLog$AdInfoLogParser", "com.kwad.sdk.core.json.parser.AdInfoJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$AdInteractionInfo", "com.kwad.sdk.core.json.parser.AdInteractionInfoConverter");
        put("com.kwad.sdk.internal.api.AdLabelImpl", "com.kwad.sdk.core.json.parser.AdLabelParser");
        put("com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener$AdLiveMessageInfoList$AdLiveMessageItemInfo", "com.kwad.sdk.core.json.parser.AdLiveMessageItemParser");
        put("com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener$AdLiveMessageInfoList", "com.kwad.sdk.core.json.parser.AdLiveMessageListParser");
        put("com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener$AdLiveItemShopInfo", "com.kwad.sdk.core.json.parser.AdLiveShopInfoParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdLiveTypeInfo", "com.kwad.sdk.core.json.parser.AdLiveTypeParser");
        put("com.kwad.sdk.core.adlog.queue.AdLogExtraInfo", "com.kwad.sdk.core.json.parser.AdLogExtraSerializer");
        put("com.kwad.sdk.core.adlog.report.AdLogFeedbackInfo", "com.kwad.sdk.core.json.parser.AdLogFeedbackSerializer");
        put("com.kwad.sdk.core.adlog.builder.AdLogData", "com.kwad.sdk.core.json.parser.AdLogJsonConverter");
        put("com.kwad.sdk.core.adlog.report.AdLogStatusInfo", "com.kwad.sdk.core.json.parser.AdLogStatusSerializer");
        put("com.kwad.sdk.core.response.model.AdInfo$AdMaterialInfo", "com.kwad.sdk.core.json.parser.AdMaterialInfoSerializer");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo", "com.kwad.sdk.core.json.parser.AdMatrixInfoSerializer");
        put("com.kwad.sdk.apk.ApkInfo", "com.kwad.sdk.core.json.parser.AdPackageInfoConverter");
        put("com.kwad.sdk.core.response.model.AdPosInfo", "com.kwad.sdk.core.json.parser.AdPosInfoJsonParser");
        put("com.kwad.sdk.core.request.model.AdRequestInfo", "com.kwad.sdk.core.json.parser.AdRequestJsonParser");
        put("com.kwad.sdk.core.request.model.AdRequestConfig", "com.kwad.sdk.core.json.parser.AdRequestJsonParser2");
        put("com.kwad.components.core.video.stats.VideoStats$AdResult", "com.kwad.sdk.core.json.parser.AdResultParser");
        put("com.kwad.sdk.apk.AdSceneGroup", "com.kwad.sdk.core.json.parser.AdSceneConverter");
        put("com.kwad.components.core.webview.tachikoma.handler.PlayerStateHandler$StateParams", "com.kwad.sdk.core.json.parser.AdStatusParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdStyleConfInfo", "com.kwad.sdk.core.json.parser.AdStyleConfJsonAdapter");
        put("com.kwad.sdk.core.response.model.AdStyleInfo", "com.kwad.sdk.core.json.parser.AdStyleInfoJsonAdapter");
        put("com.kwad.sdk.core.response.model.AdTemplate", "com.kwad.sdk.core.json.parser.AdTemplateJsonParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdTrackInfo", "com.kwad.sdk.core.json.parser.AdTrackInfoJsonAdapter");
        put("com.kwad.sdk.core.track.AdTrackLog", "com.kwad.sdk.core.json.parser.AdTrackLogParser");
        put("com.kwad.sdk.rule.ActivityHookRule", "com.kwad.sdk.core.json.parser.AdUrlPairParser");
        put("com.kwad.sdk.core.response.model.AdVideoPreCacheConfig", "com.kwad.sdk.core.json.parser.AdVideoPreCacheConfigParser");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$PlayEndInfo$AdWebCardInfo", "com.kwad.sdk.core.json.parser.AdWebCardInfoParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdvertiserInfo", "com.kwad.sdk.core.json.parser.AdvertiserInfoParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$AggregationCardInfo", "com.kwad.sdk.core.json.parser.AggregationCardInfoParser");
        put("com.kwad.sdk.crash.model.message.AnrReason", "com.kwad.sdk.core.json.parser.AnrReasonParser");
        put("com.kwad.components.core.webview.jshandler.AppInfoHandler$AppInfo", "com.kwad.sdk.core.json.parser.AppInfoJsonParser", "com.kwad.sdk.core.json.parser.AppInfoParser", "com.kwad.sdk.core.json.parser.AppInfoParser3");
        put("com.kwad.sdk.versioning.AppVersionReporter$VersionConfig", "com.kwad.sdk.core.json.parser.AppInfoJsonParser2");
        put("com.kwad.components.core.webview.jshandler.appinfo.AppInfo", "com.kwad.sdk.core.json.parser.AppInfoJsonParser3");
        put("com.kwad.sdk.core.webview.handler.AppInfoHandler$AppInfo", "com.kwad.sdk.core.json.parser.AppInfoParser2");
        put("com.kwad.sdk.crash.message.BackTraceElement", "com.kwad.sdk.core.json.parser.BackTraceElementJsonParser");
        put("com.kwad.sdk.crash.message.Backtrace", "com.kwad.sdk.core.json.parser.BacktraceJsonParser");
        put("com.kwad.components.core.frequency.FrequencyRecord", "com.kwad.sdk.core.json.parser.BasicValueJsonParser");
        put("com.kwad.sdk.crash.online.monitor.block.BlockEvent$BlockEventInfo", "com.kwad.sdk.core.json.parser.BlockEventInfoJsonParser");
        put("com.kwad.sdk.crash.online.monitor.block.BlockEvent", "com.kwad.sdk.core.json.parser.BlockEventParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$BottomBannerInfo", "com.kwad.sdk.core.json.parser.BottomBannerInfoParser");
        put("com.kwad.sdk.core.response.model.AdInfo$CallBackStrategyInfo", "com.kwad.sdk.core.json.parser.CallBackStrategyParser");
        put("com.kwad.sdk.commercial.template.CommercialEvent", "com.kwad.sdk.core.json.parser.CommercialEventParser");
        put("com.kwad.sdk.commercial.c.CommercialInfo", "com.kwad.sdk.core.json.parser.CommercialInfoConverter");
        put("com.kwad.sdk.commercial.info.CommercialInfo", "com.kwad.sdk.core.json.parser.CommercialInfoParser");
        put("com.kwad.sdk.commercial.report.CommercialReportInfo", "com.kwad.sdk.core.json.parser.CommercialReportParser");
        put("com.kwad.sdk.commercial.b.CommercialReport", "com.kwad.sdk.core.json.parser.CommercialReportParser2");
        put("com.kwad.sdk.commercial.progress.ProgressStepBuilder", "com.kwad.sdk.core.json.parser.CommercialStatusParser");
        put("com.kwad.sdk.commercial.report.CommercialReporter$ReportConfig", "com.kwad.sdk.core.json.parser.CommercialStringListJsonParser");
        put("com.kwad.sdk.core.response.model.AdInfo$ComplianceInfo", "com.kwad.sdk.core.json.parser.ComplianceInfoParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$ComponentParam", "com.kwad.sdk.core.json.parser.ComponentParamParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$ComponentTemplateInfo", "com.kwad.sdk.core.json.parser.ComponentTemplateInfoParser");
        put("com.kwad.sdk.core.config.item.KeyConfigItem$IntRangeConfig", "com.kwad.sdk.core.json.parser.ConfigItemJsonParser");
        put("com.kwad.sdk.core.config.item.HookConfigItem$Config", "com.kwad.sdk.core.json.parser.ConfigItemSerializer");
        put("com.kwad.sdk.core.config.AdConfig", "com.kwad.sdk.core.json.parser.ConfigJsonParser");
        put("com.kwad.sdk.report.event.EventPayload", "com.kwad.sdk.core.json.parser.ConfigListJsonConverter");
        put("com.kwad.components.core.webview.jshandler.ContentDataHandler$Params", "com.kwad.sdk.core.json.parser.ContentDataParser");
        put("com.kwad.components.core.commercial.CommercialEvent", "com.kwad.sdk.core.json.parser.ContextInfoConverter");
        put("com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler$VideoPosition$KSAdJSCornerModel", "com.kwad.sdk.core.json.parser.CornerModelJsonConverter");
        put("com.kwad.sdk.core.response.model.SdkConfigData$CouponActiveConfig", "com.kwad.sdk.core.json.parser.CouponActiveConfigConverter");
        put("com.kwad.sdk.core.response.model.CouponInfo", "com.kwad.sdk.core.json.parser.CouponInfoConverter");
        put("com.kwad.sdk.crash.CrashInfo", "com.kwad.sdk.core.json.parser.CrashInfoConverter");
        put("com.kwad.sdk.crash.model.CrashInfo", "com.kwad.sdk.core.json.parser.CrashInfoParser");
        put("com.kwad.sdk.crash.online.monitor.config.MonitorConfig", "com.kwad.sdk.core.json.parser.CrashMonitorInfoConverter");
        put("com.kwad.sdk.crash.online.monitor.config.MonitorSettings", "com.kwad.sdk.core.json.parser.CrashMonitorParser");
        put("com.kwad.components.core.webview.jshandler.CreativeIdHandler$CreativeParams", "com.kwad.sdk.core.json.parser.CreativeIdParser");
        put("com.kwad.components.core.webview.jshandler.CreativeStyleHandler$CreativeStyleData", "com.kwad.sdk.core.json.parser.CreativeStyleJsonParser");
        put("com.kwad.sdk.core.response.model.AdInfo$CutRuleInfo", "com.kwad.sdk.core.json.parser.CutRuleInfoConverter");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$CycleAggregateInfo", "com.kwad.sdk.core.json.parser.CycleAggregateInfoParser");
        put("com.kwad.sdk.core.response.model.AdGlobalConfigInfo$CycleAggregationInfo", "com.kwad.sdk.core.json.parser.CycleAggregationParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdConversionInfo$DeeplinkItemInfo", "com.kwad.sdk.core.json.parser.DeeplinkItemInfoParser");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$PlayDetailInfo$DetailCommonInfo", "com.kwad.sdk.core.json.parser.DetailCommonInfoParser");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$PlayDetailInfo$DetailTopToolBarInfo", "com.kwad.sdk.core.json.parser.DetailTopToolBarInfoParser");
        put("com.kwad.sdk.commercial.a.DownloadInfo", "com.kwad.sdk.core.json.parser.DownloadInfoParser");
        put("com.kwad.sdk.core.download.DownloadParams", "com.kwad.sdk.core.json.parser.DownloadParamsJsonParser");
        put("com.kwad.components.core.webview.jshandler.downloadstatus.DownloadProgressInfo", "com.kwad.sdk.core.json.parser.DownloadProgressInfoParser");
        put("com.kwad.components.core.webview.jshandler.DownloadProgressHandler$DownloadProgress", "com.kwad.sdk.core.json.parser.DownloadProgressParser");
        put("com.kwad.sdk.core.response.model.AdInfo$DownloadSafeInfo", "com.kwad.sdk.core.json.parser.DownloadSafeInfoJsonParser");
        put("com.kwad.components.core.webview.jshandler.AppDownloadHandler$DownloadProgress", "com.kwad.sdk.core.json.parser.DownloadStatusJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$DownloadTexts", "com.kwad.sdk.core.json.parser.DownloadTextsParser");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$PlayDetailInfo$DrawAdInfo", "com.kwad.sdk.core.json.parser.DrawAdInfoParser");
        put("com.kwad.components.ad.draw.model.DrawAdMaterial", "com.kwad.sdk.core.json.parser.DrawAdMaterialParser");
        put("com.kwad.components.ad.draw.model.DrawAdState", "com.kwad.sdk.core.json.parser.DrawAdStateParser");
        put("com.kwad.components.ad.draw.view.model.DrawViewState", "com.kwad.sdk.core.json.parser.DrawViewJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$DynamicAdStyleInfo", "com.kwad.sdk.core.json.parser.DynamicAdStyleInfoParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$EndCardInfo", "com.kwad.sdk.core.json.parser.EndCardInfoParser");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$PlayEndInfo$EndTopToolBarInfo", "com.kwad.sdk.core.json.parser.EndTopToolBarInfoParser");
        put("com.kwad.components.core.webview.tachikoma.model.ResultInfo", "com.kwad.sdk.core.json.parser.ErrorInfoParser");
        put("com.kwad.sdk.crash.online.monitor.block.ExceptionInfo", "com.kwad.sdk.core.json.parser.ExceptionInfoParser");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$ExposeTagInfo", "com.kwad.sdk.core.json.parser.ExposeTagInfoParser");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$ExtraDisplayInfo", "com.kwad.sdk.core.json.parser.ExtraDisplayInfoParser");
        put("com.kwad.components.core.commercial.CommercialExtEvent", "com.kwad.sdk.core.json.parser.ExtraInfoParser");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$FeedAdInfo", "com.kwad.sdk.core.json.parser.FeedAdInfoParser");
        put("com.kwad.components.ad.feed.monitor.FeedErrorInfo", "com.kwad.sdk.core.json.parser.FeedErrorInfoParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$FeedInfo", "com.kwad.sdk.core.json.parser.FeedInfoParser");
        put("com.kwad.components.ad.feed.monitor.FeedPageInfo", "com.kwad.sdk.core.json.parser.FeedPageInfoJsonParser");
        put("com.kwad.components.ad.feed.monitor.FeedPageInfo$MaterialInfo", "com.kwad.sdk.core.json.parser.FeedPageInfoParser");
        put("com.kwad.sdk.core.response.model.FeedSlideConf", "com.kwad.sdk.core.json.parser.FeedSlideConfJsonParser");
        put("com.kwad.components.ad.feed.monitor.FeedWebViewInfo", "com.kwad.sdk.core.json.parser.FeedWebViewInfoJsonParser");
        put("com.kwad.sdk.reflect.ReflectBean$ValueSpec", "com.kwad.sdk.core.json.parser.FieldInfoJsonParser");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaToggleInfo", "com.kwad.sdk.core.json.parser.FlagParser");
        put("com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo$FraudDataInfo", "com.kwad.sdk.core.json.parser.FraudDataInfoJsonParser");
        put("com.kwad.components.ad.reward.jsbridge.FraudVerifyJsHandler$FraudVerifyParams", "com.kwad.sdk.core.json.parser.FraudDataJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$FullScreenInfo", "com.kwad.sdk.core.json.parser.FullScreenInfoJsonParser");
        put("com.kwad.sdk.core.response.model.AdInfo$FullScreenVideoInfo", "com.kwad.sdk.core.json.parser.FullScreenVideoInfoJsonParser");
        put("com.kwad.components.ad.fullscreen.model.FullscreenInfo", "com.kwad.sdk.core.json.parser.FullscreenDataParser");
        put("com.kwad.sdk.core.response.model.AdInfo$H5Config", "com.kwad.sdk.core.json.parser.H5ConfigParser");
        put("com.kwad.sdk.core.response.model.HttpDnsInfo", "com.kwad.sdk.core.json.parser.HttpDnsInfoSerializer");
        put("com.kwad.sdk.core.response.model.HttpDnsInfo$IpInfo", "com.kwad.sdk.core.json.parser.HttpDnsIpInfoParser");
        put("com.kwad.sdk.commercial.model.HybridLoadMsg", "com.kwad.sdk.core.json.parser.HybridLoadMsgSerializer");
        put("com.kwad.sdk.core.imageloader.ImageLoaderInfo", "com.kwad.sdk.core.json.parser.ImageLoaderInfoSerializer");
        put("com.kwad.components.core.request.model.ImpInfo", "com.kwad.sdk.core.json.parser.ImpInfoJsonParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdInsertScreenInfo", "com.kwad.sdk.core.json.parser.InsertScreenInfoConverter");
        put("com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem$InstallActivateReminderConfig", "com.kwad.sdk.core.json.parser.InstallReminderJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$InstalledActivateInfo", "com.kwad.sdk.core.json.parser.InstalledActivateInfoParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$InterstitialCardInfo", "com.kwad.sdk.core.json.parser.InterstitialCardInfoParser");
        put("com.kwad.components.ad.interstitial.frequency.ShowFrequency", "com.kwad.sdk.core.json.parser.InterstitialDisplayInfoParser");
        put("com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo", "com.kwad.sdk.core.json.parser.InterstitialRealTimeInfoParser");
        put("com.kwad.components.ad.interstitial.report.InterstitialReportInfo", "com.kwad.sdk.core.json.parser.InterstitialReportInfoParser");
        put("com.kwad.components.ad.interstitial.counter.ShowRecord", "com.kwad.sdk.core.json.parser.InterstitialStyleInfoParser");
        put("com.kwad.components.ad.interstitial.counter.ShowCloseRecord", "com.kwad.sdk.core.json.parser.InterstitialTimingInfoParser");
        put("com.kwad.sdk.report.event.ItemStyleInfo", "com.kwad.sdk.core.json.parser.ItemStyleInfoParser");
        put("com.kwad.sdk.crash.message.JavaBackTraceElement", "com.kwad.sdk.core.json.parser.JavaBackTraceElementParser");
        put("com.kwad.components.core.webview.jshandler.BaseJsParams$HandlerResult", "com.kwad.sdk.core.json.parser.JsHandlerResultParser");
        put("com.kwad.components.core.webview.jshandler.BaseJsParams$JsHandlerPayload", "com.kwad.sdk.core.json.parser.JsHandlerSerializer");
        put("com.kwad.components.core.webview.jshandler.JsMessageHandler$MessageData", "com.kwad.sdk.core.json.parser.JsMessageParser");
        put("com.kwad.sdk.kgeo.KGeoInfo", "com.kwad.sdk.core.json.parser.KGeoInfoJsonConverter");
        put("com.kwad.components.core.webview.jshandler.keyvalue.KeyValueInfo", "com.kwad.sdk.core.json.parser.KeyValueInfoJsonParser");
        put("com.kwad.sdk.report.event.ConfigEntry", "com.kwad.sdk.core.json.parser.KeyValueJsonParser");
        put("com.kwad.sdk.reflect.ListedInfo", "com.kwad.sdk.core.json.parser.ListedInfoParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$MerchantLiveReservationInfo$LiveReservationPlayEndInfo", "com.kwad.sdk.core.json.parser.LiveReservationPlayEndInfoJsonConverter");
        put("com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo", "com.kwad.sdk.core.json.parser.LiveShopItemJsonParser");
        put("com.kwad.components.core.webview.jshandler.live.LiveStatus", "com.kwad.sdk.core.json.parser.LiveStatusJsonConverter");
        put("com.kwad.components.core.webview.jshandler.LiveStatusHandler$Params", "com.kwad.sdk.core.json.parser.LiveStatusParser");
        put("com.kwad.components.core.webview.jshandler.LoadTypeHandler$Params", "com.kwad.sdk.core.json.parser.LoadTypeParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdMaterialInfo$MaterialFeature", "com.kwad.sdk.core.json.parser.MaterialFeatureParser");
        put("com.kwad.sdk.core.response.model.AdInfo$MaterialSize", "com.kwad.sdk.core.json.parser.MaterialSizeParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$MatrixTag", "com.kwad.sdk.core.json.parser.MatrixTagParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$BaseMatrixTemplate", "com.kwad.sdk.core.json.parser.MatrixTemplateConverter", "com.kwad.sdk.core.json.parser.MatrixTemplateConverter");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$MatrixTemplate", "com.kwad.sdk.core.json.parser.MatrixTemplateParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$MerchantLiveReservationInfo", "com.kwad.sdk.core.json.parser.MerchantLiveReservationParser");
        put("com.kwad.components.core.webview.tachikoma.model.MessageInfo", "com.kwad.sdk.core.json.parser.MessageInfoJsonParser");
        put("com.kwad.sdk.crash.online.monitor.config.AppMonitorConfig", "com.kwad.sdk.core.json.parser.MonitorInfoParser");
        put("com.kwad.sdk.reflect.ReflectBean$ArgList", "com.kwad.sdk.core.json.parser.NamedItemGroupJsonParser");
        put("com.kwad.sdk.report.event.NamedItem", "com.kwad.sdk.core.json.parser.NamedItemJsonParser");
        put("com.kwad.sdk.report.event.NamedItemList", "com.kwad.sdk.core.json.parser.NamedItemListJsonParser");
        put("com.kwad.sdk.internal.api.NativeAdExtraDataImpl", "com.kwad.sdk.core.json.parser.NativeAdExtraDataParser");
        put("com.kwad.sdk.core.response.model.AdInfo$NativeAdInfo", "com.kwad.sdk.core.json.parser.NativeAdInfoParser");
        put("com.kwad.sdk.core.request.model.StatusInfo$NativeAdRequestInfo", "com.kwad.sdk.core.json.parser.NativeAdRequestInfoParser");
        put("com.kwad.sdk.core.response.model.AdInfo$NativeAdShakeInfo", "com.kwad.sdk.core.json.parser.NativeAdShakeInfoParser");
        put("com.kwad.sdk.core.request.model.StatusInfo$NativeAdStyleControl", "com.kwad.sdk.core.json.parser.NativeAdStyleControlParser");
        put("com.kwad.sdk.crash.message.NativeBackTraceElement", "com.kwad.sdk.core.json.parser.NativeBackTraceElementParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$NativeMatrixAdInfo", "com.kwad.sdk.core.json.parser.NativeMatrixAdInfoParser");
        put("com.kwad.components.ad.nativead.monitor.NativeAdMonitor$NativeReportMsg", "com.kwad.sdk.core.json.parser.NativeReportMsgParser");
        put("com.kwad.sdk.core.response.model.AdGlobalConfigInfo$NeoScanAggregationSceneInfo", "com.kwad.sdk.core.json.parser.NeoScanAggregationSceneInfoParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$NeoVideoInfo", "com.kwad.sdk.core.json.parser.NeoVideoInfoParser");
        put("com.kwad.sdk.core.network.NetworkStats", "com.kwad.sdk.core.json.parser.NetworkStatsParser");
        put("com.kwad.components.core.webview.jshandler.PackageNameHandler$PackageNameData", "com.kwad.sdk.core.json.parser.PackageNameSerializer");
        put("com.kwad.sdk.core.response.model.PageInfo", "com.kwad.sdk.core.json.parser.PageInfoJsonParser");
        put("com.kwad.components.core.webview.jshandler.PageStatusHandler$StatusParams", "com.kwad.sdk.core.json.parser.PageStatusParser");
        put("com.kwad.components.core.page.style.PageStyle", "com.kwad.sdk.core.json.parser.PageStyleJsonConverter");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$PlayDetailInfo$PatchAdInfo", "com.kwad.sdk.core.json.parser.PatchAdInfoConverter");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$PlayDetailInfo$PatchEcInfo", "com.kwad.sdk.core.json.parser.PatchEcInfoConverter");
        put("com.kwad.sdk.core.response.model.PhotoInfo$BaseInfo", "com.kwad.sdk.core.json.parser.PhotoBaseInfoJsonParser");
        put("com.kwad.sdk.core.response.model.PhotoInfo", "com.kwad.sdk.core.json.parser.PhotoInfoParser");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$PlayDetailInfo", "com.kwad.sdk.core.json.parser.PlayDetailInfoParser");
        put("com.kwad.sdk.core.response.model.AdStyleInfo$PlayEndInfo", "com.kwad.sdk.core.json.parser.PlayEndInfoParser");
        put("com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler$ExtraData", "com.kwad.sdk.core.json.parser.PlayableExtraParser");
        put("com.kwad.sdk.core.response.model.AdInfo$PlayableStyleInfo", "com.kwad.sdk.core.json.parser.PlayableStyleInfoJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$PreLandingPageTKInfo", "com.kwad.sdk.core.json.parser.PreLandingPageTKInfoJsonParser");
        put("com.kwad.components.ad.splashscreen.SplashPreloadManager$PreLoadItem", "com.kwad.sdk.core.json.parser.PreLoadItemJsonParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdPreloadInfo", "com.kwad.sdk.core.json.parser.PreloadInfoParser");
        put("com.kwad.sdk.core.response.model.AdProductInfo", "com.kwad.sdk.core.json.parser.ProductInfoParser");
        put("com.kwad.sdk.core.report.ReportData$ReportAttachment", "com.kwad.sdk.core.json.parser.ReportCountJsonParser");
        put("com.kwad.sdk.rule.ActivityHookConfig", "com.kwad.sdk.core.json.parser.ReportDataJsonConverter");
        put("com.kwad.sdk.core.report.ReportEventInfo", "com.kwad.sdk.core.json.parser.ReportEventJsonParser");
        put("com.kwad.sdk.reflect.ReflectBean", "com.kwad.sdk.core.json.parser.ReportInfoParser");
        put("com.kwad.sdk.core.report.ReportInfo", "com.kwad.sdk.core.json.parser.ReportInfoParser2");
        put("com.kwad.sdk.core.report.ReportData", "com.kwad.sdk.core.json.parser.ReportJsonConverter");
        put("com.kwad.sdk.core.webview.handler.WebCardHandler$WebCardRequest", "com.kwad.sdk.core.json.parser.RequestInfoJsonConverter");
        put("com.kwad.sdk.core.request.model.RequestInfo", "com.kwad.sdk.core.json.parser.RequestInfoParser2");
        put("com.kwad.components.core.webview.jshandler.downloadstatus.RequestInfo", "com.kwad.sdk.core.json.parser.RequestInfoParser");
        put("com.kwad.sdk.core.adlog.AdLog$ResultInfo", "com.kwad.sdk.core.json.parser.ResultInfoParser");
        put("com.kwad.components.ad.reward.check.RewardCheckMonitorInfo", "com.kwad.sdk.core.json.parser.RewardCheckMonitorJsonConverter");
        put("com.kwad.components.ad.reward.data.RewardData", "com.kwad.sdk.core.json.parser.RewardDataJsonConverter");
        put("com.kwad.components.ad.reward.jsbridge.VisibilityJsHandler$VisibleParams", "com.kwad.sdk.core.json.parser.RewardFlagParser");
        put("com.kwad.sdk.core.response.model.AdInfo$RewardFraudVerifyInfo", "com.kwad.sdk.core.json.parser.RewardFraudVerifyJsonConverter");
        put("com.kwad.components.ad.reward.status.RewardStatus", "com.kwad.sdk.core.json.parser.RewardInfoJsonConverter");
        put("com.kwad.components.ad.reward.jsbridge.LaunchPageJsHandler$LaunchParams", "com.kwad.sdk.core.json.parser.RewardInfoJsonParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdRewardInfo", "com.kwad.sdk.core.json.parser.RewardInfoParser");
        put("com.kwad.components.ad.reward.model.RewardInfo", "com.kwad.sdk.core.json.parser.RewardInfoParser2");
        put("com.kwad.components.ad.reward.RewardCardData$CardStyleInfo", "com.kwad.sdk.core.json.parser.RewardInfoParser3");
        put("com.kwad.components.ad.reward.status.StatusJsHandler$StatusParams", "com.kwad.sdk.core.json.parser.RewardInfoParser4");
        put("com.kwad.components.ad.reward.monitor.RewardMonitorInfo", "com.kwad.sdk.core.json.parser.RewardMonitorJsonConverter");
        put("com.kwad.components.ad.reward.jsbridge.NameJsHandler$NameParams", "com.kwad.sdk.core.json.parser.RewardNameJsonParser");
        put("com.kwad.components.ad.reward.stat.RewardStat", "com.kwad.sdk.core.json.parser.RewardStatJsonConverter");
        put("com.kwad.components.ad.reward.jsbridge.StatusJsHandler$StatusParams", "com.kwad.sdk.core.json.parser.RewardStatusInfoParser");
        put("com.kwad.components.core.webview.tachikoma.message.RewardTimeData", "com.kwad.sdk.core.json.parser.RewardTimeParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$RewardVideoInteractInfo", "com.kwad.sdk.core.json.parser.RewardVideoInteractJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$RewardVideoTaskInfo", "com.kwad.sdk.core.json.parser.RewardVideoTaskJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$RewardWebTaskCloseInfo", "com.kwad.sdk.core.json.parser.RewardWebTaskCloseJsonParser");
        put("com.kwad.components.ad.reward.monitor.RewardWebViewInfo", "com.kwad.sdk.core.json.parser.RewardWebViewJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$RotateDegreeInfo", "com.kwad.sdk.core.json.parser.RotateDegreeJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$RotateInfo", "com.kwad.sdk.core.json.parser.RotateInfoJsonParser");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo", "com.kwad.sdk.core.json.parser.SceneJsonParser");
        put("com.kwad.sdk.internal.api.SceneImpl", "com.kwad.sdk.core.json.parser.SceneJsonParser2");
        put("com.kwad.components.core.webview.jshandler.ScriptDataHandler$Params", "com.kwad.sdk.core.json.parser.ScriptDataParser");
        put("com.kwad.sdk.commercial.model.SDKInitMsg", "com.kwad.sdk.core.json.parser.SdkInitMsgJsonParser");
        put("com.kwad.sdk.versioning.AppVersionReporter$VersionInfo", "com.kwad.sdk.core.json.parser.SdkVersionInfoJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$ShakeInfo", "com.kwad.sdk.core.json.parser.ShakeInfoJsonParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdShowVideoH5Info", "com.kwad.sdk.core.json.parser.ShowVideoH5InfoParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$SlideInfo", "com.kwad.sdk.core.json.parser.SlideInfoParser");
        put("com.kwad.sdk.commercial.smallApp.SmallAppInfo", "com.kwad.sdk.core.json.parser.SmallAppInfoParser");
        put("com.kwad.sdk.core.response.model.AdInfo$SmallAppJumpInfo", "com.kwad.sdk.core.json.parser.SmallAppJumpInfoParser");
        put("com.kwad.sdk.core.response.model.AdProductInfo$SpikeInfo", "com.kwad.sdk.core.json.parser.SpikeInfoParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$SplashActionBarInfo", "com.kwad.sdk.core.json.parser.SplashActionBarInfoParser");
        put("com.kwad.sdk.core.request.model.StatusInfo$SplashAdInfo", "com.kwad.sdk.core.json.parser.SplashAdInfoParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$SplashEndCardTKInfo", "com.kwad.sdk.core.json.parser.SplashEndCardTkParser");
        put("com.kwad.sdk.internal.api.SplashExtraDataImpl", "com.kwad.sdk.core.json.parser.SplashExtraDataParser");
        put("com.kwad.sdk.core.response.model.AdInfo$AdSplashInfo", "com.kwad.sdk.core.json.parser.SplashInfoJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$SplashInfo", "com.kwad.sdk.core.json.parser.SplashInfoParser");
        put("com.kwad.components.ad.splashscreen.local.SplashLocalState", "com.kwad.sdk.core.json.parser.SplashLocalAdParser");
        put("com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo", "com.kwad.sdk.core.json.parser.SplashMonitorInfoConverter");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$SplashPlayCardTKInfo", "com.kwad.sdk.core.json.parser.SplashPlayCardTkParser");
        put("com.kwad.components.ad.splashscreen.local.SplashSkipViewModel", "com.kwad.sdk.core.json.parser.SplashSkipParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$SplashSlideInfo", "com.kwad.sdk.core.json.parser.SplashSlideParser");
        put("com.kwad.sdk.core.request.model.StatusInfo$SplashStyleControl", "com.kwad.sdk.core.json.parser.SplashStyleControlParser");
        put("com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo", "com.kwad.sdk.core.json.parser.SplashWebMonitorInfoJsonParser");
        put("com.kwad.sdk.utils.stats.StatsInfo", "com.kwad.sdk.core.json.parser.StatsInfoJsonConverter");
        put("com.kwad.sdk.core.response.model.AdStatusInfo", "com.kwad.sdk.core.json.parser.StatusInfoJsonParser");
        put("com.kwad.sdk.core.request.model.StatusInfo", "com.kwad.sdk.core.json.parser.StatusInfoJsonParser2");
        put("com.kwad.components.core.webview.jshandler.JsTaskHandler$JsResult2", "com.kwad.sdk.core.json.parser.StatusJsonParser");
        put("com.kwad.components.core.webview.jshandler.StatusHandler$StatusModel", "com.kwad.sdk.core.json.parser.StatusParser");
        put("com.kwad.components.core.request.model.StreamRequestInfo$StreamParams", "com.kwad.sdk.core.json.parser.StreamParamsParser");
        put("com.kwad.components.core.webview.jshandler.StringDataHandler$Params", "com.kwad.sdk.core.json.parser.StringDataParser");
        put("com.kwad.sdk.core.config2.ConfigLoader$ConfigInfo", "com.kwad.sdk.core.json.parser.StringListJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$StyleComponentInfo", "com.kwad.sdk.core.json.parser.StyleComponentInfoJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$StyleInfo", "com.kwad.sdk.core.json.parser.StyleInfoJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$Styles", "com.kwad.sdk.core.json.parser.StylesJsonParser");
        put("com.kwad.components.core.webview.tachikoma.model.TemplateInfo", "com.kwad.sdk.core.json.parser.TachikomaActionParser");
        put("com.kwad.components.core.webview.tachikoma.model.DialogInfo", "com.kwad.sdk.core.json.parser.TachikomaConfigParser");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaConfig", "com.kwad.sdk.core.json.parser.TachikomaConfigParser2");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaCount", "com.kwad.sdk.core.json.parser.TachikomaCountParser");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaFlag", "com.kwad.sdk.core.json.parser.TachikomaFlagParser");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4", "com.kwad.sdk.core.json.parser.TachikomaInfoJsonParser");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2", "com.kwad.sdk.core.json.parser.TachikomaInfoParser");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3", "com.kwad.sdk.core.json.parser.TachikomaInfoParser2");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaModel", "com.kwad.sdk.core.json.parser.TachikomaModelJsonConverter");
        put("com.kwad.components.core.webview.tachikoma.model.PlayerParams", "com.kwad.sdk.core.json.parser.TachikomaPageConverter");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaParams", "com.kwad.sdk.core.json.parser.TachikomaParamsJsonParser");
        put("com.kwad.components.core.webview.tachikoma.model.MuteInfo", "com.kwad.sdk.core.json.parser.TachikomaParser");
        put("com.kwad.components.core.webview.tachikoma.handler.ErrorInfoHandler$ErrorInfo", "com.kwad.sdk.core.json.parser.TachikomaResultParser");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaSize", "com.kwad.sdk.core.json.parser.TachikomaSizeParser");
        put("com.kwad.components.core.webview.tachikoma.model.EventInfo", "com.kwad.sdk.core.json.parser.TachikomaStateJsonParser");
        put("com.kwad.components.core.webview.tachikoma.bridge.TachikomaStateHandler$TachikomaState", "com.kwad.sdk.core.json.parser.TachikomaStateParser");
        put("com.kwad.components.core.webview.tachikoma.model.OrientationInfo", "com.kwad.sdk.core.json.parser.TachikomaStateParser2");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaUnit", "com.kwad.sdk.core.json.parser.TachikomaUnitParser");
        put("com.kwad.components.core.webview.tachikoma.model.TachikomaValue", "com.kwad.sdk.core.json.parser.TachikomaValueParser");
        put("com.kwad.components.core.webview.jshandler.TaskStatusHandler$TaskStatus", "com.kwad.sdk.core.json.parser.TaskStatusParser");
        put("com.kwad.sdk.core.response.model.TemplateConfig", "com.kwad.sdk.core.json.parser.TemplateConfigJsonParser");
        put("com.kwad.sdk.core.response.model.SdkConfigData$TemplateConfigMap", "com.kwad.sdk.core.json.parser.TemplateConfigMapJsonParser");
        put("com.kwad.sdk.core.response.model.AdMatrixInfo$TemplateData", "com.kwad.sdk.core.json.parser.TemplateDataJsonParser");
        put("com.kwad.components.core.webview.tachikoma.model.TemplateInfo2", "com.kwad.sdk.core.json.parser.TemplateInfoJsonParser");
        put("com.kwad.sdk.context.BlockRule", "com.kwad.sdk.core.json.parser.TextInfoJsonParser");
        put("com.kwad.components.core.webview.jshandler.actions.ClipboardHandler$CopyTextParams", "com.kwad.sdk.core.json.parser.TextParamsJsonParser");
        put("com.kwad.components.core.webview.jshandler.PageStatusHandler$TextParams", "com.kwad.sdk.core.json.parser.TextParser");
        put("com.kwad.sdk.core.request.model.ThirdPartyUserInfo", "com.kwad.sdk.core.json.parser.ThirdPartyUserInfoParser");
        put("com.kwad.sdk.core.threads.ThreadConfig", "com.kwad.sdk.core.json.parser.ThreadConfigJsonParser");
        put("com.kwad.sdk.core.threads.ThreadTimerConfig", "com.kwad.sdk.core.json.parser.ThreadTaskConfigJsonParser");
        put("com.kwad.components.core.webview.tachikoma.model.TkDataInfo", "com.kwad.sdk.core.json.parser.TkDataInfoParser");
        put("com.kwad.components.core.webview.jshandler.TypeCountHandler$TypeCount", "com.kwad.sdk.core.json.parser.TypeCountSerializer");
        put("com.kwad.sdk.core.scene.URLPackage", "com.kwad.sdk.core.json.parser.URLPackageJsonParser");
        put("com.kwad.sdk.core.response.model.AdInfo$UnDownloadConf", "com.kwad.sdk.core.json.parser.UnDownloadConfJsonParser");
        put("com.kwad.sdk.core.response.model.AdInfo$UnDownloadRegionConf", "com.kwad.sdk.core.json.parser.UnDownloadRegionConfParser");
        put("com.kwad.sdk.core.network.NetworkRecord", "com.kwad.sdk.core.json.parser.UrlInfoParser");
        put("com.kwad.components.core.webview.bridge.model.UrlPackageInfo", "com.kwad.sdk.core.json.parser.UrlPackageJsonParser");
        put("com.kwad.components.core.video.model.VideoInfo", "com.kwad.sdk.core.json.parser.VideoInfoJsonParser");
        put("com.kwad.sdk.core.response.model.PhotoInfo$VideoInfo", "com.kwad.sdk.core.json.parser.VideoInfoParser");
        put("com.kwad.components.core.video.stats.VideoStats$VideoPlayInfo", "com.kwad.sdk.core.json.parser.VideoPlayInfoParser");
        put("com.kwad.sdk.core.response.model.VideoPlayerStatus", "com.kwad.sdk.core.json.parser.VideoPlayerStatusJsonParser");
        put("com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler$VideoPosition", "com.kwad.sdk.core.json.parser.VideoPositionJsonParser");
        put("com.kwad.components.core.webview.jshandler.VisibilityHandler$VisibilityData", "com.kwad.sdk.core.json.parser.VisibilityParser");
        put("com.kwad.sdk.resourceCache.model.WarmUpReportMessage", "com.kwad.sdk.core.json.parser.WarmUpReportJsonParser");
        put("com.kwad.components.core.webview.jshandler.state.WebBiInfo", "com.kwad.sdk.core.json.parser.WebBiInfoJsonConverter");
        put("com.kwad.components.core.webview.jshandler.WebBridgeHandler$WebBridgeParams", "com.kwad.sdk.core.json.parser.WebBridgeParamsJsonParser");
        put("com.kwad.sdk.commercial.model.WebCloseStatus", "com.kwad.sdk.core.json.parser.WebCloseStatusJsonParser");
        put("com.kwad.sdk.core.webview.cache.model.ResourceEntry", "com.kwad.sdk.core.json.parser.WebResponseParser");
        put("com.kwad.components.core.webview.jshandler.WebStatusHandler$WebStatusInfo", "com.kwad.sdk.core.json.parser.WebStatusInfoJson");
        put("com.kwad.sdk.core.webview.handler.template.TemplateExtraInfo", "com.kwad.sdk.core.json.parser.WebViewAdInfoJsonAdapter");
        put("com.kwad.components.core.webview.model.WebViewCardInfo", "com.kwad.sdk.core.json.parser.WebViewCardConverter");
        put("com.kwad.sdk.commercial.model.WebViewCommercialMsg", "com.kwad.sdk.core.json.parser.WebViewCommercialMsgJsonParser");
        put("com.kwad.sdk.core.webview.handler.template.PageConfig", "com.kwad.sdk.core.json.parser.WebViewDataParser");
        put("com.kwad.components.core.webview.model.WebViewInfo", "com.kwad.sdk.core.json.parser.WebViewInfoConverter");
        put("com.kwad.sdk.core.webview.handler.template.TemplateInfo", "com.kwad.sdk.core.json.parser.WebViewInfoParser");
        put("com.kwad.sdk.commercial.model.WebViewLoadMsg", "com.kwad.sdk.core.json.parser.WebViewLoadMsgJsonParser");
        put("com.kwad.components.core.webview.jshandler.WebParamsHandler$AdWebParams", "com.kwad.sdk.core.json.parser.WebViewParamsConverter");
        put("com.kwad.components.core.webview.jshandler.AppDownloadHandler$JsHandlerParams", "com.kwad.sdk.core.json.parser.WebViewParamsJsonParser");
        put("com.kwad.components.core.webview.jshandler.actions.SaveFileHandler$SaveParams", "com.kwad.sdk.core.json.parser.WebViewParamsJsonParser2");
        put("com.kwad.components.core.webview.jshandler.WebViewParamsHandler$WebViewParams", "com.kwad.sdk.core.json.parser.WebViewParamsJsonParser3");
        put("com.kwad.sdk.core.webview.cache.model.WebResourceHeaders", "com.kwad.sdk.core.json.parser.WebViewParamsSerializer");
        put("com.kwad.sdk.core.webview.handler.template.WebViewExtraInfo", "com.kwad.sdk.core.json.parser.WebViewRectParser");
        put("com.kwad.components.core.webview.bridge.model.WebViewState", "com.kwad.sdk.core.json.parser.WebViewStateParser");
        put("com.kwad.components.core.webview.jshandler.actions.ParseJsonHandler$RequestParams", "com.kwad.sdk.core.json.parser.WebViewUrlParser");
    }

    private JsonParsers() {
    }

    /** The parsers of a model class, and of its superclasses (theirs first). */
    public static List<JsonParser2> of(Class<?> modelClass) {
        List<JsonParser2> cached = CACHE.get(modelClass);
        if (cached != null) {
            return cached;
        }
        List<JsonParser2> list = new ArrayList<>();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            String[] names = NAMES.get(c.getName());
            if (names == null) {
                continue;
            }
            for (String name : names) {
                try {
                    list.add((JsonParser2) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException | LinkageError ignored) {
                    // not in the build
                }
            }
        }
        list = Collections.unmodifiableList(list);
        CACHE.put(modelClass, list);
        return list;
    }
}
