/*
 * Sends real-time log events for interstitial ads through CommercialLogger. Each static method
 * fills a new InterstitialRealTimeInfo with what it has (ad template, render type, error message,
 * video URL or network error code). It then builds a CommercialEvent with its own decoded category
 * and event strings, a sample rate of 1.0, the interstitial business type and the REALTIME tag,
 * and reports it. Anything thrown while building or reporting is caught and handed to
 * ServiceProvider.reportSdkCaughtException, so no caller ever sees an exception. No state is kept
 * between calls; the singleton accessor is not needed by the static methods.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.CommercialEvent;
import com.kwad.sdk.commercial.c.CommercialInfo;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.LogTag;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class InterstitialRealtimeReporter {

    private InterstitialRealtimeReporter() {
    }

    /**
     * Lazy holder: INSTANCE is created when this nested class is first initialized, which the JVM
     * does once and thread-safely on the first getReporter call.
     */
    public static final class InstanceHolder {
        private static final InterstitialRealtimeReporter INSTANCE = new InterstitialRealtimeReporter();

        public static InterstitialRealtimeReporter getReporter() {
            return INSTANCE;
        }
    }

    public static InterstitialRealtimeReporter getInstance() {
        return InstanceHolder.getReporter();
    }

    public static void reportRenderInfo(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // Walks adInfo.adMatrixInfo.adDataV2.interstitialCardInfo; a null at any step throws
            // NullPointerException, which the catch below absorbs, so no event is sent.
            interstitialRealTimeInfo.setRenderType(AdTemplateUtils.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialLogger.report(CommercialEvent.create().setCategory(NativeStringDecoder.decodeString(new byte[]{}, 217)).setSampleRate(1.0d).setEvent(NativeStringDecoder.decodeString(new byte[]{}, 31), StringDecodeKt.decodeString(new byte[]{}, 48)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setTag(LogTag.REALTIME));
        } catch (Throwable th) {
            // Catching Throwable rather than Exception keeps errors from the reporting path inside
            // this method too.
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportErrorMsg(String str, AdTemplate adTemplate) {
        try {
            // Declared as CommercialInfo, so setAdTemplate and setErrorMsg must be available on
            // that type for this to compile.
            CommercialInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            CommercialLogger.report(CommercialEvent.create().setCategory(NativeStringDecoder.decodeString(new byte[]{}, 7)).setSampleRate(1.0d).setEvent(NativeStringDecoder.decodeString(new byte[]{}, 219), StringDecodeKt.decodeString(new byte[]{}, 100)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setTag(LogTag.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportMaterialError(String str, AdTemplate adTemplate) {
        try {
            AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            // The material URL reported is the ad's video URL, looked up from the same template.
            interstitialRealTimeInfo.setMaterialUrl(AdInfoUtils.getVideoUrl(adInfo));
            CommercialLogger.report(CommercialEvent.create().setCategory(NativeStringDecoder.decodeString(new byte[]{}, 29)).setSampleRate(1.0d).setEvent(StringDecodeKt.decodeString(new byte[]{}, 194), NativeStringDecoder.decodeString(new byte[]{}, 108)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setTag(LogTag.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportTemplate(AdTemplate adTemplate) {
        try {
            CommercialInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialLogger.report(CommercialEvent.create().setCategory(StringDecodeKt.decodeString(new byte[]{}, 49)).setSampleRate(1.0d).setEvent(StringDecodeKt.decodeString(new byte[]{}, 200), StringDecodeKt.decodeString(new byte[]{}, 54)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setTag(LogTag.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportNetworkError(NetworkError networkError) {
        try {
            CommercialInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // A null networkError throws here and is absorbed by the catch, so nothing is
            // reported.
            interstitialRealTimeInfo.setErrorCode(networkError.errorCode);
            CommercialLogger.report(CommercialEvent.create().setCategory(NativeStringDecoder.decodeString(new byte[]{}, 102)).setSampleRate(1.0d).setEvent(StringDecodeKt.decodeString(new byte[]{}, 255), StringDecodeKt.decodeString(new byte[]{}, 142)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setTag(LogTag.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
