/*
 * Turns queue lifecycle events into sampled commercial log reports. Each public method builds an
 * AdLogStatusInfo with an event type code and the queue size, plus the entry's age for timed
 * events, and reportInternal adds entry and config details before sending. The codes are send 1,
 * retry 2, give up 3, drop 4, send duration 5, retry abort 6 and evict 7. Give up, evict and retry
 * abort are sent with sampling rate 1.0, the rest with 0.1. Every public method catches any
 * throwable and passes it to the SDK exception reporter, so reporting never throws back into
 * LogQueue.
 */
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.AdReportHelper;
import com.kwad.sdk.commercial.CommercialEvent;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.adlog.builder.AdLogData;
import com.kwad.sdk.core.adlog.queue.AdLogExtraInfo;
import com.kwad.sdk.core.adlog.queue.LogEntry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class LogReporter {
    /**
     * Non-important path, sampled at 0.1.
     */
    private static void reportInternalWithQueue(LogEntry logEntry, AdLogExtraInfo adLogExtraInfo, AdLogStatusInfo adLogStatusInfo) {
        reportInternal(logEntry, adLogExtraInfo, false, adLogStatusInfo);
    }

    /**
     * Type 4; takeForRetry calls this for every entry it removes, before deciding whether to keep
     * it.
     */
    public static void reportDrop(LogEntry logEntry, AdLogExtraInfo adLogExtraInfo, int queueSize) {
        try {
            reportInternalWithQueue(logEntry, adLogExtraInfo, AdLogStatusInfo.create().setType(4).setStatus(queueSize));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Type 7 at full rate; queueSize is the size after the oldest entry was removed.
     */
    public static void reportEvict(LogEntry logEntry, AdLogExtraInfo adLogExtraInfo, int queueSize) {
        try {
            reportInternal(logEntry, adLogExtraInfo, true, AdLogStatusInfo.create().setType(7).setStatus(queueSize));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Type 3 at full rate, for entries refused because their retry count reached the maximum.
     */
    public static void reportGiveUp(LogEntry logEntry, AdLogExtraInfo adLogExtraInfo, int queueSize) {
        try {
            reportInternal(logEntry, adLogExtraInfo, true, AdLogStatusInfo.create().setType(3).setStatus(queueSize));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportRetry(LogEntry logEntry, AdLogExtraInfo adLogExtraInfo, int queueSize) {
        try {
            reportInternalWithQueue(logEntry, adLogExtraInfo, AdLogStatusInfo.create().setType(2).setStatus(queueSize));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Type 6 at full rate; duration is the entry's age in milliseconds when it was discarded for
     * timing out.
     */
    public static void reportRetryAbort(LogEntry logEntry, AdLogExtraInfo adLogExtraInfo, int queueSize, long duration) {
        try {
            reportInternal(logEntry, adLogExtraInfo, true, AdLogStatusInfo.create().setType(6).setStatus(queueSize).setDuration(duration));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportSend(LogEntry logEntry, AdLogExtraInfo adLogExtraInfo, int queueSize) {
        try {
            reportInternalWithQueue(logEntry, adLogExtraInfo, AdLogStatusInfo.create().setType(1).setStatus(queueSize));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Type 5 at the 0.1 rate; duration is the entry's age in milliseconds when it was handed out
     * for retry.
     */
    public static void reportSendDuration(LogEntry logEntry, AdLogExtraInfo adLogExtraInfo, int queueSize, long duration) {
        try {
            reportInternalWithQueue(logEntry, adLogExtraInfo, AdLogStatusInfo.create().setType(5).setStatus(queueSize).setDuration(duration));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Reads logEntry.adInfo and its adTemplate, so the entry and its ad data must be non-null; the
     * template also supplies the report helper.
     */
    private static void reportInternal(LogEntry logEntry, AdLogExtraInfo adLogExtraInfo, boolean important, AdLogStatusInfo adLogStatusInfo) {
        AdLogData adLogData = logEntry.adInfo;
        AdTemplate adTemplate = adLogData.adTemplate;
        adLogStatusInfo.setAdType(adLogData.adType).setRetryCount(logEntry.retryCount).setSourceType(logEntry.sourceType).setTag(logEntry.tag).setMaxQueueSize(adLogExtraInfo.maxQueueSize).setFilterEnabled(adLogExtraInfo.filterEnabled).setAdTemplate(adTemplate);
        // Action and extra param are the same for every status event; only the rate depends on
        // importance (1.0 versus 0.1).
        CommercialLogger.report(CommercialEvent.create().setAction(StringDecodeKt.decode(new byte[]{}, 64)).setRate(important ? 1.0d : 0.1d).setReportHelper(AdReportHelper.fromTemplate(adTemplate)).addParam(StringDecodeKt.decode(new byte[]{}, 146), NativeStringDecoder.decode(new byte[]{}, 12)).setPayload(adLogStatusInfo));
    }
}
