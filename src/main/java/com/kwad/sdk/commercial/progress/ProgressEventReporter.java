/*
 * Reports ad-progress events for an ad template to CommercialLogger. Each public method builds a
 * CommercialInfo with ProgressStepBuilder, holding a fixed step number, the completed count and
 * the caller's extra text, then hands it to sendEventInternal. sendEventInternal binds the
 * template to the info and wraps it in a CommercialEvent. Steps 1, 2, 4 and 5 go through sendEvent
 * as regular events, while steps 3 and 6 carry an error code and message and are sent as error
 * events. Every public method catches any Throwable and passes it to
 * ServiceProvider.reportSdkCaughtException, so a reporting failure never reaches the caller.
 */
package com.kwad.sdk.commercial.progress;

import com.kwad.sdk.commercial.AdReportHelper;
import com.kwad.sdk.commercial.CommercialEvent;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.c.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.codec.strings.StringDecodeKt;

public final class ProgressEventReporter {

    /**
     * Regular steps pass errorEvent false, which gives them the 0.01 sample rate.
     */
    private static void sendEvent(AdTemplate adTemplate, CommercialInfo info) {
        sendEventInternal(adTemplate, false, info);
    }

    public static void reportProgressOne(AdTemplate adTemplate, int completedCount, String extra) {
        // The try/catch covers both the builder chain and the logger call, so a failure in either
        // is only reported and never thrown.
        try {
            CommercialInfo info = ProgressStepBuilder.create()
                    .setStep(1)
                    .setExtra(extra)
                    .setCompletedCount(completedCount);
            sendEvent(adTemplate, info);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportProgressTwo(AdTemplate adTemplate, int completedCount, String extra) {
        try {
            CommercialInfo info = ProgressStepBuilder.create()
                    .setStep(2)
                    .setExtra(extra)
                    .setCompletedCount(completedCount);
            sendEvent(adTemplate, info);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Step 3 is taken by reportProgressError, so the regular progress steps are 1, 2, 4 and 5.
     */
    public static void reportProgressFour(AdTemplate adTemplate, int completedCount, String extra) {
        try {
            CommercialInfo info = ProgressStepBuilder.create()
                    .setStep(4)
                    .setExtra(extra)
                    .setCompletedCount(completedCount);
            sendEvent(adTemplate, info);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportProgressFive(AdTemplate adTemplate, int completedCount, String extra) {
        try {
            CommercialInfo info = ProgressStepBuilder.create()
                    .setStep(5)
                    .setExtra(extra)
                    .setCompletedCount(completedCount);
            sendEvent(adTemplate, info);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    // Error events use a higher sample rate than regular events.
    private static void sendEventInternal(AdTemplate adTemplate, boolean errorEvent, CommercialInfo info) {
        // The info object is changed in place to carry the template, so each caller builds a fresh
        // one. The business type is read from the same template.
        info.setAdTemplate(adTemplate);
        CommercialLogger.report(
                CommercialEvent.create()
                        .setEventId(StringDecodeKt.decodeString(new byte[]{}, 180))
                        .setSampleRate(errorEvent ? 0.1d : 0.01d)
                        .setBusinessType(AdReportHelper.getBusinessType(adTemplate))
                        .setTags(StringDecodeKt.decodeString(new byte[]{}, 25), StringDecodeKt.decodeString(new byte[]{}, 101))
                        .setMessage(info)
        );
    }

    /**
     * Step 3 with the fixed error code 100009 and the caller's message. It is sent as an error
     * event, so it is sampled at 0.1 instead of 0.01.
     */
    public static void reportProgressError(AdTemplate adTemplate, int completedCount, String extra, String errorMsg) {
        try {
            CommercialInfo info = ProgressStepBuilder.create()
                    .setStep(3)
                    .setExtra(extra)
                    .setCompletedCount(completedCount)
                    .setErrorCode(100009)
                    .setErrorMsg(errorMsg);
            sendEventInternal(adTemplate, true, info);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Step 6 works like reportProgressError but takes the error code from the caller instead of
     * fixing it at 100009.
     */
    public static void reportProgressCodeError(AdTemplate adTemplate, int completedCount,
                                               String extra, int errorCode, String errorMsg) {
        try {
            CommercialInfo info = ProgressStepBuilder.create()
                    .setStep(6)
                    .setExtra(extra)
                    .setCompletedCount(completedCount)
                    .setErrorCode(errorCode)
                    .setErrorMsg(errorMsg);
            sendEventInternal(adTemplate, true, info);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
