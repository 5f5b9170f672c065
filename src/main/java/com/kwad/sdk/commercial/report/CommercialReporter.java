/*
 * Builds commercial ad report records and hands them to CommercialLogger, dropping any whose
 * message contains a keyword from a server-supplied filter list. Each public entry point builds a
 * CommercialReportInfo with a fixed category (1 event, 2 counts, 3 extended, 4 action), or a
 * CommercialInfo for reportDetail, and passes any Throwable to
 * ServiceProvider.reportSdkCaughtException. sendReport checks the filter first, then logs with a
 * ratio of 1.0 for forced reports and 0.001 otherwise. The filter config is parsed again from
 * ConfigService on each lookup, and the last parsed result is kept in a static field.
 */
package com.kwad.sdk.commercial.report;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.AdReportHelper;
import com.kwad.sdk.commercial.CommercialEvent;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelCreator;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

import app.codec.strings.StringDecodeKt;

public final class CommercialReporter {
    /**
     * Holds the last parsed filter config; it is kept when a later config string is empty, so an
     * earlier keyword list stays in effect.
     */
    private static ReportConfig cachedConfig;

    /**
     * Reads the filter string from ConfigService on every call and parses it through JsonUtils
     * with a creator that yields a fresh ReportConfig. An empty string skips parsing and returns
     * whatever was cached before, which may be null.
     */
    private static ReportConfig loadConfig() {
        final String blockKeywords = ServiceProvider.get(ConfigService.class).getReportFilterConfig();
        if (!TextUtils.isEmpty(blockKeywords)) {
            cachedConfig = (ReportConfig) JsonUtils.parseJson(blockKeywords, new JsonModelCreator() {
                @Override
                public final JsonModel create() {
                    return createConfig();
                }

                private static ReportConfig createConfig() {
                    return new ReportConfig();
                }
            });
        }
        return cachedConfig;
    }

    /**
     * Non-forced path, so these reports carry the 0.001 ratio.
     */
    private static void report(AdTemplate adTemplate, CommercialReportInfo commercialReportInfo) {
        sendReport(adTemplate, false, commercialReportInfo);
    }

    /**
     * Returns true when value contains any non-empty keyword as a substring. An empty value, a
     * missing config or a null keyword list blocks nothing. For example, the keyword "timeout"
     * blocks the message "load timeout".
     */
    private static boolean isBlocked(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        final ReportConfig reportConfig = loadConfig();
        if (reportConfig == null) {
            return false;
        }
        final List<String> keywords = reportConfig.keywords;
        if (keywords == null) return false;

        // Empty keywords are skipped, since contains("") would match every message.
        for (String kw : keywords) {
            if (!TextUtils.isEmpty(kw) && value.contains(kw)) {
                return true;
            }
        }
        return false;
    }

    public static void reportAction(AdTemplate adTemplate, int viewType, String actionTag) {
        try {
            final CommercialReportInfo reportInfo = CommercialReportInfo.create()
                    .setCategory(4).setViewType(viewType).setMessage(actionTag)
                    .setAdTemplate(adTemplate);
            report(adTemplate, reportInfo);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportEvent(AdTemplate adTemplate, int viewType, String event) {
        try {
            final CommercialReportInfo reportInfo = CommercialReportInfo.create()
                    .setCategory(1).setViewType(viewType).setMessage(event)
                    .setAdTemplate(adTemplate);
            report(adTemplate, reportInfo);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * The filter runs before the event is built, so a blocked message is never logged, even when
     * forceReport is true.
     */
    private static void sendReport(AdTemplate adTemplate, boolean forceReport, CommercialReportInfo reportInfo) {
        if (isBlocked(reportInfo.message)) {
            return;
        }
        // 上报
        final double reportRatio = forceReport ? 1.0 : 0.001;
        CommercialLogger.log(CommercialEvent.create()
                .setEventName(forceReport ? NativeStringDecoder.decodeString(new byte[]{}, 168) : StringDecodeKt.decodeString(new byte[]{}, 170))
                .setRatio(reportRatio)
                .setAdInfo(AdReportHelper.buildAdInfo(adTemplate))
                .setTags(NativeStringDecoder.decodeString(new byte[]{}, 34), NativeStringDecoder.decodeString(new byte[]{}, 186))
                .setMsg(reportInfo));
    }

    /**
     * Skips the keyword filter and always logs with ratio 1.0. It carries the event, error,
     * business and ad-ext strings in a CommercialInfo instead of a CommercialReportInfo.
     */
    public static void reportDetail(AdTemplate adTemplate,
                                    String eventInfo, String errorInfo, String businessData, String adExt) {
        try {
            final CommercialEvent commercialEvent = CommercialEvent.create()
                    .setEventName(StringDecodeKt.decodeString(new byte[]{}, 63))
                    .setRatio(1.0)
                    .setAdInfo(AdReportHelper.buildAdInfo(adTemplate))
                    .setTags(NativeStringDecoder.decodeString(new byte[]{}, 178), StringDecodeKt.decodeString(new byte[]{}, 122))
                    .setMsg(CommercialInfo.create()
                            .setEventInfo(eventInfo).setErrorInfo(errorInfo)
                            .setBusinessData(businessData).setAdExt(adExt)
                            .setAdTemplate(adTemplate));
            CommercialLogger.log(commercialEvent);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * subViewType is stored as extraType and appendType as extraValue, the reverse of their order
     * in the parameter list.
     */
    public static void reportCounts(AdTemplate adTemplate, int viewType, String counts, int subViewType, int appendType) {
        try {
            report(adTemplate, CommercialReportInfo.create()
                    .setCategory(2).setViewType(viewType).setMessage(counts)
                    .setExtraValue(appendType).setExtraType(subViewType)
                    .setAdTemplate(adTemplate));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Only this method calls sendReport with forceReport true, so these reports get ratio 1.0 but
     * still pass through the keyword filter.
     */
    public static void reportExtended(AdTemplate adTemplate, int viewType, String event, String eventResult, int appendType, String pageScene, int videoPlayTime) {
        try {
            final CommercialReportInfo reportInfo = CommercialReportInfo.create()
                    .setCategory(3).setViewType(viewType).setMessage(event)
                    .setResult(eventResult).setExtraType(appendType)
                    .setScene(pageScene).setExtraValue(videoPlayTime)
                    .setAdTemplate(adTemplate);
            sendReport(adTemplate, true, reportInfo);
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * JSON model for the filter config; keywords holds the substrings that block a report message.
     */
    @KsJson
    public static class ReportConfig extends ResponseModel {
        public List<String> keywords;
    }
}
