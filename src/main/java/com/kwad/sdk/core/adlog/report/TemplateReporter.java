/*
 * Reports ad template delivery feedback (send, retry, cache error, network error, timeout and
 * failure) as sampled commercial events carrying an AdLogFeedbackInfo. Cache error, network error
 * and timeout take the important path, while send, retry and failure take the normal path.
 * reportInternal picks the action name and both sampling rates from that flag and, when a LogEntry
 * is given, marks channel 1 with its retry count. Each public method swallows any throwable into
 * the SDK exception reporter.
 */
package com.kwad.sdk.core.adlog.report;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.AdReportHelper;
import com.kwad.sdk.commercial.CommercialEvent;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.adlog.queue.LogEntry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class TemplateReporter {
    /**
     * Normal path: primary rate 0.0001 and secondary rate 0.01.
     */
    private static void reportInternalWithParams(AdTemplate adTemplate, @Nullable LogEntry logEntry, AdLogFeedbackInfo adLogFeedbackInfo) {
        reportInternal(adTemplate, logEntry, false, adLogFeedbackInfo);
    }

    public static void reportCacheError(AdTemplate adTemplate, int category, String errorMsg, int errorCode, String detailMsg, LogEntry logEntry) {
        try {
            // Type 3 on the important path, keeping the caller's error code.
            reportInternal(adTemplate, logEntry, true, AdLogFeedbackInfo.create().setType(3).setCategory(category).setErrorMsg(errorMsg).setErrorCode(errorCode).setDetailMsg(detailMsg).setAdTemplate(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportFailure(AdTemplate adTemplate, int category, String errorMsg, int errorCode, String detailMsg, LogEntry logEntry) {
        try {
            // The passed error code is ignored; failures are always reported with code 100004
            reportInternalWithParams(adTemplate, logEntry, AdLogFeedbackInfo.create().setType(5).setCategory(category).setErrorMsg(errorMsg).setErrorCode(100004).setDetailMsg(detailMsg).setAdTemplate(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportNetworkError(AdTemplate adTemplate, int category, String errorMsg, int errorCode, String detailMsg, LogEntry logEntry) {
        try {
            // Type 4 on the important path, keeping the caller's error code.
            reportInternal(adTemplate, logEntry, true, AdLogFeedbackInfo.create().setType(4).setCategory(category).setErrorMsg(errorMsg).setErrorCode(errorCode).setDetailMsg(detailMsg).setAdTemplate(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportRetry(AdTemplate adTemplate, int category, LogEntry logEntry) {
        try {
            // Type 2; no error fields are set, only the category and template.
            reportInternalWithParams(adTemplate, logEntry, AdLogFeedbackInfo.create().setType(2).setCategory(category).setAdTemplate(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportSend(AdTemplate adTemplate, int category, LogEntry logEntry) {
        try {
            // Type 1; no error fields are set, only the category and template.
            reportInternalWithParams(adTemplate, logEntry, AdLogFeedbackInfo.create().setType(1).setCategory(category).setAdTemplate(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Shares type 5 with reportFailure but keeps the caller's error code and uses the important
     * path's rates and action.
     */
    public static void reportTimeout(AdTemplate adTemplate, int category, String errorMsg, int errorCode, String detailMsg, LogEntry logEntry) {
        try {
            reportInternal(adTemplate, logEntry, true, AdLogFeedbackInfo.create().setType(5).setCategory(category).setErrorMsg(errorMsg).setErrorCode(errorCode).setDetailMsg(detailMsg).setAdTemplate(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * logEntry may be null for reports not tied to a queued entry; channel and retry count are
     * then left unset.
     */
    private static void reportInternal(AdTemplate adTemplate, @Nullable LogEntry logEntry, boolean important, AdLogFeedbackInfo adLogFeedbackInfo) {
        if (logEntry != null) {
            adLogFeedbackInfo.setChannel(1).setRetryCount(logEntry.retryCount);
        }
        // Important events use rates 0.01 and 1.0 and a different action name; normal ones use
        // 0.0001 and 0.01.
        CommercialLogger.report(CommercialEvent.create().setAction(important ? NativeStringDecoder.decode(new byte[]{}, 233) : NativeStringDecoder.decode(new byte[]{}, 189)).setRate(important ? 0.01d : 1.0E-4d).setSecondaryRate(important ? 1.0d : 0.01d).setReportHelper(AdReportHelper.fromTemplate(adTemplate)).addParam(NativeStringDecoder.decode(new byte[]{}, 200), StringDecodeKt.decode(new byte[]{}, 190)).setPayload(adLogFeedbackInfo));
    }
}
