/*
 * Stands for the Kuaishou ad SDK's second ad-info helper (com.kwad.sdk.core.response.adinfo.AdInfoHelper),
 * an SDK internal not in this tree: lookups in the parsed ad models that its callers make.
 */
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdInfoHelper {
    private AdInfoHelper() {
    }

    /** The template a screen's card is drawn from: the matrix's play-end card ("" when the ad has none). */
    public static String getTkTemplateId(AdTemplate adTemplate) {
        AdMatrixInfo matrix = AdTemplateUtils.getAdInfo(adTemplate).adMatrixInfo;
        if (matrix == null || matrix.adDataV2 == null || matrix.adDataV2.playendTKInfo == null
                || matrix.adDataV2.playendTKInfo.templateId == null) {
            return "";
        }
        return matrix.adDataV2.playendTKInfo.templateId;
    }

    /** Whether a loaded ad is kept in the local ad cache: a download ad. */
    public static boolean shouldCache(AdTemplate adTemplate) {
        return AdInfoUtils.isDownloadAd(AdTemplateUtils.getAdInfo(adTemplate));
    }

    /** The key a cached ad is kept under: its creative id. */
    public static String getCacheKey(AdTemplate adTemplate) {
        return String.valueOf(AdInfoUtils.getCreativeId(AdTemplateUtils.getAdInfo(adTemplate)));
    }

    /** What the cache keeps of an ad: the answer text it was read from. */
    public static String getCacheData(AdTemplate adTemplate) {
        return adTemplate.mOriginJString;
    }

    /** The ad's first ad info (as AdTemplateUtils.getAdInfo). */
    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        return AdTemplateUtils.getAdInfo(adTemplate);
    }

    /** The live stream the ad points at ("" when it is not a live ad). */
    public static String getLiveInfo(AdInfo adInfo) {
        if (adInfo == null || adInfo.adBaseInfo == null || adInfo.adBaseInfo.liveStreamId == null) {
            return "";
        }
        return adInfo.adBaseInfo.liveStreamId;
    }

    public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateUtils.getAdInfo(adTemplate);
        if (adInfo == null || adInfo.adMatrixInfo == null || adInfo.adMatrixInfo.adDataV2 == null) {
            return null;
        }
        return adInfo.adMatrixInfo.adDataV2.merchantLiveReservationInfo;
    }

    /** Whether the ad's landing page shows its title bar (always, here). */
    public static boolean shouldShowTitleBar(AdInfo adInfo) {
        return true;
    }

    /** Whether the reward screen's close button skips its fade-in: never, here. */
    public static boolean shouldSkipFade(AdInfo adInfo) {
        return false;
    }

    /** The template's playable page url (AdInfoUtils.getPlayableUrl of its AdInfo). */
    public static String getPlayableUrl(AdTemplate adTemplate) {
        return AdInfoUtils.getPlayableUrl(getAdInfo(adTemplate));
    }

    /** The template id of the ad's reward dialog: none in the ads here. */
    public static String getDialogTemplateId(AdTemplate adTemplate) {
        return "";
    }
}
