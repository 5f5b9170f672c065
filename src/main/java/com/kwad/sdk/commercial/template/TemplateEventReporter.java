/*
 * Reports template-step events for an ad template to CommercialLogger. Each public method builds a
 * TemplateStepInfo with a fixed step number and the caller's step name. Steps 1 to 5 go through
 * sendEvent as regular events. reportStepError uses step 6 with the fixed code 100007 and the
 * caller's message, and is sent as an error event. sendEventInternal binds the template to the
 * info and wraps it in a CommercialEvent. Every public method catches any Throwable and forwards
 * it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.commercial.AdReportHelper;
import com.kwad.sdk.commercial.CommercialEvent;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.c.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class TemplateEventReporter {
    /**
     * Regular steps pass errorEvent false, which gives them the 0.01 sample rate.
     */
    private static void sendEvent(AdTemplate adTemplate, CommercialInfo info) {
        sendEventInternal(adTemplate, false, info);
    }

    /**
     * Error reports use step 6, which no regular step method uses, and are sampled at 0.1 instead
     * of 0.01.
     */
    public static void reportStepError(AdTemplate adTemplate, String stepName, String errorMsg) {
        try {
            CommercialInfo info = TemplateStepInfo.create()
                    .setStep(6)
                    .setStepName(stepName)
                    .setErrorCode(100007)
                    .setErrorMsg(errorMsg);
            sendEventInternal(adTemplate, true, info);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The try/catch covers both the builder chain and the logger call, so a failure in either is
     * only reported and never thrown.
     */
    public static void reportStepOne(AdTemplate adTemplate, String stepName) {
        try {
            CommercialInfo info = TemplateStepInfo.create()
                    .setStep(1)
                    .setStepName(stepName);
            sendEvent(adTemplate, info);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStepTwo(AdTemplate adTemplate, String stepName) {
        try {
            CommercialInfo info = TemplateStepInfo.create()
                    .setStep(2)
                    .setStepName(stepName);
            sendEvent(adTemplate, info);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStepThree(AdTemplate adTemplate, String stepName) {
        try {
            CommercialInfo info = TemplateStepInfo.create()
                    .setStep(3)
                    .setStepName(stepName);
            sendEvent(adTemplate, info);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStepFour(AdTemplate adTemplate, String stepName) {
        try {
            CommercialInfo info = TemplateStepInfo.create()
                    .setStep(4)
                    .setStepName(stepName);
            sendEvent(adTemplate, info);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStepFive(AdTemplate adTemplate, String stepName) {
        try {
            CommercialInfo info = TemplateStepInfo.create()
                    .setStep(5)
                    .setStepName(stepName);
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
                        .setEventId(NativeStringDecoder.decodeString(new byte[]{}, 128))
                        .setSampleRate(errorEvent ? 0.1d : 0.01d)
                        .setBusinessType(AdReportHelper.getBusinessType(adTemplate))
                        .setTags(NativeStringDecoder.decodeString(new byte[]{}, 119), StringDecodeKt.decodeString(new byte[]{}, 141))
                        .setMessage(info)
        );
    }
}
