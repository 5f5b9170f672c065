/*
 * Reports scene events, scene errors and missing ad-template data to CommercialLogger, each at a
 * 0.01 sample rate. The two scene methods read the business type from the scene's ad style and
 * send a CommercialExtraInfo holding the path, posId and llsid. They return silently when the
 * scene is null. reportTemplateCheck inspects a template's llsid, creative id, operation-type
 * target and first material feature. It calls reportTemplateEvent once for each problem it finds.
 * reportTemplateWarning also goes through reportTemplateEvent, which wraps the path and extra
 * value in a CommercialPageInfo bound to the template.
 */
package com.kwad.sdk.commercial.scene;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.AdReportHelper;
import com.kwad.sdk.commercial.CommercialEvent;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.HandlerUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class SceneEventReporter {

    public static void reportSceneEvent(@Nullable SceneImpl scene, long llsid, String eventPath) {
        // A null scene returns before the try block, so nothing is logged and no exception is
        // reported.
        if (scene == null) {
            return;
        }
        try {
            CommercialLogger.report(
                    CommercialEvent.create()
                            .setEventId(NativeStringDecoder.decodeString(new byte[]{}, 145))
                            .setSampleRate(0.01d)
                            .setBusinessType(AdReportHelper.getBusinessTypeByAdStyle(scene.getAdStyle()))
                            .setTags(StringDecodeKt.decodeString(new byte[]{}, 183), StringDecodeKt.decodeString(new byte[]{}, 131))
                            .setMessage(CommercialExtraInfo.create()
                                    .setScenePath(eventPath)
                                    .setPosId(scene.posId)
                                    .setLlsid(llsid))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSceneError(@Nullable SceneImpl scene, long llsid, String eventPath, String errorMsg) {
        if (scene == null) {
            return;
        }
        try {
            // The error variant adds the caller's message as the error detail and the fixed code
            // 100013. Unlike the error paths in the other reporters, it keeps the 0.01 rate of
            // regular events.
            CommercialLogger.report(
                    CommercialEvent.create()
                            .setEventId(NativeStringDecoder.decodeString(new byte[]{}, 57))
                            .setSampleRate(0.01d)
                            .setBusinessType(AdReportHelper.getBusinessTypeByAdStyle(scene.getAdStyle()))
                            .setTags(StringDecodeKt.decodeString(new byte[]{}, 236), NativeStringDecoder.decodeString(new byte[]{}, 219))
                            .setMessage(CommercialExtraInfo.create()
                                    .setScenePath(eventPath)
                                    .setErrorDetail(errorMsg)
                                    .setErrorCode(100013)
                                    .setPosId(scene.posId)
                                    .setLlsid(llsid))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    // Reports each missing or empty required field of the ad template.
    public static void reportTemplateCheck(@NonNull AdTemplate adTemplate) {
        // The checks run one after another and do not stop each other. For example, a template
        // whose llsid and creative id are both 0 produces two separate events.
        try {
            if (adTemplate.llsid == 0L) {
                reportTemplateEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 33), "");
            }
            if (AdTemplateUtils.getCreativeId(adTemplate) == 0L) {
                reportTemplateEvent(adTemplate, StringDecodeKt.decodeString(new byte[]{}, 247), "");
            }
            // Fields are read from adInfo without null checks. A null value throws into the catch
            // below, which also skips every check still to come.
            AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
            // Operation type 1 requires an app package name and type 2 requires a deeplink URL;
            // any other type skips this check. The empty value itself is passed as the extra.
            if (adInfo.adBaseInfo.adOperationType == 1) {
                String appPackageName = AdInfoUtils.getAppPackageName(adInfo);
                if (HandlerUtils.isEmptyString(appPackageName)) {
                    reportTemplateEvent(adTemplate, StringDecodeKt.decodeString(new byte[]{}, 232), appPackageName);
                }
            } else if (adInfo.adBaseInfo.adOperationType == 2) {
                String scheme = AdInfoUtils.getDeeplinkUrl(adInfo);
                if (HandlerUtils.isEmptyString(scheme)) {
                    reportTemplateEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 228), scheme);
                }
            }
            // Only the first material feature is examined. Features 1 and 2 each require a
            // material URL, feature 3 requires an advertiser user id and a live stream id, and any
            // other feature type is not checked.
            AdInfo.AdMaterialInfo.MaterialFeature materialInfo = AdInfoUtils.getFirstMaterialFeature(adInfo);
            int feature = materialInfo.featureType;
            String materialUrl = materialInfo.materialUrl;
            if (feature == 1) {
                if (HandlerUtils.isEmptyString(materialUrl)) {
                    reportTemplateEvent(adTemplate, StringDecodeKt.decodeString(new byte[]{}, 71), materialUrl);
                }
            } else if (feature == 2) {
                if (HandlerUtils.isEmptyString(materialUrl)) {
                    reportTemplateEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 248), materialUrl);
                }
            } else if (feature == 3) {
                long liveAuthorId = AdInfoUtils.getAdvertiserUserId(adInfo);
                String liveStreamId = AdInfoUtils.getLiveStreamId(adInfo);
                if (liveAuthorId == 0L) {
                    reportTemplateEvent(adTemplate, StringDecodeKt.decodeString(new byte[]{}, 204), "");
                    // Returning here skips the stream id check, so a feature-3 template with
                    // author id 0 reports only that one event.
                    return;
                }
                // TextUtils.isEmpty treats both null and a zero-length string as empty.
                if (TextUtils.isEmpty(liveStreamId)) {
                    reportTemplateEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 67), liveStreamId);
                }
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * There is no try/catch here or in reportTemplateEvent, so a logger failure reaches the
     * caller.
     */
    public static void reportTemplateWarning(AdTemplate adTemplate, String warningMsg) {
        reportTemplateEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 63), warningMsg);
    }

    /**
     * Within reportTemplateCheck, an exception thrown from here is caught by that method's catch.
     * Direct callers get it thrown to them.
     */
    public static void reportTemplateEvent(AdTemplate adTemplate, String eventPath, String extra) {
        CommercialLogger.report(
                CommercialEvent.create()
                        .setEventId(StringDecodeKt.decodeString(new byte[]{}, 230))
                        .setSampleRate(0.01d)
                        .setBusinessType(AdReportHelper.getBusinessType(adTemplate))
                        .setTags(StringDecodeKt.decodeString(new byte[]{}, 8), StringDecodeKt.decodeString(new byte[]{}, 128))
                        .setMessage(CommercialPageInfo.create()
                                .setEventPath(eventPath)
                                .setExtraValue(extra)
                                .bindAdTemplate(adTemplate))
        );
    }
}
