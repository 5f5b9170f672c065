/*
 * Stands for the Kuaishou ad SDK's AdTemplate accessors (com.kwad.sdk.core.response.adinfo.AdTemplateUtils),
 * an SDK internal not in this tree: written from its callers, called members only.
 */
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateUtils {
    private AdTemplateUtils() {
    }

    /** The template's first AdInfo; an empty one when it has none. */
    public static AdInfo getAdInfo(AdTemplate template) {
        if (template != null && template.adInfoList != null && !template.adInfoList.isEmpty()
                && template.adInfoList.get(0) != null) {
            return template.adInfoList.get(0);
        }
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adMaterialInfo = new AdInfo.AdMaterialInfo();
        info.adMaterialInfo.materialFeatureList = new java.util.ArrayList<>();
        return info;
    }

    public static long getPosId(AdTemplate template) {
        if (template == null) {
            return 0;
        }
        return template.posId != 0 || template.mAdScene == null ? template.posId : template.mAdScene.posId;
    }

    public static long getTemplateId(AdTemplate template) {
        AdInfo info = getAdInfo(template);
        return info.adBaseInfo == null ? 0 : info.adBaseInfo.creativeId;
    }

    public static int getEcpm(AdTemplate template) {
        AdInfo info = getAdInfo(template);
        return info.adBaseInfo == null ? 0 : info.adBaseInfo.ecpm;
    }

    /** Fills in what a loaded template needs before use: its unique id. */
    public static void processTemplate(AdTemplate template) {
        if (template != null && (template.mUniqueId == null || template.mUniqueId.isEmpty())) {
            template.mUniqueId = template.llsid + "_" + getTemplateId(template);
        }
    }

    /** Whether the template's ad is a video (AdInfoUtils.isVideoMaterial of its AdInfo). */
    public static boolean isVideoMaterial(AdTemplate template) {
        return AdInfoUtils.isVideoMaterial(getAdInfo(template));
    }

    /** The image the template's ad shows (AdInfoUtils.getDisplayImageUrl of its AdInfo). */
    public static String getImageUrl(AdTemplate template) {
        return AdInfoUtils.getDisplayImageUrl(getAdInfo(template));
    }

    /** The creative id of the template's first ad; 0 when it has none. */
    public static long getCreativeId(AdTemplate template) {
        AdInfo adInfo = getAdInfo(template);
        return adInfo == null || adInfo.adBaseInfo == null ? 0L : adInfo.adBaseInfo.creativeId;
    }

    /** Whether the template's video may be skipped at any time: none here. */
    public static boolean isSkippableTemplate(AdTemplate template) {
        return false;
    }

    /** Whether the template plays in the reward mode: as the config turns it on. */
    public static boolean matchesRewardMode(AdTemplate template, boolean rewardModeEnabled) {
        return rewardModeEnabled;
    }

    /** Whether the template's ad sells a product (an order ad): it carries product info. */
    public static boolean isProductAd(AdTemplate template) {
        return AdInfoUtils.getAdProductInfo(getAdInfo(template)) != null;
    }

    /** Whether the template's ad has the given task type (its base info's, as the stand-in reads it; 0: none). */
    public static boolean matchesTaskType(AdTemplate template, int taskType) {
        AdInfo info = getAdInfo(template);
        return taskType != 0 && info.adBaseInfo != null && info.adBaseInfo.taskType == taskType;
    }

    /** Whether the template's ad always ends on the tail frame, whatever its page did: no ad here forces it. */
    public static boolean isForceTailFrame(AdTemplate template) {
        return false;
    }
}
